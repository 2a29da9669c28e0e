/*
 * Thread factory that names each thread ThreadFactoryBuilder_<name>_<n>, with n counting from 1
 * per factory, and marks each thread daemon.
 */
package com.evlalor.mims.mimsapp;

import java.util.concurrent.ThreadFactory;

/**
 * 给打印用的线程起名（name_序号）的线程工厂。
 */
public class ThreadFactoryBuilder implements ThreadFactory {

    private final String name;
    private int counter = 1;

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    /**
     * synchronized stops two threads created at the same moment from getting the same number.
     */
    @Override
    public synchronized Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ThreadFactoryBuilder_" + name + "_" + counter);
        counter++;
        // 后台线程，不拦住进程退出
        thread.setDaemon(true);
        return thread;
    }
}
