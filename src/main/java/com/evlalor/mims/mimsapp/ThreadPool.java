/*
 * Lazily created singleton that runs printing tasks one at a time on a single daemon worker, in
 * the order they were added; getInstantiation is synchronized so concurrent first callers share
 * one instance.
 */
package com.evlalor.mims.mimsapp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印的后台任务：串行任务按加入的顺序一个接一个在同一个后台线程上执行（连接、发送打印数据）。
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    /**
     * There is one worker, so a slow task delays every task queued after it.
     */
    private final ExecutorService serialExecutor =
            Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool"));

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    /** 加入串行任务：前一个做完才做下一个 */
    public void addSerialTask(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
