/*
 * Runnable base that holds a PrioritizedTask and offers onFinished, a no-op here, as a hook that
 * receives the task's start time.
 */
package app.task.schedule;

import app.task.api.TaskTag;

public abstract class BaseTask implements Runnable {
    public static TaskTag defaultTag = new TaskTag() {
    };

    public PrioritizedTask task;

    public BaseTask(PrioritizedTask task) {
        this.task = task;
    }

    public void onFinished(long startTimestamp) {

    }
}
