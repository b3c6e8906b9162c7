package app.base.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {

    /**
     * Reads the application's <meta-data android:name=key>, which each distribution build sets.
     */
    fun getChannel(context: Context, key: String, default: String): String? {
        // Every miss falls back to default, so despite the String? type this never returns null.
        return try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A numeric value is parsed into an Int by the manifest, so it is read untyped.
            @Suppress("DEPRECATION")
            info.metaData?.get(key)?.toString() ?: default
        } catch (e: PackageManager.NameNotFoundException) {
            default
        }
    }
}
