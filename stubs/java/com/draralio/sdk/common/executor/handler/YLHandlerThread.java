// Stand-in for the draralio content SDK's executor (not in the sources): a HandlerThread that runs the jobs given to it, asks its listener for the next one whenever its queue goes idle, and reports its death once it has quit.
package com.draralio.sdk.common.executor.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class YLHandlerThread extends HandlerThread implements IHandlerThread {

    private final boolean core;
    private volatile boolean idle = true;
    private volatile boolean running = true;
    private volatile OnHandlerThreadListener listener;
    private Handler handler;

    public YLHandlerThread(String name, boolean core) {
        super(name);
        this.core = core;
    }

    /** The thread starts once it has someone to ask for jobs. */
    public void setOnHandlerThreadListener(OnHandlerThreadListener listener) {
        this.listener = listener;
        if (getState() == State.NEW) {
            start();
        }
    }

    @Override
    protected void onLooperPrepared() {
        Looper.myQueue().addIdleHandler(() -> {
            idle = true;
            if (running && listener != null) {
                listener.onIdle(this);
            }
            return true;
        });
    }

    @Override
    public void run() {
        super.run();
        running = false;
        if (listener != null) {
            listener.onDeath(this);
        }
    }

    @Override
    public void execute(JobNew job) {
        idle = false;
        getThreadHandler().postDelayed(job, job.getDelayTime());
    }

    @Override
    public boolean isIdle() {
        return idle;
    }

    @Override
    public boolean isRunning() {
        return running && isAlive();
    }

    @Override
    public boolean isCore() {
        return core;
    }

    @Override
    public boolean quit() {
        running = false;
        return super.quit();
    }

    @Override
    public synchronized Handler getThreadHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }
}
