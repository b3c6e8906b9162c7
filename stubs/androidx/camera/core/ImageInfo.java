// Stand-in for CameraX's ImageInfo (not served here): the rotation only.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
