package app.feature.photo.camera.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Turns the touches on a view into taps, scrolls and pinches for a Listener.
 */
class TouchGestureDetector(context: Context) : View.OnTouchListener {

    interface Listener {
        fun onSingleTap(x: Float, y: Float)
        fun onDoubleTap(x: Float, y: Float)
        fun onScroll(dx: Float, dy: Float)

        /** The factor since the previous scale event, not since the pinch began. */
        fun onScale(scale: Float)
    }

    private var mListener: Listener? = null

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Confirmed rather than onSingleTapUp, so the first tap of a double tap is not also
            // reported as a single tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mListener?.onSingleTap(e.x, e.y)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                mListener?.onDoubleTap(e.x, e.y)
                return true
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                // These are distances since the previous scroll event, taken as last position
                // minus current, so a finger moving right gives a negative dx.
                mListener?.onScroll(distanceX, distanceY)
                return true
            }
        })

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                mListener?.onScale(detector.scaleFactor)
                // Consumed, so the next factor is measured from this event.
                return true
            }
        })

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The scale detector sees every event first, so isInProgress below already reflects this
        // event.
        scaleDetector.onTouchEvent(event)
        // A pinch must not also count as taps or scrolls.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // Claims the whole gesture, otherwise later events of it never arrive.
        return true
    }
}
