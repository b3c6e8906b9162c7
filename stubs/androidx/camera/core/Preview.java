// Stand-in for CameraX's Preview (not served here). While bound, it hands the bound lens's
// generated frame to its SurfaceProvider, turned upright by the rotation a capture of that lens
// reports, as a real preview shows it; on unbind it hands null (the preview goes blank).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import devicestub.StubCamera;

public final class Preview extends UseCase {
    /** Stand-in signature: CameraX passes a SurfaceRequest; here a frame, or null when stopped. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    private final int targetRotation;
    /**
     * This stub only stores the value: the frame is not fitted to it, unlike CameraX.
     */
    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(Builder b) {
        targetRotation = b.targetRotation;
        targetAspectRatio = b.targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        if (surfaceProvider != null && surfaceProvider != provider) {
            surfaceProvider.onSurfaceRequested(null);
        }
        surfaceProvider = provider;
        show(getBoundCamera());
    }

    @Override
    public void stubBind(StubCamera camera) {
        super.stubBind(camera);
        show(camera);
    }

    @Override
    public void stubUnbind() {
        super.stubUnbind();
        show(null);
    }

    private void show(StubCamera camera) {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera == null ? null : upright(camera));
        }
    }

    private Bitmap upright(StubCamera camera) {
        Bitmap frame = StubCamera.frame(camera.lensFacing);
        Matrix matrix = new Matrix();
        matrix.postRotate(camera.rotationDegrees(targetRotation));
        return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }

    public static final class Builder {
        private int targetRotation;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(this);
        }
    }
}
