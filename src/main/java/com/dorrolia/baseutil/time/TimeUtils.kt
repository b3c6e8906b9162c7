/*
 * Builds timestamped image file names from the current time, choosing the extension by media type.
 */
package com.dorrolia.baseutil.time

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    private val fileNameWithTimeStyleSdf by lazy {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US)
    }

    fun getSdf() = fileNameWithTimeStyleSdf

    fun buildFileName(mediaType: Int): String {
        // media type 1 gets a .png extension, everything else .jpg
        val type = if (mediaType == 1) ".png" else ".jpg"
        return getSdf().format(System.currentTimeMillis()) + type
    }

}
