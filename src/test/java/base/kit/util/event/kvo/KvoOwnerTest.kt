/*
 * Checks that KvoOwner.setValue writes a value under the name a field is annotated with, and calls
 * the watcher methods a KvoObserver bound to that name on that source, once per real change.
 * Watcher appends "name=value" for each call, so its list shows which notifications came and in
 * what order.
 */
package base.kit.util.event.kvo

import base.kit.util.event.kvo.binder.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KVO rules the watermark's "update" notification rests on. */
class KvoOwnerTest {
    class Source : KvoOwner() {
        @KvoFieldAnnotation(name = "a")
        var a: Any? = null

        @KvoFieldAnnotation(name = "b")
        var b: Any? = null
    }

    class Watcher {
        val seen = mutableListOf<String>()

        @KvoMethodAnnotation(name = "a", sourceClass = Source::class)
        fun onA(event: KvoEvent) {
            seen += "a=${event.value}"
        }

        @KvoMethodAnnotation(name = "b", sourceClass = Source::class)
        fun onB(event: KvoEvent) {
            seen += "b=${event.value}"
        }
    }

    @Test
    fun setValueNotifiesTheKeysObserversOnChangeUntilUnregistered() {
        val source = Source()
        val watcher = Watcher()
        val observer = KvoObserver(watcher)
        observer.register("a", source)

        source.setValue("a", 1)
        source.setValue("a", 1) // equal: no notification
        source.setValue("b", 2) // no observer registered for "b"
        assertEquals(listOf("a=1"), watcher.seen)
        // The write to "b" still lands in the field, so storing does not depend on anyone
        // watching.
        assertEquals(2, source.b)

        observer.unregister()
        // After unregister the write still lands (checked below) but onA is no longer called.
        source.setValue("a", 3)
        assertEquals(listOf("a=1"), watcher.seen)
        assertEquals(3, source.a)
    }
}
