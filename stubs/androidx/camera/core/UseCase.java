// Stand-in for CameraX's UseCase (not served here): base of Preview and ImageCapture. The
// stubBind/stubUnbind hooks are the stand-in's own; ProcessCameraProvider calls them.
package androidx.camera.core;

import devicestub.StubCamera;

public abstract class UseCase {
    private volatile StubCamera camera;

    protected StubCamera getBoundCamera() {
        return camera;
    }

    public void stubBind(StubCamera camera) {
        this.camera = camera;
    }

    public void stubUnbind() {
        camera = null;
    }
}
