/*
 * Builds the camera screen's bottom bar by inflating its layout into itself and listening for taps
 * on two images and on the record button. Record presses and taps on latestPicture are passed on
 * to the OnActionListener the host supplies through setOnActionListener. Taps on ivAlbum are
 * handled here instead: a flag saved in CommonDBCache decides whether the settings screen opens at
 * once or only after an interstitial ad. startAvatarAnimation and setAlbumAvatar let the host
 * pulse and refresh the latestPicture thumbnail.
 */
package com.ob.timestampcamera.main.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.interstitial.InterstitialAdListener
import app.core.frame.config.track.ActivityTracker
import app.framework.core.ui.track.EventReporter
import app.screen.DensityUtil
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.db.CommonDBCache
import com.ob.timestampcamera.R
import com.ob.timestampcamera.camera.widget.RecordButton
import com.ob.timestampcamera.databinding.MainLayoutBottomBinding
import com.ob.timestampcamera.setting.SettingActivity

class MainBottomLayout : ConstraintLayout, View.OnClickListener {

    /**
     * Stays null until setOnActionListener is called, and record or latestPicture events that
     * arrive before then are dropped.
     */
    private var actionListener: OnActionListener? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the binding must
     * be declared above the init block that uses it. Passing this as the parent attaches the
     * inflated views to this layout.
     */
    private val binding = MainLayoutBottomBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding.let {
            it.ivAlbum.setOnClickListener(this)
            it.latestPicture.setOnClickListener(this)
        }

        binding.videoCapture.setRecordType(0)
        // The record button reports presses only through this callback, which passes each press on
        // to the host's listener.
        binding.videoCapture.mRecordListener = object : RecordButton.OnRecordListener {
            override fun onRecord(v: View) {
                actionListener?.onRecordClick()
            }
        }
    }

    private var animator: ValueAnimator? = null
    /**
     * Width and height get the same pixel value, so the thumbnail stays square. Assigning the
     * layout params back makes the view lay itself out again at the new size.
     */
    private fun setAvatarSide(size: Int) {
        val rect = binding.latestPicture.layoutParams
        rect.width = size
        rect.height = size
        binding.latestPicture.setLayoutParams(rect)
    }

    // Briefly enlarges the album thumbnail and shrinks it back
    fun startAvatarAnimation() {
        // The animator is built on the first call and reused by every later one.
        if (animator == null) {
            animator = ValueAnimator.ofInt(40, 46, 40)
            animator?.interpolator = LinearInterpolator()
            animator?.duration = 200
            // With three values and a linear interpolator, each half of the 200 ms run covers one
            // step. At 50 ms the value is 43 dp, at 100 ms it is 46 dp, and it ends back at 40 dp.
            animator?.addUpdateListener { setAvatarSide(DensityUtil.dpToPx(it.animatedValue as Int)) }
            animator?.repeatMode = ValueAnimator.RESTART
        }
        animator?.start()
    }

    private fun openSettings(activity: Activity) {
        activity.startActivity(Intent(context, SettingActivity::class.java))
    }

    override fun onClick(v: View?) {
        // ivAlbum reports "setting_btn_click" and leads to settings. If there is no current
        // activity, the tap does nothing.
        if (v == binding.ivAlbum) {
            EventReporter.report("setting_btn_click")
            ActivityTracker.currentActivity()?.let { activity ->
                val adShownBefore = CommonDBCache.INSTANCE.getBoolean(
                    R.string.local_is_ad_shown_once,
                    false
                )
                // The first visit opens the settings directly, later ones show an interstitial first
                if (!adShownBefore) {
                    openSettings(activity)
                    CommonDBCache.INSTANCE.put(R.string.local_is_ad_shown_once, true)
                } else {
                    AdMobManager
                        .showInterstitialAd(activity, "main", object : InterstitialAdListener {
                            // Settings does not open while the ad is on screen. It opens only from
                            // the callbacks below, so every outcome except a shown ad that is
                            // never dismissed ends in settings.
                            override fun onAdShown() {}
                            override fun onAdNotReady() {
                                openSettings(activity)
                            }

                            override fun onAdDismissed() {
                                openSettings(activity)
                            }

                            override fun onAdFailedToShow(errorCode: Int, message: String) {
                                openSettings(activity)
                            }
                        })
                }
            }
        } else if (v == binding.latestPicture) {
            actionListener?.onAlbumClick()
        }
    }

    fun setAlbumAvatar(photoUri: Uri) {
        binding.latestPicture.setAlbumAvatar(photoUri)
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.actionListener = listener
    }

    fun setRecordButtonEnable(enable: Boolean) {
        binding.videoCapture.mEnable = enable
    }

    interface OnActionListener {
        fun onRecordClick()

        fun onAlbumClick()
    }
}
