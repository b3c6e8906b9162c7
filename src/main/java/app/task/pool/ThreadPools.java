/*
 * Keeps one lazily built, process-wide ThreadPoolExecutor sized from the CPU count, with named,
 * non-daemon, normal-priority threads. getExecutor builds the pool under the class lock on its
 * first call and returns that same pool afterwards. createExecutor makes a new pool on every call,
 * and every such pool shares the one static workQueue.
 */
package app.task.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public static ExecutorService executor;
    public final static int cpuCount;
    public final static int corePoolSize;
    public final static int maxPoolSize;

    /**
     * Unbounded queue: once the core threads are busy, further tasks wait here instead of starting
     * extra threads.
     */
    public final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

    static {
        // With 4 processors, corePoolSize is 5 and maxPoolSize is 9.
        cpuCount = Runtime.getRuntime().availableProcessors();
        corePoolSize = cpuCount + 1;
        maxPoolSize = cpuCount * 2 + 1;
    }

    public synchronized static ExecutorService getExecutor() {
        if (executor == null) {
            executor = createExecutor();
        }

        return executor;
    }

    public static ExecutorService createExecutor() {
        // Threads above the core size end after 1 second idle.
        return new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, workQueue, new PoolThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * poolCounter numbers each factory, threadCounter counts threads across all factories, and
     * threadIndex counts threads within one factory. For example, the second factory's third
     * thread, if it is the seventh thread overall, is named
     * pool-id-2-thread-id-3-total-thread-num-7.
     */
    public static class PoolThreadFactory implements ThreadFactory {

        public final static AtomicInteger poolCounter = new AtomicInteger(1);

        public final static AtomicInteger threadCounter = new AtomicInteger(1);

        public final AtomicInteger threadIndex = new AtomicInteger(1);

        public final ThreadGroup group;
        public final String poolName;

        public PoolThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, otherwise the group
            // of the thread that builds the factory.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread()
                    .getThreadGroup();
            poolName = "pool-id-" + poolCounter.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 keeps the VM default. Daemon status and priority are inherited from the
            // creating thread, so the steps below reset them to non-daemon and NORM_PRIORITY.
            Thread thread = new Thread(group, r, poolName + "-thread-id-" + threadIndex.getAndIncrement() + "-total-thread-num-" + threadCounter.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
