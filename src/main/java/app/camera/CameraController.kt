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
import b.d.b.c2
import b.d.b.j1
import b.d.b.k2
import b.d.b.n1
import b.d.b.r1
import b.d.b.s1
import b.d.b.v1
import b.d.c.c_2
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
     * Properties declared below are initialized after this block, so it may only register
     * listeners that read them later, never read them directly.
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
                    setZoomRatio(scale)
                }
            })
        }

        previewView.setOnTouchListener(touchDetector)
    }

    private var cameraProvider: c_2? = null
    private var imageCapture: ImageCapture? = null
    private var camera: j1? = null
    /**
     * Toggled between 1 and 0 by switchCamera; each startCamera builds its selector from the
     * current value.
     */
    private var lensFacing: Int = 1
    private var targetRotation: Int = 0

    // --------------------
    // Public API
    // --------------------
    override fun startCamera() {
        FMLog.debug(TAG, "start camera")
        val cameraSelector = n1.a()
            .d(lensFacing)
            .b()
        

        val cameraProviderFuture = c_2.c(activity)
        cameraProviderFuture.c(
            {
                cameraProvider = cameraProviderFuture.get()
                
                val displayRotation = activity.resources.configuration.orientation
                val initialRotation =
                    if (displayRotation == Configuration.ORIENTATION_LANDSCAPE) Surface.ROTATION_90 else Surface.ROTATION_0
                
                val preview = c2.b_2()
                    .j(initialRotation)
                    .g(0)
                    .c()
                    .apply { Q(previewView.surfaceProvider) }

                // On API R and above a null display falls back to rotation 0.
                val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.display?.rotation ?: 0
                } else {
                    activity.windowManager.defaultDisplay.orientation
                }
                
                // Capture sized to the preview view
                val capture = ImageCapture.g_2()
                    .l(rotation)
                    .k(Size(previewView.measuredWidth, previewView.measuredHeight))
                    .f(targetRotation)
                    .c()

                try {
                    // A binding failure is only logged, and camera and imageCapture then keep
                    // whatever they held before.
                    cameraProvider?.g()

                    camera = cameraProvider?.b(
                        activity,
                        cameraSelector,
                        preview,
                        capture
                    )
                    imageCapture = capture
                } catch (e: Exception) {
                    Log.e(TAG, "Use case binding failed", e)
                }
            }, b.j.b.a.g(activity)
        )
    }

    override fun switchCamera() {
        // Switching is ignored until a first successful bind has set imageCapture.
        if (imageCapture == null){
            return
        }
        val provider = cameraProvider ?: return
        // The lens flips only when provider.d accepts the other selector; otherwise the current
        // lens stays bound.
        if (lensFacing == 1 && provider.d(n1.a)) {
            lensFacing = 0
            startCamera()
        } else if (lensFacing == 0 && provider.d(n1.b)) {
            lensFacing = 1
            startCamera()
        }
    }

    override fun takePicture() {
        val capture = imageCapture ?: return

        capture.I0(
            ThreadUtils.getExecutor(),
            object : ImageCapture.l() {
                override fun a(image: v1) {
                    var bitmap: Bitmap? = null
                    try {
                        val start = System.currentTimeMillis()
                        val planes = image.i()
                        val buffer = planes[0].c()
                        // Copies the full buffer capacity of the first plane before decoding.
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                        FMLog.debug(TAG, "bitmap decode=${System.currentTimeMillis() - start}")

                        if (bitmap != null) {
                            callback?.onPhotoSaved(bitmap,image.n().d())
                        } else {
                            FMLog.warn(TAG, "save photo failed")
                            callback?.onPhotoFailed()
                        }
                        FMLog.debug(TAG, "finish duration =${System.currentTimeMillis() - start}")
                    } catch (e: OutOfMemoryError) {
                        FMLog.error(TAG, e.toString())
                    } finally {
                        // Runs after the callback returns, so onPhotoSaved must not keep the
                        // bitmap, because it is recycled here.
                        image.close()
                        bitmap?.recycle()
                    }
                }

                override fun b(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    callback?.onPhotoFailed()
                }
            }
        )
    }

    override fun setTargetRotation(rotation: Int) {
        // Stored so the next startCamera applies it, and also pushed to any bound capture right
        // away.
        targetRotation = rotation
        imageCapture?.H0(rotation)
    }

    override fun onDestroy() {
        // Nothing to clean up
    }

    // --------------------
    // Focus
    // --------------------
    fun focusAt(x: Float, y: Float) {
        val factory = previewView.meteringPointFactory
        val point = factory.b(x, y)
        val action = r1.a(point, 1)
            .c(3, TimeUnit.SECONDS)
            .b()

        camera?.d()?.j(action)?.let { future ->
            future.c({
                try {
                    val result = future.get() as s1
                    FMLog.debug(TAG, "focus $result")
                } catch (e: Exception) {
                    FMLog.error(TAG, "focus fail $e")
                }
            }, b.j.b.a.g(activity))
        }
        
    }

    // --------------------
    // Zoom
    // --------------------
    fun toggleZoom(x: Float, y: Float) {
        val cam = camera ?: return
        val zoomState = cam.a().h().e() as k2? ?: return
        
        // Double tap alternates between 0f and 0.5f, depending on how the two zoom-state values
        // compare.
        if (zoomState.b() > zoomState.d()){
            cam.d().e(0f)
        }else{
            cam.d().e(0.5f)
        }
    }

    fun setZoomRatio(scale: Float) {
        val cam = camera ?: return
        val zoomState = cam.a().h().e() as k2?
        val current = zoomState?.b() ?: 0f
        // Scales multiplicatively, e.g. current 2.0 and scale 1.1 give 2.2; with no zoom state the
        // base is 0, so the result is 0.
        val newZoom = current * scale
        cam.d().h(newZoom)
    }

}
