// Stand-in for the draralio content SDK's executor (not in the sources): what YLCoroutineScopeNew offers.
package com.draralio.sdk.common.executor.handler;

import com.draralio.sdk.common.executor.Dispatcher;

public interface YLCoroutineContextNew {

    JobNew executeTime(Dispatcher dispatcher, JobNew job, long delayTime);

    JobNew executeTime(Dispatcher dispatcher, Runnable code, long delayTime);

    JobNew executeDelay(Dispatcher dispatcher, Runnable code, long delayTime);

    JobNew executeJobs(Dispatcher dispatcher, Runnable... task);

    JobNew execute(Dispatcher dispatcher, Runnable code);

    IHandlerThread getThreadHandler(Dispatcher dispatcher);

    void clear();
}
