// Stand-in for the draralio content SDK's executor (not in the sources): runs jobs on the main thread's Handler.
package com.draralio.sdk.common.executor.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerThread implements IHandlerThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(JobNew job) {
        handler.postDelayed(job, job.getDelayTime());
    }

    @Override
    public boolean isIdle() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public boolean isCore() {
        return true;
    }

    /** The main thread's looper cannot quit. */
    @Override
    public boolean quit() {
        return false;
    }

    @Override
    public Handler getThreadHandler() {
        return handler;
    }
}
