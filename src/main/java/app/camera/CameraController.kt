/*
 * Drives a CameraX preview and still capture for one activity, with taps, double taps and pinches
 * on the preview routed to focus and zoom. startCamera obtains the process camera provider
 * asynchronously and then, on the main thread, rebinds a preview and an ImageCapture use case to
 * the activity lifecycle, storing the resulting camera and capture. switchCamera, takePicture,
 * focus and zoom all read that stored state and do nothing until a bind has succeeded. The lens
 * and flash fields persist across rebinds, so changes made between starts carry into the next
 * bind. Captured photos are decoded to bitmaps and handed to the callback.
 */
package app.camera

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import app.thread.ThreadUtils
import app.feature.photo.camera.gesture.TouchGestureDetector
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.dorrolia.baseutil.log.FMLog
import java.util.concurrent.TimeUnit

class CameraController(
    private val activity: AppCompatActivity,
    private val previewView: PreviewView,
    private val callback: CameraCallback?
) : CameraOps {
    companion object {
        const val TAG = "OBCamera"
    }

    /**
     * Runs at construction, so the preview view's touch listener is replaced as soon as the
     * controller exists; gestures arriving before a bind reach focus and zoom code that skips work
     * while camera is null.
     */
    init {
        // Setup touch handling
        val touchDetector = TouchGestureDetector(activity).apply {
            setListener(object : TouchGestureDetector.Listener {
                override fun onSingleTap(x: Float, y: Float) {
                    focusAt(x, y)
                    callback?.onFocusTap(x, y)
                }

                override fun onDoubleTap(x: Float, y: Float) {
                    toggleZoom(x, y)
                }

                override fun onScroll(dx: Float, dy: Float) {
                    // Not used
                }

                override fun onScale(scale: Float) {
                    // The pinch scale is applied by setZoomRatio as a factor on the current zoom
                    // ratio.
                    setZoomRatio(scale)
                }
            })
        }

        previewView.setOnTouchListener(touchDetector)
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Toggled between back and front by switchCamera; each startCamera builds its selector from the
     * current value.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var flashMode: Int = ImageCapture.FLASH_MODE_AUTO

    // --------------------
    // Public API
    // --------------------
    override fun startCamera() {
        FMLog.debug(TAG, "start camera")
        // The selector captures lensFacing now, so a switchCamera that changes the field takes
        // effect only through its own later startCamera call.
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        

        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                
                val displayRotation = activity.resources.configuration.orientation
                // Preview rotation is inferred from orientation alone: landscape maps to
                // ROTATION_90 and anything else to ROTATION_0, so only these two values are ever
                // set.
                val initialRotation =
                    if (displayRotation == Configuration.ORIENTATION_LANDSCAPE) Surface.ROTATION_90 else Surface.ROTATION_0
                
                val preview = Preview.Builder()
                    .setTargetRotation(initialRotation)
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .build()
                    .apply { setSurfaceProvider(previewView.surfaceProvider) }

                // Capture rotation instead uses the display's actual rotation; on API 30 and above
                // a missing display falls back to ROTATION_0.
                val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.display?.rotation ?: Surface.ROTATION_0
                } else {
                    activity.windowManager.defaultDisplay.orientation
                }
                
                // Capture sized to the preview view
                val capture = ImageCapture.Builder()
                    .setTargetRotation(rotation)
                    .setTargetResolution(Size(previewView.measuredWidth, previewView.measuredHeight))
                    .setFlashMode(flashMode)
                    .build()

                try {
                    // Unbinding first releases whatever a previous start bound, which is what lets
                    // switchCamera rebind with the other lens.
                    cameraProvider?.unbindAll()

                    camera = cameraProvider?.bindToLifecycle(
                        activity,
                        cameraSelector,
                        preview,
                        capture
                    )
                    // imageCapture is assigned only after bindToLifecycle returns, so takePicture
                    // and switchCamera keep seeing null until the first bind succeeds.
                    imageCapture = capture
                } catch (e: Exception) {
                    // Binding errors are only logged; the callback is not told.
                    Log.e(TAG, "Use case binding failed", e)
                }
            }, ContextCompat.getMainExecutor(activity)
        )
    }

    override fun switchCamera() {
        // A null imageCapture means no bind has completed yet, so the switch is refused rather
        // than queued.
        if (imageCapture == null){
            return
        }
        val provider = cameraProvider ?: return
        // The lens flips only when the provider has the other camera; otherwise the current
        // lens stays bound.
        if (lensFacing == CameraSelector.LENS_FACING_BACK && provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
            lensFacing = CameraSelector.LENS_FACING_FRONT
            startCamera()
        } else if (lensFacing == CameraSelector.LENS_FACING_FRONT && provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
            lensFacing = CameraSelector.LENS_FACING_BACK
            startCamera()
        }
    }

    override fun takePicture() {
        // Capture requests made before a successful bind are dropped with no callback.
        val capture = imageCapture ?: return

        capture.takePicture(
            ThreadUtils.getExecutor(),
            object : ImageCapture.OnImageCapturedCallback() {
                // Runs on the ThreadUtils executor, not the main thread.
                override fun onCaptureSuccess(image: ImageProxy) {
                    var bitmap: Bitmap? = null
                    try {
                        val start = System.currentTimeMillis()
                        val planes = image.planes
                        // For in-memory capture the first plane's buffer holds the encoded image
                        // bytes, which BitmapFactory decodes whole; the array is sized to the
                        // buffer's capacity.
                        val buffer = planes[0].buffer
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                        FMLog.debug(TAG, "bitmap decode=${System.currentTimeMillis() - start}")

                        if (bitmap != null) {
                            // The bitmap is recycled in finally right after this call returns, so
                            // the callback must finish with it, or copy it, before returning.
                            callback?.onPhotoSaved(bitmap,image.imageInfo.rotationDegrees)
                        } else {
                            FMLog.warn(TAG, "save photo failed")
                            callback?.onPhotoFailed()
                        }
                        FMLog.debug(TAG, "finish duration =${System.currentTimeMillis() - start}")
                    } catch (e: OutOfMemoryError) {
                        FMLog.error(TAG, e.toString())
                        callback?.onPhotoFailed()
                    } finally {
                        // Closing the ImageProxy hands its buffer back to CameraX.
                        image.close()
                        bitmap?.recycle()
                    }
                }

                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    callback?.onPhotoFailed()
                }
            }
        )
    }

    override fun setFlashMode(flashMode: Int) {
        // Stored so the next startCamera builds its capture with this mode; a capture that is
        // already bound is updated at once.
        this.flashMode = flashMode
        imageCapture?.setFlashMode(flashMode)
    }

    override fun onDestroy() {
        // Nothing to clean up
    }

    // --------------------
    // Focus
    // --------------------
    fun focusAt(x: Float, y: Float) {
        // The factory maps preview view coordinates to normalized metering points, so x and y are
        // expected in the view's pixel space.
        val factory = previewView.meteringPointFactory
        val point = factory.createPoint(x, y)
        // Autofocus only; the focus lock is released automatically after 3 seconds.
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()

        // With no bound camera the whole chain is skipped and the tap has no effect.
        camera?.cameraControl?.startFocusAndMetering(action)?.let { future ->
            future.addListener({
                try {
                    val result = future.get() as FocusMeteringResult
                    FMLog.debug(TAG, "focus $result")
                } catch (e: Exception) {
                    FMLog.error(TAG, "focus fail $e")
                }
            }, ContextCompat.getMainExecutor(activity))
        }
        
    }

    // --------------------
    // Zoom
    // --------------------
    fun toggleZoom(x: Float, y: Float) {
        val cam = camera ?: return
        // zoomState can be empty before the camera has published a state; the double tap is then
        // ignored.
        val zoomState = cam.cameraInfo.zoomState.value as ZoomState? ?: return
        
        // Double tap zooms out when zoomed in, and halfway in otherwise.
        if (zoomState.zoomRatio > zoomState.minZoomRatio){
            cam.cameraControl.setLinearZoom(0f)
        }else{
            cam.cameraControl.setLinearZoom(0.5f)
        }
    }

    fun setZoomRatio(scale: Float) {
        val cam = camera ?: return
        val zoomState = cam.cameraInfo.zoomState.value as ZoomState?
        val current = zoomState?.zoomRatio ?: 0f
        // Example: current 2.0 times scale 1.25 requests 2.5; with no zoom state current falls
        // back to 0, so the request is 0 whatever the scale.
        val newZoom = current * scale
        cam.cameraControl.setZoomRatio(newZoom)
    }

}
