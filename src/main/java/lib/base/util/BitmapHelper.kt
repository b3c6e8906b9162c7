package lib.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapHelper {

    /**
     * Null when the file is missing, not an image, or too large to decode.
     */
    fun decodeFile(path: String): Bitmap? {
        return try {
            // decodeFile itself returns null for a missing or undecodable file; only running out
            // of memory needs catching.
            BitmapFactory.decodeFile(path)
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
