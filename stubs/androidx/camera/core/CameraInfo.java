// Stand-in for CameraX's CameraInfo (not served here): the zoom state only.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
