package lib.core.ui.config.helper

/**
 * enabled is a plain field, not volatile, so set it before other threads read it.
 */
object ConfigHelper {
    // Set at start from the debug flag; nothing reads it yet.
    var enabled: Boolean = false
}
