// Stand-in for the game container's command-module base (the host program is not rebuilt): a module takes its container and game config from the page that makes it, answers on the main thread, and the container calls its commands by name through invoke.
package com.vallavan.lib.leto.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public abstract class AbsModule {

    public final Handler HANDLER = new Handler(Looper.getMainLooper());
    public Context mContext;
    public ILetoContainer mLetoContainer;
    public AppConfig _appConfig;

    public AbsModule(Context context) {
        mContext = context;
        mLetoContainer = context instanceof ILetoContainer ? (ILetoContainer) context
                : ((ILetoContainerProvider) context).getLetoContainer();
        _appConfig = mLetoContainer.getAppConfig();
    }

    public AbsModule(ILetoContainer container) {
        mContext = container.getLetoContext();
        mLetoContainer = container;
        _appConfig = container.getAppConfig();
    }

    public ILetoContainer getLetoContainer() {
        return mLetoContainer;
    }

    /**
     * Runs the command that apiName names ("DownloadTask_create" runs create) when the module's
     * LetoApi lists it.
     */
    public void invoke(String apiName, String params, IApiCallback callback) throws ReflectiveOperationException {
        if (!Arrays.asList(getClass().getAnnotation(LetoApi.class).names()).contains(apiName)) {
            throw new NoSuchMethodException(apiName);
        }
        String method = apiName.substring(apiName.lastIndexOf('_') + 1);
        getClass().getMethod(method, String.class, String.class, IApiCallback.class).invoke(this, apiName, params, callback);
    }

    public void onDestroy() {
    }

    /**
     * The result JSON: data's fields with errMsg "apiName:ok" for status 0, "apiName:fail" else.
     */
    public static String packageResultData(String apiName, int status, JSONObject data) {
        JSONObject result = data == null ? new JSONObject() : data;
        try {
            result.put("errMsg", (apiName == null ? "" : apiName + ":") + (status == 0 ? "ok" : "fail"));
        } catch (JSONException ignored) {
        }
        return result.toString();
    }

    public static String packageResultData(int status, JSONObject data) {
        return packageResultData(null, status, data);
    }

    public void handlerCallBackResult(final IApiCallback callback, final String apiName, final int status, final JSONObject data) {
        HANDLER.post(() -> callback.onResult(packageResultData(apiName, status, data)));
    }

    public void notifyServiceSubscribeHandler(String event, Object params) {
        mLetoContainer.notifyServiceSubscribeHandler(event, String.valueOf(params), 0);
    }
}
