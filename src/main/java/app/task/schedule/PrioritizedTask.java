package app.task.schedule;

import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnablePriority;

/**
 * Runnable ordered by priority value, so a priority queue takes the lowest value first.
 */
public abstract class PrioritizedTask implements Runnable, Comparable<PrioritizedTask> {
    public String label = "";

    public NGRunnableEnum category = NGRunnableEnum.OTHER;

    public NGRunnablePriority priority = NGRunnablePriority.NORMAL;

    public PrioritizedTask(NGRunnableEnum type) {
        this(type, NGRunnablePriority.NORMAL);
    }

    @Override
    public int compareTo(PrioritizedTask another) {
        // Any task sorts after null.
        if (another == null) {
            return 1;
        }
        // A higher value() sorts first, so the queue hands out higher priorities before lower
        // ones; category and label play no part.
        return another.priority.value() - priority.value();
    }

    public PrioritizedTask(NGRunnableEnum category, NGRunnablePriority priority) {
        this.category = category;
        this.priority = priority;
    }
}
