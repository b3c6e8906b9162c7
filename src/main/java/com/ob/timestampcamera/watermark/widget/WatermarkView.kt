/*
 * A text view that renders the watermark preview from the shared watermark configuration.
 * updateText builds the lines, applyStyle sets colour, opacity and size, and applyGravity places
 * the view in its FrameLayout parent; refresh runs all three. Refresh is triggered by "update"
 * events on the watermark data, observed from construction until the view leaves the window, and
 * by a one-second timer that startRefresh arms and stopRefresh cancels. The setWatermark methods
 * change only this view, and the next refresh restores the values from the configuration.
 */
package com.ob.timestampcamera.watermark.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.thread.ThreadUtils
import app.watermark2.WatermarkConfig.INSTANCE as WatermarkManager
import base.kit.util.event.kvo.KvoEvent
import base.kit.util.event.kvo.binder.KvoObserver
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.ob.timestampcamera.watermark.WatermarkData

class WatermarkView: FMTextView {

   /**
    * Registered in init and unregistered on detach, so notifications stop once the view leaves the
    * window.
    */
   val observer = KvoObserver(this)


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // Refreshes the watermark and reschedules itself every second
    private val refreshTask = object : Runnable {
        override fun run() {
            // Reposting at the end keeps the task running about once a second until stopRefresh
            // removes the pending run.
            refresh()
            ThreadUtils.postMainDelayed(this, 1000)
        }
    }

    init {
        observer.register("update", WatermarkManager.getWatermarkData())
        setShadowLayer(1.0f, 2.0f, 2.0f, Color.BLACK)
        setIncludeFontPadding(false)
    }

    fun updateText() {
        val stringBuilder = StringBuilder()
        // Each part is added only when it is enabled and non-empty, one per line. The final trim
        // removes the trailing newline, so time plus remark gives "time\nremark" and time alone
        // gives just the time.
        if (WatermarkManager.isShowTime && WatermarkManager.getCustomTimeOrNow().isNotEmpty()) {
            stringBuilder.append(WatermarkManager.getCustomTimeOrNow())
            stringBuilder.append("\n")
        }
        if (WatermarkManager.isShowAddress && WatermarkManager.getDisplayLocation()
                .isNotEmpty()
        ) {
            stringBuilder.append(WatermarkManager.getDisplayLocation())
            stringBuilder.append("\n")
        }

        if (WatermarkManager.isShowGps && WatermarkManager.getDisplayCoordinates().isNotEmpty()) {
            stringBuilder.append(WatermarkManager.getDisplayCoordinates())
            stringBuilder.append("\n")
        }
        if (WatermarkManager.isShowRemark && WatermarkManager.remark.isNotEmpty()) {
            stringBuilder.append(WatermarkManager.remark)
        }
        text = stringBuilder.toString().trim()

    }

    fun applyStyle() {
        setTextColor(WatermarkManager.getColor())
        alpha = WatermarkManager.opacity
        textSize = WatermarkManager.getWatermarkTextSize().toFloat()
    }

    @KvoMethodAnnotation(name = "update", sourceClass = WatermarkData::class)
    fun watermarkUpdate(event: KvoEvent) {
        FMLog.debug("watermarkUpdate")
        // Events already marked handled are ignored; this view never marks them itself.
        if (event.isHandled) {
            return
        }
        refresh();
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer.unregister()
    }

    fun applyGravity() {
        // The cast requires a FrameLayout parent. The layout params are edited in place: the outer
        // gravity places the view and the inner one aligns its lines.
        val params = layoutParams as FrameLayout.LayoutParams
        // Positions 0 to 6 pick a corner, edge or centre; any other value keeps the previous gravity.
        when (WatermarkManager.getWatermarkPosition()) {
            0 -> {
                params.gravity = Gravity.END or Gravity.BOTTOM
                gravity = Gravity.END or Gravity.RIGHT
            }
            1 -> {
                params.gravity = Gravity.START or Gravity.BOTTOM
                gravity = Gravity.START or Gravity.LEFT
            }
            2 -> {
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                gravity = Gravity.CENTER
            }
            3 -> {
                params.gravity = Gravity.START or Gravity.TOP
                gravity = Gravity.START or Gravity.LEFT
            }
            4 -> {
                params.gravity = Gravity.END or Gravity.TOP
                gravity = Gravity.END or Gravity.RIGHT
            }
            5 -> {
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                gravity = Gravity.CENTER
            }
            6 -> {
                params.gravity = Gravity.CENTER
                gravity = Gravity.CENTER
            }
        }
    }

    fun stopRefresh() {
        ThreadUtils.removeMain(refreshTask);
    }

    fun startRefresh() {
        // The first timer refresh runs after one second, not at once.
        ThreadUtils.postMainDelayed(refreshTask, 1000)
    }

    fun setWatermarkAlpha(alpha: Float) {
        this.alpha = alpha
    }

    fun setWatermarkColor(color: Int) {
        // Besides the colour, alpha and size are reset from the configuration, undoing any earlier
        // preview override.
        setTextColor(color)
        alpha = WatermarkManager.opacity
        textSize = WatermarkManager.getWatermarkTextSize().toFloat()
    }
    fun setWatermarkSize(size: Float) {
        textSize = size
    }

    fun refresh() {
        applyGravity()
        applyStyle()
        updateText()
    }

}
