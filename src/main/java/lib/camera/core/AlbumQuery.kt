package lib.camera.core

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

object AlbumQuery {

    /**
     * Images of the media store, newest first: column 0 is the id, column 1 the display name.
     * Null when the provider is unavailable.
     */
    fun queryImages(context: Context): Cursor? {
        // The order here fixes column indexes 0 and 1 for callers.
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        // _ID breaks ties, since several photos can share one date_added second.
        val sortOrder =
            "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
        // Without permission to read images, this throws instead of returning null.
        return context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder
        )
    }
}
