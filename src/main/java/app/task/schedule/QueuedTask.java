/*
 * Queue entry that is ordered by its wrapped task's priority. When run, it executes the task,
 * calls onFinished with the start time, and then releases a scheduler slot.
 */
package app.task.schedule;

public class QueuedTask extends BaseTask implements Comparable<BaseTask>{

    public QueuedTask(PrioritizedTask task) {
        super(task);
    }


    @Override
    public int compareTo(BaseTask another) {
        if (another == null) {
            return 1;
        }
        return task.compareTo(another.task);
    }

    @Override
    public void run() {
        try {
            long startTime = System.currentTimeMillis();
            if (task != null) {
                task.run();
            }
            onFinished(startTime);
        } finally {
            // Done in finally, so a task that throws still lowers the scheduler's running count.
            TaskScheduler.getInstance().release();
        }
    }
}
