/*
 * Creates the pool's worker threads, naming each with a counter that starts at 1 and rises by one
 * per thread, and logs every creation with fixed size values.
 */
package app.taskpool;

import util.RecyclerViewUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂类，负责创建新的线程
 */
public final class TaskThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        RecyclerViewUtils.logWithTag("newThread create coreSize=" + 4 + " kat=" + 2, "TaskHelper");
        return new Thread(r, "MspTaskHelper NEW #" + threadNumber.getAndIncrement());
    }
}
