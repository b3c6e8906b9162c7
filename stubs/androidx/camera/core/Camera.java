// Stand-in for CameraX's Camera (not served here); devicestub.StubCamera implements it.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
