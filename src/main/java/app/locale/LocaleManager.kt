/*
 * Applies a stored language override to contexts. init reads the override once from private
 * preferences and caches it; wrapContext calls init and, when the cached value is non-blank,
 * builds a context whose configuration puts that language first, otherwise it returns the context
 * unchanged. Because the value is read only on the first init, later preference changes are not
 * seen here.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.LocaleList
import com.dorrolia.baseutil.log.FMLog
import java.util.Locale

object LocaleManager {
    
    private var devLanguage: String? = null
    
    private var prefs: SharedPreferences? = null
    
    private var initialized = false
    
    
    /**
     * Only the first call's context opens the preferences; later calls do nothing.
     */
    fun init(context: Context) {
        if (!initialized) {
            initialized = true
            prefs = context.getSharedPreferences("locale_language_config", Context.MODE_PRIVATE)
            devLanguage = prefs?.getString("pref_dev_language", null)
        }
    }
    

    
    fun createLocalizedContext(context: Context, language: String): Context {
        val country = Locale.getDefault().country
        val variant = Locale.getDefault().variant
        // Only the language is replaced and the default country and variant are kept, so "fr" on a
        // default of en_US gives fr_US.
        val locale = Locale(language, country, variant)
        // This also changes the process-wide default locale, not just the returned context.
        Locale.setDefault(locale)
        val config = context.resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = mutableListOf<Locale>()
            for (i in 0 until config.locales.size()) {
                localeList.add(config.locales.get(i))
            }
            
            // Put the chosen locale first so it takes priority
            if (localeList.indexOf(locale) != 0) {
                localeList.remove(locale)
                localeList.add(0, locale)
            }
            
            config.setLocales(LocaleList(*localeList.toTypedArray()))
        } else {
            config.setLocale(locale)
        }
        // Callers must use the returned context, not the original, to get resources in the chosen
        // language.
        return context.createConfigurationContext(config)
    }
    
    
    fun wrapContext(context: Context): Context {
        init(context)
        
        
        val lang = devLanguage
        if (!lang.isNullOrBlank()) {
            FMLog.debug("language=$lang")
            return createLocalizedContext(context, lang)
        }
        
        return context
    }
}
