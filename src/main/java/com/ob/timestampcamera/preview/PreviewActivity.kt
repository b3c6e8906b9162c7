/*
 * Shows the device's images one per page in a swipeable pager and lets the user share or delete
 * the one on screen. loadPhotos reads the images from the media store on a worker thread and
 * passes the finished list to the main thread through the pager's post. There it is appended to
 * photos, the single list the adapter reads for both its page count and its pages. The click
 * handler acts on photos at the pager's current index for sharing and deleting. A delete that
 * removes a row drops that entry and notifies the adapter, and its POSITION_NONE answer makes the
 * pager rebuild every page.
 */
package com.ob.timestampcamera.preview

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.config.FrameConfigure
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dorrolia.framework.core.activity.BaseActivity
import com.ob.timestampcamera.R
import com.ob.timestampcamera.databinding.ActivityPreviewBinding
import lib.camera.core.AlbumQuery
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PreviewActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Launches the preview with a plain explicit intent and no extras, so the screen loads the
         * whole image list itself.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PreviewActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Runs on the executor thread submitted from initData. The list is built locally and
         * photos is touched only inside the posted block, so photos is only changed on the main
         * thread, where the adapter reads it.
         */
        private fun loadPhotos(activity: PreviewActivity) {
            var cursor: Cursor? = null
            try {
                cursor = AlbumQuery.queryImages(activity)
                val items = mutableListOf<PhotoItem>()
                // A null cursor from the query fails this check at once, so an empty list is
                // posted and the pager stays empty.
                while (cursor?.moveToNext() == true) {
                    // Column 0 is read as the media id and column 1 as the display name, so the
                    // projection of queryImages must keep that order.
                    val photoId = cursor.getLong(0)
                    val photoUri =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId)
                    val photoName = cursor.getString(1)
                    items.add(PhotoItem(photoId, photoUri, photoName))
                }
                activity.binding.viewPager.post {
                    activity.photos.addAll(items)
                    activity.binding.viewPager.adapter?.notifyDataSetChanged()
                }
            } catch (t: Throwable) {
                Log.e("Preview", "read db photo failed", t)
            } finally {
                // Closed in finally so the cursor is released whether the loop finished or threw.
                cursor?.close()
            }
        }
    }

    /**
     * Inflated lazily without a parent; createConfigure hands its root to the base class, and
     * every later view access goes through this same instance.
     */
    private val binding by lazy {
        ActivityPreviewBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Backing list for the pager: filled by loadPhotos, shrunk by a confirmed delete, and indexed
     * with viewPager.currentItem by the click handler.
     */
    private val photos = mutableListOf<PhotoItem>()

    /**
     * Each call creates a new single-thread executor; the caller shuts it down once its task is
     * submitted.
     */
    fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    override fun createConfigure(): FrameConfigure =
        FrameConfigure(0, binding.root)

    override fun initData() {
        val activity = this
        // Shutting down right after submit lets the queued load still run and ends the thread once
        // it finishes.
        createExecutor().apply { submit { loadPhotos(activity) } }.shutdown()
    }

    override fun initViews() {
        binding.imageView.setOnClickListener(this)
        binding.screenshotLayout.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.imageView) {
            finish()
        } else if (v == binding.screenshotLayout) {
            // Guards the index lookup below, since with nothing loaded there is no entry at the
            // pager's current item.
            if (photos.isEmpty()) {
                return
            }
            val pic = photos[binding.viewPager.currentItem]
            shareImage(pic.photoUri, pic.photoName)
        } else if (v == binding.headerLayout) {
            if (photos.isEmpty()) {
                return
            }
            showDeleteDialog(photos[binding.viewPager.currentItem].photoUri, binding.viewPager.currentItem)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val pager = binding.viewPager
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on every swipe.
        pager.offscreenPageLimit = 2
        pager.adapter = PhotoPagerAdapter(supportFragmentManager)
    }

    /**
     * Sends the image's content URI with a read grant so the receiving app can open it; the MIME
     * type always comes from the jpg extension, that is image/jpeg.
     */
    private fun shareImage(photoUri: Uri?, globalName: String?) {
        if (photoUri == null) {
            return
        }
        val suffix = "jpg"
        val shareIntent = Intent().apply {
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
            putExtra(Intent.EXTRA_STREAM, photoUri)
            type = mime
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser title is the photo's display name, or the preview_share string when the name
        // is null.
        val text = globalName ?: getString(R.string.preview_share)
        startActivity(Intent.createChooser(shareIntent, text))
    }

    /**
     * Asks for confirmation before deleting through the content resolver; the list entry is
     * removed only when exactly one row was deleted, so a delete that removes nothing leaves the
     * pager unchanged.
     */
    private fun showDeleteDialog(picUri: Uri?, index: Int) {
        if (picUri == null) {
            return
        }
        val activity = this
        val alertDialog = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.preview_delete_tip))
            setPositiveButton(R.string.preview_delete_confirm) { dialog, _ ->
                val row = contentResolver.delete(picUri, null, null)
                if (row == 1) {
                    photos.removeAt(index)
                    binding.viewPager.adapter?.notifyDataSetChanged()
                }
            }
            setNegativeButton(R.string.preview_delete_cancel, null)
        }.create()
        alertDialog.show()
        // Button colours are set after show(), once the dialog's button views exist.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(android.R.color.black))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(android.R.color.black))
    }

    /**
     * One media-store image: its row id, the content URI built from that id, and its display name.
     */
    data class PhotoItem(
        val photoId: Long,
        val photoUri: Uri,
        val photoName: String
    )

    /**
     * Reads photos directly, so each notifyDataSetChanged reflects the list's current size and
     * order; only the visible fragment is resumed.
     */
    inner class PhotoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Each page gets a new fragment built from the id, URI and name of the entry at that
            // position.
            return PhotoFragment.factory.newInstance(photos[position].photoId, photos[position].photoUri, photos[position].photoName)
        }

        override fun getCount(): Int {
            return photos.size
        }

        // Always report the page as changed so the pager rebuilds it after the list is modified
        override fun getItemPosition(obj: Any): Int {
            // Without POSITION_NONE, pages stay cached after a removal and
            // show a stale photo.
            return POSITION_NONE
        }
    }
}
