/*
 * Runs submitted PrioritizedTasks on ThreadUtils' executor, highest priority first, with at most
 * five running at once. The constructor starts a single worker thread that takes entries from the
 * priority queue. acquire raises runningCount after each hand-off, and QueuedTask.run lowers it
 * through release when the task ends. getInstance creates the scheduler, and so its worker, on the
 * first call.
 */
package app.task.schedule;

import app.thread.ThreadUtils;

import java.util.concurrent.PriorityBlockingQueue;

public class TaskScheduler implements Runnable{

    /**
     * Tasks handed to the executor and not yet finished; it is changed only under the instance
     * lock.
     */
    public int runningCount = 0;

    /**
     * take() returns the task with the highest priority value first.
     */
    public PriorityBlockingQueue<QueuedTask> queue = new PriorityBlockingQueue<QueuedTask>();

    public Thread worker;

    public static TaskScheduler instance;

    public TaskScheduler() {
        worker = new Thread(this);
        worker.start();
    }

    public synchronized static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }

        return instance;
    }

    public synchronized void release() {
        runningCount--;
    }

    public synchronized void acquire() {
        runningCount++;
    }

    public void submit(PrioritizedTask task) {
        // A null task is dropped without notice.
        if (task == null) {
            return;
        }

        queue.offer(new QueuedTask(task));
    }

    @Override
    public void run() {
        while (true) {

            try {
                QueuedTask runnable = queue.take();
                if (runnable == null) {
                    continue;
                }

                // at most 5 tasks run at once; others go back into the queue
                if (runningCount >= 5) {
                    // Re-offering puts the entry back in priority order, so the next take can
                    // return it again straight away.
                    queue.offer(runnable);
                    continue;
                }

                ThreadUtils.getExecutor().execute(runnable);
                // acquire comes after execute returns, so if execute throws, the empty catch skips
                // it and the count stays unchanged.
                acquire();
            } catch (Exception ex) {

            }
        }
    }
}
