/*
 * Plays a full-view white flash that fades out, as feedback when a photo is taken. startAnimation
 * fades the background from mostly opaque white to transparent, and isAnimating lets callers see
 * whether a fade is still running.
 */
package com.ob.timestampcamera.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

class TakingPhotoAnimView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var animator: ValueAnimator? = null

    /**
     * Reads false before the first startAnimation, because the animator does not exist yet.
     */
    val isAnimating: Boolean
        get() = animator?.isRunning ?: false

    fun startAnimation() {
        if (animator == null) {
            // An alpha of 204 out of 255 is about 80 % opaque. The fade ends at 0, so the view is
            // left transparent.
            animator = ValueAnimator.ofInt(
                204,
                0
            )
            // The decelerate interpolator fades quickly at first and then slows over the 800 ms.
            animator?.interpolator = DecelerateInterpolator()
            animator?.duration = 800
            animator?.addUpdateListener {
                val alpha = it.animatedValue as Int
                setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            }
            animator?.repeatMode = ValueAnimator.RESTART
        }
        animator?.start()
    }
}
