package lib.core.ui.config.setup

import android.content.Context

object UiConfig {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    fun init(context: Context) {
        // The application context, so holding it never leaks an activity.
        this.context = context.applicationContext
    }
}
