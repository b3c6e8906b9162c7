// Stand-in for the phone's camera hardware behind CameraX (not served here; no camera here): which
// lenses exist, the frame a lens sees (a plain generated 640x480 gradient), and a bound camera's
// zoom and focus. Sensor orientation is 90 (back) / 270 (front), as on typical phones.
package devicestub;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.ByteArrayOutputStream;

public final class StubCamera implements Camera, CameraControl, CameraInfo {
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    /**
     * The zoom range is fixed here, while real CameraX takes it from the device.
     */
    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 4f;

    private static volatile int[] lenses = {CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT};

    /** Test hook: the lenses the device has (CameraSelector.LENS_FACING_*); default back and front. */
    public static void setLenses(int... lensFacings) {
        lenses = lensFacings.clone();
    }

    public static boolean hasLens(int lensFacing) {
        for (int l : lenses) if (l == lensFacing) return true;
        return false;
    }

    /** The frame a lens sees: red rises left to right, green top to bottom; blue 200 back, 40 front. */
    public static Bitmap frame(int lensFacing) {
        int w = FRAME_WIDTH, h = FRAME_HEIGHT, blue = lensFacing == CameraSelector.LENS_FACING_BACK ? 200 : 40;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) px[y * w + x] = 0xff000000 | (x * 255 / w) << 16 | (y * 255 / h) << 8 | blue;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    public static byte[] jpeg(int lensFacing) {
        Bitmap frame = frame(lensFacing);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return out.toByteArray();
    }

    public static <T> ListenableFuture<T> done(T value) {
        return CallbackToFutureAdapter.getFuture(c -> c.set(value));
    }

    private static <T> ListenableFuture<T> failed(Throwable t) {
        return CallbackToFutureAdapter.getFuture(c -> c.setException(t));
    }

    public final int lensFacing;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));

    public StubCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** Image rotation for a Surface.ROTATION_* target rotation (CameraX's relative rotation). */
    public int rotationDegrees(int surfaceRotation) {
        int display = surfaceRotation * 90;
        return lensFacing == CameraSelector.LENS_FACING_BACK ? (90 - display + 360) % 360 : (270 + display) % 360;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Focus always succeeds at once here, while real CameraX can report a failed focus.
        return done(FocusMeteringResult.create(true));
    }

    /** As CameraX: a ratio outside [MIN_ZOOM, MAX_ZOOM] fails the future and leaves the zoom as is. */
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (!(ratio >= MIN_ZOOM && ratio <= MAX_ZOOM)) {
            return failed(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range ["
                    + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
        }
        return setZoom(ratio);
    }

    /** As CameraX: linear zoom outside [0, 1] fails; ratio = 1 / lerp(1/min, 1/max, linear). */
    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (!(linearZoom >= 0f && linearZoom <= 1f)) {
            return failed(new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
        }
        return setZoom(1f / (1f / MIN_ZOOM + (1f / MAX_ZOOM - 1f / MIN_ZOOM) * linearZoom));
    }

    private ListenableFuture<Void> setZoom(float ratio) {
        Zoom z = new Zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio)));
        if (Looper.myLooper() == Looper.getMainLooper()) zoomState.setValue(z);
        else zoomState.postValue(z);
        return done(null);
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return (1f / ratio - 1f / MIN_ZOOM) / (1f / MAX_ZOOM - 1f / MIN_ZOOM);
        }
    }
}
