/*
 * Sends custom analytics events to Umeng's MobclickAgent with the application context; the
 * two-argument form attaches one string value.
 */
package app.framework.core.ui.track

import app.runtime.AppRuntime
import com.umeng.analytics.MobclickAgent

/**
 * Custom analytics events, handed on to Umeng.
 */
object EventReporter {

    fun report(id: String) {
        MobclickAgent.onEvent(AppRuntime.instance.applicationContext, id)
    }

    fun report(id: String, value: String) {
        MobclickAgent.onEvent(AppRuntime.instance.applicationContext, id, value)
    }
}
