/*
 * Runs the main camera screen: it gets permissions, starts the camera preview, takes watermarked
 * photos and shows the newest photo as the album thumbnail. Startup goes through initData, which
 * either starts the camera at once or shows PermissionDialogFragment. If the dialog approves, the
 * system permission request follows, and onRequestPermissionsResult then starts the camera or
 * closes the screen. A shutter tap disables the record button and calls takePicture, and the
 * CameraCallback methods onPhotoSaved and onPhotoFailed enable it again. The album thumbnail comes
 * from the first gallery query row, from a newly saved watermarked photo, or from CacheFile events
 * posted on EventBus.
 */
package com.ob.timestampcamera.main

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.cache.AppCacheFileUtil
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ob.timestampcamera.R
import com.ob.timestampcamera.camera.widget.FlashSettingLayout
import com.ob.timestampcamera.common.GlideImageEngine
import com.ob.timestampcamera.databinding.ActivityMainBinding
import com.ob.timestampcamera.localphoto.LocalPhotoWatermarkActivity
import com.ob.timestampcamera.main.widget.MainBottomLayout
import com.ob.timestampcamera.permission.PermissionDialogFragment
import com.ob.timestampcamera.preview.PreviewActivity
import app.ui.config.FrameConfigure
import app.framework.core.ui.track.EventReporter
import app.screen.DensityUtil
import app.screen.ScreenUtil
import app.thread.ThreadUtils
import app.ui.toast.ToastHelper
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import lib.camera.core.AlbumQuery
import app.camera.CameraCallback
import app.camera.CameraController
import app.camera.CameraOps
import app.watermark2.WatermarkConfig
import app.file.model.CacheFile
import app.watermark.WatermarkCombineUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), CameraCallback {

    /**
     * Inflated lazily with no parent view. createConfigure passes its root to FrameConfigure, and
     * every view in this class is reached through this binding.
     */
    private val vb: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Created lazily, and needs vb.previewView. This activity acts as its CameraCallback, receiving
     * onFocusTap, onPhotoSaved and onPhotoFailed.
     */
    private val mCamera: CameraOps by lazy {
        CameraController(
            this,
            vb.previewView,
            this
        )
    }

    override fun createConfigure() = FrameConfigure(0, vb.root).apply {
        // 0xffeeeeee is a Long literal in Kotlin because it is above Int.MAX_VALUE, so toInt is
        // needed to get the ARGB int with full alpha.
        rootBackgroundColor = 0xffeeeeee.toInt()
        isShowTitleBar = false
    }

    override fun initData() {
        requestPermissionsOrInit()
    }

    override fun configureImmersionBar(bar: ImmersionBar) {
        ImmersionBar.hideStatusBar(window)
    }

    override fun initViews() {
        // The binding field is nullable, so no listener is set when the layout lacks the flash
        // panel. While the panel is visible, imageButton1 (the gallery button) is hidden.
        vb.flashSettingLayout?.setOnFlashModeChangeListener(object :
            FlashSettingLayout.OnFlashModeChangeListener {
            override fun onLayoutVisibilityChanged(visible: Boolean) {
                vb.imageButton1.setVisible(!visible)
            }

            override fun onFlashModeChanged(flashMode: Int) {
                EventReporter.report("flash_btn_click")
                mCamera.setFlashMode(flashMode)
            }

        })
        vb.imageButton2.setOnClickListener { view ->
            EventReporter.report("flip_camera_btn_click")
            mCamera.switchCamera()
        }
        vb.imageButton1.setOnClickListener { view ->
            openGallery()
        }
        vb.mainBottomLayout.setOnActionListener(object : MainBottomLayout.OnActionListener {
            override fun onRecordClick() {
                // A tap during a running shutter animation takes no picture and leaves the button
                // enabled.
                if (vb.takingPhotoAnimView.isAnimating) {
                    vb.mainBottomLayout.setRecordButtonEnable(true)
                    return
                }
                EventReporter.report("take_picture_btn_click")
                // The button stays disabled until onPhotoSaved or onPhotoFailed enables it again.
                vb.mainBottomLayout.setRecordButtonEnable(false)
                vb.takingPhotoAnimView.startAnimation()
                mCamera.takePicture()
            }

            override fun onAlbumClick() {
                EventReporter.report("latest_picture_click")
                PreviewActivity.start(this@MainActivity)
            }

        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flash panel stacks its items vertically in landscape and horizontally otherwise.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            vb.flashSettingLayout?.orientation = LinearLayout.VERTICAL
        } else {
            vb.flashSettingLayout?.orientation = LinearLayout.HORIZONTAL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The camera is released after EventBus unregisters, so no save event reaches the activity
        // while it shuts down.
        mCamera.onDestroy()
        // Drops a pending hide of the focus view, so the runnable does not run after destruction.
        vb.root.removeCallbacks(hideFocusRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Paired with startRefresh in onResume, so the watermark only refreshes while the screen
        // is in the foreground.
        vb.watermarkView.stopRefresh()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission in REQUIRED_PERMISSIONS but fine location must be granted. If any one
        // is denied, a toast is shown and the activity closes.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                ToastHelper.showMessage(R.string.camera_error_tips)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vb.watermarkView.startRefresh()
        val display = windowManager.defaultDisplay
        // The rotation is only logged, not used.
        val rotation = display.rotation
        FMLog.debug(TAG, "onResume display orientation=$rotation")
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val sw: Int = ScreenUtil.getScreenWidth()
        val sh: Int = ScreenUtil.getScreenHeight()
        FMLog.debug(TAG, "sw=$sw, sh=$sh")
        // The preview frame gets a 4:3 box from the screen size. For example, portrait width 1080
        // gives 1080x1440, and landscape height 1080 gives 1440x1080.
        val params = vb.frameLayout.layoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = sh
            params.width = sh * 4 / 3
        } else {
            params.width = sw
            params.height = sw * 4 / 3
        }
        // AdMob is set up one second later and skipped if the activity was destroyed in the
        // meantime.
        ThreadUtils.postMainDelayed({
            if (!isDestroyed) {
                AdMobManager.initSdk(this)
                AdMobManager.preloadAds()
            }
        }, 1000L)
    }

    /**
     * Called on the main thread for every CacheFile posted on the default EventBus between
     * onCreate and onDestroy, and shows that file as the thumbnail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun photoSaveSuccess(event: CacheFile) {
        FMLog.debug(TAG, "PhotoSaveSuccessEvent")
        val uri = Uri.fromFile(event.file)
        showAlbumAvatar(uri)
    }

    /**
     * Shared by both startup paths: the thumbnail is loaded first, then the camera starts, then
     * location updates begin for the watermark.
     */
    private fun startCamera() {
        loadLatestPhoto()
        mCamera.startCamera()
        WatermarkConfig.INSTANCE.startLocationUpdates(this)
    }

    /**
     * Stops at the first permission that is not granted, so later permissions are neither checked
     * nor logged. Approximate location is enough: fine location is asked for but not required.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        val b = ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED || it == Manifest.permission.ACCESS_FINE_LOCATION
        FMLog.debug("$it-$b")
        b
    }

    override fun onFocusTap(x: Float, y: Float) {
        vb.viewView.show()
        // Places the view's top-left corner 25dp left of and above the tap. At density 3 (75px), a
        // tap at (300, 400) puts it at (225, 325).
        vb.viewView.x = x - DensityUtil.dpToPx(25f)
        vb.viewView.y = y - DensityUtil.dpToPx(25f)
        // Each new tap cancels the earlier timer, so the view hides one second after the latest
        // tap.
        vb.root.removeCallbacks(hideFocusRunnable)
        vb.root.postDelayed(hideFocusRunnable, 1000)
    }

    override fun onPhotoFailed() {
        // runOnUiThread lets the button update run on the main thread whatever thread calls this.
        runOnUiThread { vb.mainBottomLayout.setRecordButtonEnable(true) }
    }

    private fun requestPermissionsOrInit() {
        val allGranted = allPermissionsGranted()
        FMLog.debug("initData allGranted=$allGranted")
        if (allGranted) {
            startCamera()
        } else {
            // The listener is registered with this activity as lifecycle owner before the dialog
            // is shown, so it only reacts to results under REQUEST_KEY_FRAGMENT_OPTION.
            supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_FRAGMENT_OPTION,
                this
            ) { requestKey, bundle ->
                if (REQUEST_KEY_FRAGMENT_OPTION == requestKey && bundle.getBoolean("key_option_auth")) {
                    // Only a result with key_option_auth set to true leads to the system request.
                    // Any other result leaves the camera unstarted and the activity open.
                    ActivityCompat.requestPermissions(
                        this, REQUIRED_PERMISSIONS,
                        REQUEST_CODE_PERMISSIONS
                    )
                }
            }
            PermissionDialogFragment().show(
                supportFragmentManager, "CustomPermissionDialogFragment"
            )
        }
    }

    /**
     * Posted by onFocusTap and removed in onDestroy.
     */
    private val hideFocusRunnable: Runnable = Runnable {
        vb.viewView.hide()
    }

    private fun loadLatestPhoto() {
        var cursor: Cursor? = null
        try {
            cursor = AlbumQuery.queryImages(this)
            // The break means at most the first row is used. Column 0 is read as the image id and
            // appended to the external images URI.
            while (cursor != null && cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                showAlbumAvatar(contentUri)
                break
            }
        } catch (e: Exception) {
            // Query errors are only logged, and the thumbnail stays as it was. The finally block
            // still closes the cursor.
            FMLog.debug("MainActivity", e.toString())
        } finally {
            cursor?.close()
        }
    }

    private fun showAlbumAvatar(uri: Uri) {
        vb.mainBottomLayout.setAlbumAvatar(uri)
    }

    private fun openGallery() {
        val file = AppCacheFileUtil.getCacheTypeDir(AppCacheFileUtil.CacheFileType.NoteImage)
        // Picks a single image, with no camera shot and no GIFs, and compresses it into the
        // NoteImage cache folder. If that folder is null, the save path is null too.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .queryMaxFileSize(4.0F)
            .maxSelectNum(1)
            .isCamera(false)
            .isGif(false)
            .compressSavePath(file?.absolutePath)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null or empty result returns without launching anything.
                    val localMedia = result?.firstOrNull() ?: return
                    FMLog.debug(
                        TAG, "water mark logo path=${localMedia.compressPath}"
                    )
                    // Passes the compressed copy's path, not the original image path.
                    LocalPhotoWatermarkActivity.launch(this@MainActivity, localMedia.compressPath)
                }

                override fun onCancel() {
                }

            })
    }

    override fun onPhotoSaved(photoBm: Bitmap, rotation: Int) {
        val windowWidth = vb.previewView.measuredWidth
        val windowHeight = vb.previewView.measuredHeight
        // The photo is combined with watermarkView at the measured preview size and rotation. A
        // null result means nothing is shown, but the button is still enabled again below.
        val watermarkedPhoto = WatermarkCombineUtil.instance.saveWatermarkedPhoto(
            photoBm, windowWidth, windowHeight,rotation, vb.watermarkView
        )
        // If the activity is destroyed, this returns before any view update, and that includes
        // enabling the record button.
        if (isDestroyed) return
        watermarkedPhoto?.let {
            runOnUiThread {
                vb.mainBottomLayout.startAvatarAnimation()
                val uri = Uri.fromFile(it)
                showAlbumAvatar(uri)
            }
        }
        runOnUiThread { vb.mainBottomLayout.setRecordButtonEnable(true) }
    }

    companion object {

        /**
         * The same array goes to the system request and is checked by allPermissionsGranted.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        private const val TAG = "MainActivity"
        private const val REQUEST_KEY_FRAGMENT_OPTION = "key_fragment_option"
        /**
         * onRequestPermissionsResult ignores results that carry any other request code.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
    }
}
