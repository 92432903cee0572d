// Stand-in for the draralio content SDK's executor (not in the sources): a job that runs its code on the thread it is given, after its delay, again and again when it loops.
package com.draralio.sdk.common.executor.handler;

import com.draralio.sdk.common.executor.Dispatcher;

public class JobNew implements Runnable {

    private final Runnable code;
    private Dispatcher dispatcher;
    private boolean loop;
    private long delayTime;
    private IHandlerThread thread;

    private JobNew(Runnable code) {
        this.code = code;
    }

    public static JobNew obtain(Runnable code) {
        return new JobNew(code);
    }

    public JobNew dispatch(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public JobNew loop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public JobNew delayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public JobNew handlerThread(IHandlerThread thread) {
        this.thread = thread;
        return this;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public long getDelayTime() {
        return delayTime;
    }

    @Override
    public void run() {
        code.run();
        if (loop) {
            thread.execute(this);
        }
    }
}
