// Stand-in for CameraX's ProcessCameraProvider (not served here): binds use cases to the stand-in
// camera device (devicestub.StubCamera). Main thread only, as in CameraX. Use cases bound to a
// lifecycle are unbound when it is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import devicestub.StubCamera;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Use cases go live on bind whatever the lifecycle's state and stay live until ON_DESTROY or
 * unbindAll, unlike CameraX, which runs them only while the lifecycle is started.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {}

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return StubCamera.done(INSTANCE);
    }

    public boolean hasCamera(CameraSelector selector) {
        Integer facing = selector.getLensFacing();
        return facing == null
                ? StubCamera.hasLens(CameraSelector.LENS_FACING_BACK) || StubCamera.hasLens(CameraSelector.LENS_FACING_FRONT)
                : StubCamera.hasLens(facing);
    }

    /** Throws IllegalArgumentException when the device has no lens matching the selector. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        checkMainThread();
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.");
        }
        Integer facing = selector.getLensFacing();
        int lens = facing != null ? facing
                : StubCamera.hasLens(CameraSelector.LENS_FACING_BACK) ? CameraSelector.LENS_FACING_BACK
                : CameraSelector.LENS_FACING_FRONT;
        if (!StubCamera.hasLens(lens)) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        StubCamera camera = new StubCamera(lens);
        for (UseCase useCase : useCases) {
            // A use case that is already bound is moved to the new camera here, whereas CameraX
            // throws when it is bound to a different lifecycle.
            if (bound.contains(useCase)) useCase.stubUnbind();
            else bound.add(useCase);
            useCase.stubBind(camera);
        }
        List<UseCase> mine = Arrays.asList(useCases);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(mine);
        });
        return camera;
    }

    public void unbindAll() {
        checkMainThread();
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) useCase.stubUnbind();
        }
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
