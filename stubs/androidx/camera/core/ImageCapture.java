// Stand-in for CameraX's ImageCapture (not served here). A capture delivers, on the given
// executor, a one-plane JPEG ImageProxy of the bound lens's generated frame (devicestub.StubCamera)
// with rotationDegrees from the target rotation. Unbound: onError(ERROR_INVALID_CAMERA).
package androidx.camera.core;

import android.util.Size;
import devicestub.StubCamera;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * The flash mode is validated and the target resolution kept, yet neither changes the delivered
 * image, unlike CameraX, where both steer the capture.
 */
public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final int targetRotation;
    private final Size targetResolution;
    private volatile int flashMode;

    private ImageCapture(Builder b) {
        targetRotation = b.targetRotation;
        targetResolution = b.targetResolution;
        flashMode = b.flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        if (flashMode < FLASH_MODE_AUTO || flashMode > FLASH_MODE_OFF) {
            throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
        }
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        StubCamera camera = getBoundCamera();
        executor.execute(() -> {
            if (camera == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera [" + this + "]", null));
            } else {
                callback.onCaptureSuccess(new JpegImage(StubCamera.jpeg(camera.lensFacing),
                        camera.rotationDegrees(targetRotation)));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {}
    }

    public static final class Builder {
        private int targetRotation;
        private Size targetResolution;
        private int flashMode = FLASH_MODE_OFF;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }

    /**
     * Unlike a CameraX ImageProxy, this image offers no width, height, format or crop rect, only
     * its planes, rotation and close.
     */
    private static final class JpegImage implements ImageProxy {
        private final ByteBuffer buffer;
        private final int rotationDegrees;
        private boolean closed;

        JpegImage(byte[] jpeg, int rotationDegrees) {
            buffer = ByteBuffer.wrap(jpeg);
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public synchronized void close() {
            closed = true;
        }

        @Override
        public synchronized PlaneProxy[] getPlanes() {
            if (closed) throw new IllegalStateException("Image is already closed");
            return new PlaneProxy[] {() -> buffer};
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }
    }
}
