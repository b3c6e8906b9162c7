/*
 * An immutable tag and content pair; the data class gives value equality.
 */
package app.core.util.log

data class LogEntry(val tag: String, val content: String)
