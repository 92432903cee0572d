/*
 * Checks that YLCoroutineScopeNew.instance runs a job given to it with Dispatcher.IO on one of its
 * own threads, whose names start with "YLCoroutineScope:". The latch lets the test wait up to five
 * seconds for the job, failing rather than hanging. The atomic reference carries the worker's
 * thread name back to the test thread.
 */
package com.draralio.sdk.common.executor.handler;

import static org.junit.Assert.assertTrue;

import com.draralio.sdk.common.executor.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class YLCoroutineScopeNewTest {

    @Test
    public void runsAJobGivenToItOnOneOfItsThreads() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();
        YLCoroutineScopeNew.instance.execute(Dispatcher.IO, () -> {
            thread.set(Thread.currentThread().getName());
            ran.countDown();
        });

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(thread.get(), thread.get().startsWith("YLCoroutineScope:"));
    }
}
