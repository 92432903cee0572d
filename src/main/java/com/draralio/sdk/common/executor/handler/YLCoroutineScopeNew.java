/*
 * Runs Runnable jobs either on a shared main-thread handler or on a pool of handler threads capped
 * at seven, and queues a job when no worker is free. Each execute variant sets up a JobNew
 * (dispatcher, loop flag, delay) and passes it to doExecute. doExecute asks getThreadHandler for
 * an idle, running pooled thread; if there is none, it appends the job to the shared FIFO queue.
 * Threads built by createThread report back through onIdle, which hands them the oldest queued
 * job, and through onDeath, which lowers the thread count. The pool, queue and counter are static,
 * so every instance shares them.
 */
package com.draralio.sdk.common.executor.handler;

import com.draralio.sdk.common.executor.Dispatcher;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class YLCoroutineScopeNew implements YLCoroutineContextNew, IHandlerThread.OnHandlerThreadListener {

    public final String TAG = "YL_COMMON_COROUTINE";

    /**
     * Number of core threads. Threads created while runningCount is below this value are marked
     * core and stay alive when idle; later threads quit once the queue is empty.
     */
    public final int MAX_COUNT = 4;

    /**
     * Holds only core threads. Its monitor also guards the runningCount changes made in
     * getThreadHandler and onDeath.
     */
    public static final ArrayList<IHandlerThread> threadPool = new ArrayList<>();
    /**
     * Counts core and non-core threads alike. It is raised in getThreadHandler and lowered in
     * onDeath, both under the threadPool lock.
     */
    public static volatile int runningCount = 0;
    /**
     * Pending jobs in arrival order, guarded by their own monitor. doExecute adds to the back and
     * onIdle takes from the front.
     */
    public static final LinkedList<JobNew> jobs = new LinkedList<>();

    public static final MainHandlerThread mainHandler = new MainHandlerThread();
    public static volatile YLCoroutineContextNew instance = new YLCoroutineScopeNew();

    public YLCoroutineScopeNew() {

    }
    /**
     * 执行定时任务
     */
    @Override
    public JobNew executeTime(Dispatcher dispatcher, JobNew job, long delayTime) {
        JobNew jn = job.dispatch(dispatcher).loop(true).delayTime(delayTime);
        doExecute(jn);
        return job;
    }

    /**
     * 循环执行任务
     */
    @Override
    public JobNew executeTime(Dispatcher dispatcher, Runnable code, long delayTime) {
        JobNew job = JobNew.obtain(code).dispatch(dispatcher).loop(true).delayTime(delayTime);
        doExecute(job);
        return job;
    }

    /**
     * 执行延时任务
     */
    @Override
    public JobNew executeDelay(Dispatcher dispatcher, Runnable code, long delayTime) {
        JobNew job = JobNew.obtain(code).dispatch(dispatcher).loop(false).delayTime(delayTime);
        doExecute(job);
        return job;
    }

    /**
     * 执行一组任务
     */
    @Override
    public JobNew executeJobs(Dispatcher dispatcher, Runnable... task) {
        return null;
    }

    /**
     * 普通执行一个任务
     */
    @Override
    public JobNew execute(Dispatcher dispatcher, Runnable code) {
        JobNew job = JobNew.obtain(code).dispatch(dispatcher);
        doExecute(job);
        return job;
    }

    private void addToJobQueue(JobNew job) {
        synchronized (jobs) {
            jobs.addLast(job);
        }
    }

    /**
     * A null thread means no worker was free, so the job waits in the queue until some thread
     * reports idle.
     */
    private void doExecute(JobNew job) {
        IHandlerThread thread = getThreadHandler(job.getDispatcher());
        if (thread != null) {
            thread.execute(job.handlerThread(thread));
        } else {
            addToJobQueue(job);
            LogUtils.error(TAG, "没有空闲的线程来执行了～该任务将被延后");
        }
    }

    @Override
    public IHandlerThread getThreadHandler(Dispatcher dispatcher) {
        // MAIN jobs always go to the single main handler and bypass the pool and the counter.
        if (dispatcher == Dispatcher.MAIN) {
            return mainHandler;
        }

        IHandlerThread availableThread = null;
        synchronized (threadPool) {
            for (int i = 0; i < threadPool.size(); i++) {
                IHandlerThread thread = threadPool.get(i);
                synchronized (threadPool.get(i)) {
                    if (thread.isIdle() && thread.isRunning()) {
                        availableThread = thread;
                        LogUtils.error(TAG, "线程复用：" + ((Thread) thread).getName());
                        break;
                    }
                }
            }

            // When no pooled thread is free, a new thread may be started, but it is not returned.
            // The caller still queues the job, and the new thread takes it when it reports idle
            // through onIdle.
            if (availableThread == null) {
                // Example: for runningCount 0 to 3, createThread runs before the increment. This
                // gives names YLCoroutineScope:0 to :3 with core true, and these threads are added
                // to the pool.
                if (runningCount < MAX_COUNT) {
                    YLHandlerThread newThread = createThread();
                    LogUtils.error(TAG, "线程创建-核心线程：" + runningCount + "  " + newThread.getName());
                    threadPool.add(newThread);
                    runningCount++;
                } else if (runningCount < 7) {
                    runningCount++;
                    YLHandlerThread newThread = createThread();
                    LogUtils.error(TAG, "线程创建-非核心线程：" + runningCount + "  " + newThread.getName());
                } else {
                    LogUtils.error(TAG, "等着吧，当前任务已经饱和：" + runningCount);
                }
            }
        }
        return availableThread;
    }

    @Override
    public boolean onIdle(IHandlerThread t) {
        synchronized (jobs) {
            LogUtils.error(TAG, "线程空闲：" + ((Thread) t).getName());
            // jobs取一个任务来执行
            if (jobs.isEmpty()) {
                if (!t.isCore()) {
                    t.quit();
                }
                return false;
            }
            JobNew job = jobs.removeFirst();
            job.handlerThread(t);
            t.execute(job.handlerThread(t));
            return true;
        }
    }

    @Override
    public void onDeath(IHandlerThread t) {
        // For non-core threads the remove finds nothing, since they were never added, but the
        // count drops for every dying thread and frees a slot for a new one.
        synchronized (threadPool) {
            threadPool.remove(t);
            runningCount--;
            LogUtils.error(TAG, "线程死亡：   " + runningCount);
        }
    }

    private YLHandlerThread createThread() {
        // The name and core flag come from the current runningCount, so they depend on whether the
        // caller has already incremented it.
        YLHandlerThread thread = new YLHandlerThread("YLCoroutineScope:" + runningCount, runningCount < MAX_COUNT);
        thread.setOnHandlerThreadListener(this);
        return thread;
    }

    @Override
    public void clear() {
        // Drops every queued job, then removes all pending callbacks and messages from the
        // handlers of pooled threads. Handlers of non-core threads and of the main handler are
        // left as they are.
        synchronized (jobs) {
            jobs.clear();
        }
        synchronized (threadPool) {
            for (IHandlerThread t : threadPool) {
                t.getThreadHandler().removeCallbacksAndMessages(null);
            }
        }
    }
}
