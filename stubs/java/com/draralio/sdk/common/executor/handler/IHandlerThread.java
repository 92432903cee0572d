// Stand-in for the draralio content SDK's executor (not in the sources): a thread that runs jobs through its Handler and tells its listener when it is idle or gone.
package com.draralio.sdk.common.executor.handler;

import android.os.Handler;

public interface IHandlerThread {

    interface OnHandlerThreadListener {
        /** Returns true when a waiting job was given to t. */
        boolean onIdle(IHandlerThread t);

        void onDeath(IHandlerThread t);
    }

    void execute(JobNew job);

    boolean isIdle();

    boolean isRunning();

    boolean isCore();

    boolean quit();

    Handler getThreadHandler();
}
