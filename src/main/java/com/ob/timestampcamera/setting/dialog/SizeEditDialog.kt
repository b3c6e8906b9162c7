/*
 * Shows a dialog whose seek bar picks a percentage-style setting while a live watermark preview
 * reacts to it. The launcher creates and shows it, and a tap outside closes it. onCreate loads the
 * preview from the current watermark configuration, sets the bar's range, attaches the listener
 * and then applies the initial position. Each change redraws the label as base plus step times
 * progress, and in mode 0 or 1 it also resizes or fades the preview. Confirm hands the raw
 * progress, not the displayed percentage, to the callback.
 */
package com.ob.timestampcamera.setting.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.ui.dialog.TranslucentDialog
import app.watermark2.WatermarkConfig.INSTANCE as WatermarkManager
import com.ob.timestampcamera.databinding.DialogSettingSizeEditBinding

class SizeEditDialog(context: Context,
                                         private val mTitle: String,
                                         private val base: Int,
                                         private val max: Int,
                                         private val step : Int,
                                         private val initialProgress : Int,
                                         private val mode : Int,
                                         private val callback: ((Int) -> Unit)?)
    : TranslucentDialog(context){

    companion object Launcher {
        fun show(context: Context,
                 title: String,
                 base: Int,
                 max: Int,
                 step: Int,
                 initialProgress: Int,
                 mode: Int,
                 callback: ((Int) -> Unit)?) : SizeEditDialog {
            val dialog = SizeEditDialog(context, title, base, max, step, initialProgress, mode, callback)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            return dialog
        }
    }

    private val mBinding by lazy {  DialogSettingSizeEditBinding.inflate(layoutInflater)  }

    /**
     * Dismisses without invoking the callback, so nothing is reported.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is dismissed first, and the callback then reads the seek bar's current progress
     * from the still-existing binding.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        callback?.invoke(mBinding.sizeSettingSeekbar.progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Full width, content height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Fills the preview from the saved configuration first, so settings this dialog does not
        // change still show as they are.
        mBinding.watermarkView.updateText()
        mBinding.watermarkView.applyStyle()

        // Set before the progress so that initialProgress is clamped against this range rather
        // than the SeekBar default.
        mBinding.sizeSettingSeekbar.max = max;

        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Example: base 50, step 10 and progress 3 show "80%".
                mBinding.sizeSettingText1.text = "${base + step * progress}%"
                // Mode 0 previews the text size, mode 1 previews the opacity
                if (mode == 0) {
                    mBinding.watermarkView.setWatermarkSize(WatermarkManager.computeTextSize(progress).toFloat())
                } else if (mode == 1) {
                     // Progress is scaled to 0..1 by max, so progress 40 with max 100 gives alpha
                     // 0.4.
                     mBinding.watermarkView.setWatermarkAlpha(progress.toFloat() / max)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        mBinding.sizeSettingSeekbar.setOnSeekBarChangeListener(seekListener)
        // Set after the listener is attached; the SeekBar calls back only on a change, so the
        // label and preview are also set once here, which covers an initial value of 0.
        mBinding.sizeSettingSeekbar.progress = initialProgress
        seekListener.onProgressChanged(mBinding.sizeSettingSeekbar, initialProgress, false)
        mBinding.sizeSettingText2.text = mTitle
        mBinding.sizeSettingButton1.setOnClickListener(this::onCancelClick)
        mBinding.sizeSettingButton2.setOnClickListener(this::onConfirmClick)
    }

}
