/*
 * Runs work off the main thread and hands the results back on it, using two static thread pools
 * that every presenter shares. asyncSupply runs a Supplier on the cached pool, then posts the
 * value through runOnUiThread to a Consumer, which checks the released flag before calling it.
 * release() stops no running work and shuts down no pool: it only stops delivery.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread and hands the result back on it. Once released, results still
 * running are dropped instead of delivered.
 */
public class BasePresenter implements Releasable {

    /**
     * Private and static, so the pools outlive any one presenter and are never shut down by this
     * class.
     */
    private static final ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * At least two threads even on a one-core device: with 1 processor the pool gets max(2, 1) = 2
     * threads.
     */
    private static final ExecutorService CPU_EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    /**
     * Written by release() and read in the main-thread callback; volatile makes the write seen
     * there.
     */
    public volatile boolean released = false;

    public interface Supplier<T> {
        T get();
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    /**
     * supplier.get() runs on a worker thread, consumer.accept() on the main thread; a supplier that
     * throws hands null to the consumer.
     */
    public <T> void asyncSupply(final Supplier<T> supplier, final Consumer<T> consumer) {
        CACHED_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = supplier.get();
                } catch (RuntimeException e) {
                    LogUtils.logException(e);
                }
                final T value = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked at delivery, not at submit, so a release() that lands while the
                        // supplier is still running drops the result.
                        if (!released) consumer.accept(value);
                    }
                });
            }
        });
    }

    public void executeCpu(Runnable runnable) {
        CPU_EXECUTOR.execute(runnable);
    }

    public Executor getCachedExecutor() {
        return CACHED_EXECUTOR;
    }

    public void runOnUiThread(Runnable runnable) {
        TaskUtils.runOnUiThread(runnable);
    }

    @Override
    public void release() {
        released = true;
    }
}
