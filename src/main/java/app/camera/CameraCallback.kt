package app.camera

import android.graphics.Bitmap

interface CameraCallback {
    fun onFocusTap(x: Float, y: Float)

    /**
     * The bitmap is recycled once this returns, so it must not be kept.
     */
    fun onPhotoSaved(bitmap: Bitmap, rotationDegrees: Int)

    /**
     * Carries no cause, so callers can only report a generic failure.
     */
    fun onPhotoFailed()
}
