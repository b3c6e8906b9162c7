package base.kit.util.event.kvo

/**
 * One change of key on source; value is the new value. The same event goes to every observer of
 * the key in turn.
 */
open class KvoEvent(val source: KvoOwner, val key: String, val value: Any?) {
    /** Set by an observer that dealt with the change, so later observers may skip it. */
    var isHandled: Boolean = false
}
