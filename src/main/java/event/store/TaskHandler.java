package event.store;

/**
 * Returning false means the runnable was not queued.
 */
public interface TaskHandler {
    /**
     * 提交任务到对应的工作handler;
     *
     * @return true - 投递任务成功，否则失败
     */
    boolean post(Runnable runnable);
}
