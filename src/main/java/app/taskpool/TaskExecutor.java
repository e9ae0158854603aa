/*
 * Runs background tasks on one shared ThreadPoolExecutor, created lazily by the first call to
 * execute and held in a static volatile field; worker threads come from TaskThreadFactory.
 */
package app.taskpool;

import util.RecyclerViewUtils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池类，负责执行任务
 */
public final class TaskExecutor {
    public static volatile ThreadPoolExecutor executor;

    static {
        try {
            if (executor != null) {
                executor.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable e) {
            RecyclerViewUtils.log(String.valueOf(e));
        }
    }

    /**
     * 通过线程池执行任务
     *
     * @param command 所属任务
     */
    //当线程数小于核心线程数时，创建线程。
    //当线程数大于等于核心线程数，且任务队列未满时，将任务放入任务队列。
    //当线程数大于等于核心线程数，且任务队列已满
    // 若线程数小于最大线程数，创建线程
    // 若线程数等于最大线程数，抛出异常，拒绝任务
    public static void execute(Runnable command) {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                // Rechecked under the class lock so that callers racing past the first check build
                // only one pool.
                if (executor == null) {
                    executor = new ThreadPoolExecutor(
                            4,
                            32,
                            2,
                            TimeUnit.SECONDS,
                            new LinkedBlockingDeque<>(),
                            new TaskThreadFactory());
                    // Core threads also expire after two idle seconds, so a pool with no work
                    // drops to zero threads.
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        executor.execute(command);
    }
}
