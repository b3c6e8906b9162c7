package base.kit.util.event.kvo.binder

import base.kit.util.event.kvo.KvoEvent
import base.kit.util.event.kvo.KvoOwner
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Links the @KvoMethodAnnotation methods of target to owners. Each method takes one KvoEvent and
 * is called by reflection on the thread that changed the value.
 */
class KvoObserver(private val target: Any) {

    /**
     * Kept apart so that unbind leaves register's links in place and unregister leaves bind's.
     */
    private val bound = mutableListOf<Link>()
    private val registered = mutableListOf<Link>()

    /**
     * Links every method whose sourceClass the owner is, under each method's name; replaces the
     * owner of an earlier bind.
     */
    fun bind(owner: KvoOwner) {
        // The previous owner's links are dropped first, so binding twice never delivers one change
        // twice.
        unbind()
        link(owner, bound) { true }
    }

    fun unbind() = drop(bound)

    /** Links the methods named key whose sourceClass the owner is. */
    fun register(key: String, owner: KvoOwner) = link(owner, registered) { it.name == key }

    /**
     * Drops the links of every register call, whatever their key or owner.
     */
    fun unregister() = drop(registered)

    private inline fun link(
        owner: KvoOwner, into: MutableList<Link>, accept: (KvoMethodAnnotation) -> Boolean
    ) {
        for (method in annotatedMethods(target.javaClass)) {
            val annotation = method.getAnnotation(KvoMethodAnnotation::class.java)
            // Methods whose sourceClass the owner is not an instance of are skipped, as are those
            // accept rejects.
            if (!annotation.sourceClass.java.isInstance(owner) || !accept(annotation)) continue
            val link = Link(owner, annotation.name, target, method, annotation.priority)
            owner.addLink(link)
            into.add(link)
        }
    }

    private fun drop(links: MutableList<Link>) {
        // Each link is removed from its own owner, so links to several owners all go.
        links.forEach { it.owner.removeLink(it) }
        links.clear()
    }

    internal class Link(
        val owner: KvoOwner, val key: String, target: Any, private val method: Method,
        val priority: Int
    ) {
        // Weak, so an owner that outlives its observers (a static one) does not keep them alive.
        private val targetRef = WeakReference(target)

        fun deliver(event: KvoEvent) {
            val target = targetRef.get()
            if (target == null) {
                // A collected target unlinks itself on its first delivery. The owner's list is
                // copy-on-write, so removing during its forEach leaves that iteration unchanged.
                owner.removeLink(this)
                return
            }
            try {
                method.invoke(target, event)
            } catch (e: InvocationTargetException) {
                // The observer's own exception, as a direct call would throw it.
                throw e.targetException
            }
        }
    }

    private companion object {
        val methodCache = ConcurrentHashMap<Class<*>, List<Method>>()

        /**
         * Cached per class for the life of the process, so each class's methods are scanned and
         * made accessible only once.
         */
        fun annotatedMethods(cls: Class<*>): List<Method> = methodCache.getOrPut(cls) {
            // Framework classes hold no annotated methods, so the walk stops there (as EventBus
            // does), sparing a scan of View's methods.
            generateSequence(cls) { it.superclass }
                .takeWhile { c -> FRAMEWORK.none { c.name.startsWith(it) } }
                .flatMap { it.declaredMethods.asSequence() }
                .filter { it.isAnnotationPresent(KvoMethodAnnotation::class.java) }
                .onEach { it.isAccessible = true }
                .toList()
        }

        val FRAMEWORK = arrayOf("java.", "javax.", "android.", "androidx.", "kotlin.")
    }
}
