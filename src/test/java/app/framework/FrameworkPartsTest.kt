/*
 * Robolectric tests of ObservableList edits reported as KvoListHelper events, of the event store's
 * FlaggedValue, EventRecord and DataBundle, and of TaskScheduler order when saturated. ListWatcher
 * records each ListEvent as kind:start+count. The scheduler test saturates the scheduler with five
 * latched blockers, queues prioritised work behind them, and opens every latch in finally.
 */
package app.framework

import app.kvo.list.ObservableList
import app.task.pool.ThreadPools
import app.task.schedule.PrioritizedTask
import app.task.schedule.TaskScheduler
import app.thread.ThreadUtils
import base.kit.util.event.kvo.KvoEvent
import base.kit.util.event.kvo.KvoOwner
import base.kit.util.event.kvo.binder.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.list.KvoListHelper
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import com.dorrolia.baseutil.thread.excutor.task.NGRunnablePriority
import event.store.DataBundle
import event.store.EventRecord
import event.store.FlaggedValue
import event.store.WeakKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The event store, the observable list and the task scheduler. */
@RunWith(RobolectricTestRunner::class)
class FrameworkPartsTest {

    /**
     * A bare KvoOwner suffices: KvoListHelper calls dispatch directly, so no annotated field is
     * looked up.
     */
    class ListHost : KvoOwner()

    class ListWatcher {
        val seen = mutableListOf<String>()

        /**
         * sourceClass limits linking to ListHost owners, and name must equal the key passed to
         * register.
         */
        @KvoMethodAnnotation(name = "items", sourceClass = ListHost::class)
        fun onItems(event: KvoEvent) {
            // Every event on this key is expected to be a ListEvent; any other KvoEvent fails the
            // test here.
            val e = event as KvoListHelper.ListEvent
            seen += "${e.kind}:${e.range.start}+${e.range.count}"
        }
    }

    @Test
    fun listEditsReachTheObserver() {
        val host = ListHost()
        val watcher = ListWatcher()
        // The KvoObserver is not kept: the host holds the link, and the local watcher keeps the
        // weak target reachable.
        KvoObserver(watcher).register("items", host)
        val list = ObservableList<String>(host, "items")

        list.addAll(listOf("a", "b", "c", "d", "e"))
        list.add("f")
        list.set(0, "A")
        list.removeAll(listOf("b", "c", "f")) // two runs: b..c, then f (now at 3)
        // Removing through the iterator after next() drops A, the first element of A,d,e.
        list.listIterator().apply { next(); remove() }
        // The reset range is the new size, 0+2, whatever was there before.
        list.replaceContents(listOf("x", "y"))
        list.clear()

        val inserted = KvoListHelper.KIND_INSERTED
        val removed = KvoListHelper.KIND_REMOVED
        assertEquals(
            listOf(
                "$inserted:0+5", "$inserted:5+1", "${KvoListHelper.KIND_CHANGED}:0+1",
                "$removed:1+2", "$removed:3+1", "$removed:0+1", "${KvoListHelper.KIND_RESET}:0+2", "$removed:0+2"
            ),
            watcher.seen
        )
        assertTrue(list.isEmpty())
    }

    @Test
    fun eventRecordFlagsAndBundles() {
        // 3 (binary 11) has the lowest bit set and 2 (binary 10) does not.
        assertTrue(FlaggedValue("done", 3).isFlagOneSet)
        assertFalse(FlaggedValue("done", 2).isFlagOneSet)
        // equal by value alone, null values too, and equal values hash alike
        assertEquals(FlaggedValue("done", 1), FlaggedValue("done", 2))
        assertEquals(FlaggedValue("done", 1).hashCode(), FlaggedValue("done", 2).hashCode())
        assertFalse(FlaggedValue(null, 1) == FlaggedValue("done", 1))
        assertEquals(FlaggedValue(null, 1), FlaggedValue(null, 2))

        val event = Any()
        val record = EventRecord(WeakKey(event), FlaggedValue("done", 1), true)
        assertEquals(WeakKey(event), record.key)
        assertFalse(record.hasRefFlagOne())
        record.refCount.incrementAndGet()
        assertTrue(record.hasRefFlagOne())

        record.put("a", 1)
        record.bundle.flags = 1
        // The merge is expected to OR the flags, 1 | 4 = 5, and append the other items after
        // these, giving [1, 2].
        record.merge(DataBundle().apply { put("b", 2); flags = 4 })
        assertEquals(5, record.bundle.flags)
        assertEquals(2, record.get<Int>("b"))
        assertEquals(listOf<Any>(1, 2), record.bundle.items)
    }

    /**
     * Wraps body in a PrioritizedTask of type OTHER at the given priority.
     */
    private fun task(priority: NGRunnablePriority, body: () -> Unit) =
        object : PrioritizedTask(NGRunnableEnum.OTHER, priority) {
            override fun run() = body()
        }

    /**
     * Polls every 10 ms for up to 10 s, then asserts, so a timeout fails instead of hanging.
     */
    private fun waitUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(what())
    }

    @Test
    fun saturatedSchedulerRunsHigherBeforeLowerAndDropsNull() {
        val scheduler = TaskScheduler.getInstance()
        // The start's own task may be handed out before it is counted: idle twice in a row.
        waitUntil { scheduler.runningCount == 0 && scheduler.queue.isEmpty() && Thread.sleep(50) == Unit && scheduler.runningCount == 0 }
        val gates = List(5) { CountDownLatch(1) }
        val started = Collections.synchronizedSet(mutableSetOf<Int>())
        val order = Collections.synchronizedList(mutableListOf<String>())
        try {
            gates.forEachIndexed { i, gate ->
                ThreadUtils.execute(task(NGRunnablePriority.NORMAL) { started += i; gate.await(20, TimeUnit.SECONDS) })
            }
            // All five count as running with the scheduler queue empty; at most corePoolSize have
            // started, the rest wait in the pool.
            waitUntil { scheduler.runningCount == 5 && scheduler.queue.isEmpty() && started.size == minOf(5, ThreadPools.corePoolSize) }

            // LOWER is handed in before HIGHER, so running HIGHER first shows that priority, not
            // arrival, decides.
            val lower = task(NGRunnablePriority.LOWER) { order.add("lower") }
            ThreadUtils.execute(lower)
            ThreadUtils.execute(task(NGRunnablePriority.HIGHER) { order.add("higher") })
            // A null task is expected to be dropped rather than queued.
            ThreadUtils.execute(null)
            assertTrue(scheduler.queue.none { it.task == null })
            // The saturated dispatcher keeps taking the head and putting it back; once LOWER is
            // seen back in the queue, it no longer holds one taken before HIGHER came.
            waitUntil { scheduler.queue.any { it.task === lower } }

            // Blockers still queued in the pool pass straight through; then one running blocker
            // frees one slot and one thread, which runs the pool's queue in the order handed out.
            gates.filterIndexed { i, _ -> i !in started }.forEach { it.countDown() }
            gates[started.first()].countDown()
            // Only the first entry is checked here, while the other started blockers may still
            // hold threads.
            waitUntil { order.isNotEmpty() }
            assertEquals("higher", order.first())
        } finally {
            // Opens every gate even on failure, so no blocker keeps a pool thread for later tests.
            gates.forEach { it.countDown() }
        }
        waitUntil { order.size == 2 }
        assertEquals(listOf("higher", "lower"), order)
    }
}
