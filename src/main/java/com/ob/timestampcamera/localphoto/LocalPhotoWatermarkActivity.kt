/*
 * Shows a chosen photo under a live watermark view, fits the preview frame to the photo's aspect
 * ratio, and on save merges the watermark into the photo on a worker thread. The path arrives in
 * the "photo_path" extra that launch sets. A one-shot layout listener waits for the frame's
 * measured size, writes fitted dimensions into its layoutParams and only then loads the photo.
 * Saving reads those layoutParams back as the output size, so it depends on that layout pass
 * having run. A successful save posts a CacheFile on EventBus and closes the screen.
 */
package com.ob.timestampcamera.localphoto

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import app.file.model.CacheFile
import app.image.loader.ImageLoader
import app.task.schedule.PrioritizedTask
import app.thread.ThreadUtils
import app.ui.config.FrameConfigure
import app.ui.toast.ToastHelper
import app.ads.interstitial.InterstitialAdListener
import app.watermark.WatermarkCombineUtil
import lib.base.util.BitmapHelper
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import com.dorrolia.framework.core.activity.BaseActivity
import com.ob.timestampcamera.R
import com.ob.timestampcamera.databinding.ActivityLocalPhotoWatermarkBinding
import com.ob.timestampcamera.setting.SettingActivity
import org.greenrobot.eventbus.EventBus

class LocalPhotoWatermarkActivity : BaseActivity() {
    /**
     * Inflated on first access, which createConfigure triggers when it hands the root view to the
     * base activity.
     */
    private val vb by lazy { ActivityLocalPhotoWatermarkBinding.inflate(LayoutInflater.from(this), null, false) }
    private lateinit var mPhotoPath: String

    override fun createConfigure(): FrameConfigure {
        return FrameConfigure(
            0, vb.root,
        )
    }

    override fun initViews() {
        // Without the extra, the activity finishes and initViews returns before any listener is
        // registered, so nothing reads the uninitialized path.
        this.mPhotoPath = intent.getStringExtra("photo_path") ?: run {
            finish()
            return
        }
        vb.frameLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val maxWidth: Int = vb.frameLayout.measuredWidth
                val maxHeight = vb.frameLayout.measuredHeight
                // Early layout passes can report zero size; the listener stays registered until a
                // pass gives a positive size.
                if (maxWidth <= 0 || maxHeight <= 0) {
                    return
                }
                // Removed after the first valid measurement, so the resize made below does not
                // trigger a second computation.
                vb.frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Read only the photo's dimensions to fit the frame to its aspect ratio
                val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(mPhotoPath, bitmapOptions)
                val width: Int = bitmapOptions.outWidth
                val height: Int =
                    bitmapOptions.outHeight
                var finalWidth: Int
                var finalHeight: Int
                // A landscape or square photo always fills the frame width; for example, 4000x3000
                // in a 1080x1500 frame gives 1080x810.
                if (width >= height) {
                    finalWidth = maxWidth
                    finalHeight = height * finalWidth / width
                } else {
                    // For a portrait photo, the aspect ratios decide which side fills. For
                    // 3000x4000 (0.75) in 1080x1200 (0.9), the height fills: 900x1200. In
                    // 1080x1500 (0.72), the width fills: 1080x1440.
                    if (width.toFloat() / height < maxWidth.toFloat() / maxHeight) {
                        finalHeight = maxHeight
                        finalWidth = width * finalHeight / height
                    } else {
                        finalWidth = maxWidth
                        finalHeight = height * finalWidth / width
                    }
                }
                // These sizes are also the target dimensions that onSaveClick passes to the
                // watermark merge.
                vb.frameLayout.layoutParams.width =
                    finalWidth
                vb.frameLayout.layoutParams.height = finalHeight
                ImageLoader.INSTANCE.loadUrl(vb.sureButton, mPhotoPath, 0)
            }
        })

        vb.startLayout.setOnClickListener { onSettingsClick(it) }
        vb.watermarkContentEdit.setOnClickListener { onSaveClick(it) }
    }

    private fun onSettingsClick(view: View) {
        val commonDBCache: CommonDBCache = CommonDBCache.INSTANCE
        // The flag is stored in CommonDBCache under a string-resource key and reads false until
        // the first tap.
        val booleanValue: Boolean = commonDBCache.getBoolean(R.string.common_image_never_had_jump, false)
        // The first time, open the settings directly without an interstitial ad
        if (!booleanValue) {
            startSettings()
            // Set after the first navigation, so every later tap goes through the interstitial ad.
            commonDBCache.put(R.string.common_image_never_had_jump, true)
            return
        }
        AdMobManager.showInterstitialAd(
            this, "main",
            object : InterstitialAdListener {
                override fun onAdFailedToShow(errorCode: Int, message: String) {
                    startSettings()
                }

                // Nothing opens while the ad is visible; settings wait for onAdDismissed.
                override fun onAdShown() {
                }

                // Settings open on dismissal, or at once when no ad is ready; nothing starts
                // it twice.
                override fun onAdDismissed() {
                    startSettings()
                }

                override fun onAdNotReady() {
                    startSettings()
                }
            },
        )
    }

    private fun onSaveClick(view: View) {

        // Shown on the main thread before the work starts; each outcome below hides it again via
        // postMain.
        showLoading()

        ThreadUtils.execute(object : PrioritizedTask(NGRunnableEnum.OTHER) {
            override fun run() {
                // The full bitmap is decoded here on the worker thread, not on the UI thread.
                val oldBitmapFromPath = BitmapHelper.decodeFile(mPhotoPath)
                if (oldBitmapFromPath == null) {
                    ThreadUtils.postMain {
                        hideLoading()
                        ToastHelper.showMessage(R.string.DaySaveImageWatermarkFailureTip)
                    }
                    return
                }
                // Reads the size written by the layout listener; before that pass these are the
                // layout's original values.
                val frameWidth = vb.frameLayout.layoutParams.width
                val frameHeight = vb.frameLayout.layoutParams.height
                val watermarkView = vb.watermarkView
                val watermarkedPhoto = WatermarkCombineUtil.instance.saveWatermarkedPhoto(
                    oldBitmapFromPath,
                    frameWidth,
                    frameHeight,
                    0,
                    watermarkView,
                )
                if (watermarkedPhoto == null) {
                    ThreadUtils.postMain {
                        hideLoading()
                        ToastHelper.showMessage(R.string.DaySaveImageWatermarkFailureTip)
                    }
                } else {
                    ThreadUtils.postMain {
                        hideLoading()
                        ToastHelper.showMessageNow(R.string.DaySaveImageWatermarkSuccessTip)
                    }
                    // Subscribers receive the saved result as a CacheFile before the activity
                    // finishes.
                    EventBus.getDefault().post(CacheFile(watermarkedPhoto))
                    finish()
                }
            }
        })
    }

    private fun startSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        // The watermark refreshes only while the screen is in the foreground, paired with
        // startRefresh in onResume.
        vb.watermarkView.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        vb.watermarkView.startRefresh()
        FMLog.debug(
            "LocalPhotoWatermarkActivity",
            "onResume display orientation=" + windowManager.defaultDisplay.rotation
        )
    }

    companion object {
        /**
         * Supplies the "photo_path" extra that initViews requires.
         */
        fun launch(context: Activity, photoPath: String) {
            val intent = Intent(context, LocalPhotoWatermarkActivity::class.java)
            intent.putExtra("photo_path", photoPath)
            context.startActivity(intent)
        }
    }
}
