// Stand-in for the draralio content SDK's executor (not in the sources): where a job runs, on the main thread or on a pooled handler thread.
package com.draralio.sdk.common.executor;

public enum Dispatcher {
    MAIN, IO
}
