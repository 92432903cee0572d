/*
 * Reads the device OAID from the MSA identifier SDK purely through reflection. getOAID creates a
 * new one-count latch, starts getOAIDReflect with three attempts, and waits up to 1500 ms. The
 * latch is released by the proxy listener's callback, by a background thread after 1500 ms, or
 * when retries run out. The value comes back through the static oaid field, and a failed attempt
 * rewrites the shared class-name fields that the handler also reads.
 */
package com.bravavik.fox_oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FoxBaseOAIDUtils {

    public static final String TAG = "FoxBaseOAIDUtils";
    /**
     * Cached result: while it is non-empty, getOAID returns it without touching the SDK.
     */
    public static String oaid = "";
    /**
     * getOAIDReflect and the handler count this down, so getOAID must create it before they run.
     */
    public static CountDownLatch countDownLatch;
    public static String IIdentifierListener = "com.bun.miitmdid.core.IIdentifierListener";
    public static String IdSupplier = "com.bun.miitmdid.supplier.IdSupplier";

    public static String getOAID(Context context) {
        try {
            countDownLatch = new CountDownLatch(1);
            if (TextUtils.isEmpty(oaid)) {
                if(TextUtils.isEmpty(oaid)){
                    getOAIDReflect(context, 3);
                    try {
                        // Returns on the first countdown or after 1500 ms, whichever comes first,
                        // so oaid may still be empty here.
                        countDownLatch.await(1500, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        // Thread was interrupted
                    }
                    return oaid;
                }else{
                    return oaid;
                }
            } else {
                return oaid;
            }

        } catch (Exception e) {
            return "";
        }
    }

    // tries up to i times, switching to the alternative MSA SDK class names after a failure
    public static void getOAIDReflect(Context context, int i) {
        if (i <= 0) {
            return;
        }
        try {
            if (!IdSupplier.equals("com.bun.miitmdid.interfaces.IdSupplier")) {
                Class<?> aClass = Class.forName("com.bun.miitmdid.core.JLibrary");
                Method InitEntry = aClass.getDeclaredMethod("InitEntry", Context.class);
                InitEntry.invoke(null, context);
            }
            Class<?> aClass2 = Class.forName(IIdentifierListener);
            IdentifyListenerHandler handler = new IdentifyListenerHandler();
            Object proxy = Proxy.newProxyInstance(context.getClassLoader(), new Class[]{aClass2}, handler);
            Class<?> sdkHelper = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            Method initSdk = sdkHelper.getDeclaredMethod("InitSdk", Context.class, boolean.class, aClass2);
            // The SDK calls back on this proxy, which routes into IdentifyListenerHandler.invoke.
            int errCode = (int) initSdk.invoke(null, context, true, proxy);
            // Any other code retries with one fewer attempt, and this path still starts the timer
            // thread below.
            if (errCode != 1008614) {
                i--;
                getOAIDReflect(context, i);
                if (i == 0) {
                    countDownLatch.countDown();
                }
            }
            // Each call that reaches this point starts its own thread; countdowns past zero leave
            // the latch unchanged.
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(1500);
                    }catch (InterruptedException e){
                        //do nothing
                    }

                    countDownLatch.countDown();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception, such as a missing class, switches to the com.bun.supplier names, or to
            // the interfaces names when i is 1. These names stay in the static fields for later
            // calls.
            IIdentifierListener = "com.bun.supplier.IIdentifierListener";
            IdSupplier = "com.bun.supplier.IdSupplier";
            if (i == 1) {
                IIdentifierListener = "com.bun.miitmdid.interfaces.IIdentifierListener";
                IdSupplier = "com.bun.miitmdid.interfaces.IdSupplier";
            }
            i--;
            getOAIDReflect(context, i);
            if (i == 0) {
                countDownLatch.countDown();
            }
        }
    }

    public static class IdentifyListenerHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if ("OnSupport".equals(method.getName())) {
                    if ((boolean) args[0]) {
                        Class<?> loaderInvoke = Class.forName(IdSupplier);
                        Method getOAID = loaderInvoke.getDeclaredMethod("getOAID");
                        // The supplier in args[1] is read through whichever IdSupplier name is
                        // current when the callback arrives.
                        oaid = (String) getOAID.invoke(args[1]);
                        TextUtils.isEmpty(oaid);
                    }
                    // Counted down whether or not support is reported, so getOAID stops waiting
                    // before its timeout.
                    countDownLatch.countDown();
                }
            } catch (Exception e) {
                countDownLatch.countDown();
            }
            return null;
        }
    }
}
