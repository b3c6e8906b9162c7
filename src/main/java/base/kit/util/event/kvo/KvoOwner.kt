package base.kit.util.event.kvo

import base.kit.util.event.kvo.binder.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Publishes changes of its subclass's @KvoFieldAnnotation fields to the observers linked by
 * KvoObserver.
 */
open class KvoOwner {

    // Copy-on-write, so an observer may unregister while an event is being delivered.
    private val kvoLinks = ConcurrentHashMap<String, CopyOnWriteArrayList<KvoObserver.Link>>()

    /**
     * Sets the field annotated with name = key and notifies the observers of key; a value equal
     * to the current one changes nothing.
     */
    fun setValue(key: String, value: Any?) {
        // Throws IllegalArgumentException when no field carries key; the class chain is searched
        // on every call.
        val field = findField(key)
        // Values are compared with equals, so an equal new value sends no event.
        if (field.get(this) == value) return
        field.set(this, value)
        dispatch(key, KvoEvent(this, key, value))
    }

    /** Delivers event to every observer of key, on the calling thread. */
    fun dispatch(key: String, event: KvoEvent) {
        kvoLinks[key]?.forEach { it.deliver(event) }
    }

    @Synchronized
    internal fun addLink(link: KvoObserver.Link) {
        val links = kvoLinks.getOrPut(link.key) { CopyOnWriteArrayList() }
        // Higher priority first; equal priorities keep the order they were linked in.
        val index = links.indexOfFirst { it.priority < link.priority }
        // E.g. with priorities [5, 3, 3], a new 3 finds no lower one (-1) and goes last; a new 4
        // goes at index 1.
        links.add(if (index < 0) links.size else index, link)
    }

    @Synchronized
    internal fun removeLink(link: KvoObserver.Link) {
        kvoLinks[link.key]?.remove(link)
    }

    private fun findField(key: String): Field {
        var cls: Class<*> = javaClass
        // Stops at KvoOwner, so its own fields are never searched; the first match from the
        // subclass upward wins.
        while (cls != KvoOwner::class.java) {
            for (field in cls.declaredFields) {
                if (field.getAnnotation(KvoFieldAnnotation::class.java)?.name == key) {
                    field.isAccessible = true
                    return field
                }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("${javaClass.name} has no @KvoFieldAnnotation(name = \"$key\")")
    }
}
