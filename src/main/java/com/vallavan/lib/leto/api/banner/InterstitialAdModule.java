/*
 * Maps the script-side InterstitialAd_create, show, load and destroy calls onto
 * InterstitialAdController instances kept by ad id. create parses the JSON options, builds a
 * controller and returns its adId. The other calls look the controller up by adId, delegate to it,
 * and reply through the callback.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Context;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.interfaces.ILetoContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@LetoApi(names = {
        "InterstitialAd_create",
        "InterstitialAd_show",
        "InterstitialAd_load",
        "InterstitialAd_destroy",
})
public class InterstitialAdModule extends AbsModule {

    public InterstitialAdModule(Context mContext) {
        super(mContext);
        adInstances = new HashMap<>();
    }

    public InterstitialAdModule(ILetoContainer container) {
        super(container);
        this._appConfig = container.getAppConfig();
        adInstances = new HashMap<>();
    }

    // Keyed by the adId from create's JSON, which defaults to 0 when missing.
    public Map<Integer, InterstitialAdController> adInstances;

    public void create(final String callBackID, String data, IApiCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            InterstitialAdController adController = new InterstitialAdController(getLetoContainer());
            adController.parseParams(json);
            // A second create with the same adId replaces the earlier controller in the map
            // without destroying it.
            adInstances.put(adController.getAdId(), adController);
            JSONObject apiResult = new JSONObject();
            apiResult.put("adId", adController.getAdId());
            // Errors in any of these handlers are reported with result code 1.
            handlerCallBackResult(callback, callBackID, 0, apiResult);
        } catch (Throwable e) {
            handlerCallBackResult(callback, callBackID, 1, null);
        }
    }

    public void destroy(final String callBackID, String data, IApiCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            int adId = json.optInt("adId", 0);
            InterstitialAdController adController = adInstances.get(adId);
            if (adController == null) {
                // An unknown adId is answered through callback.onResult directly, not through
                // handlerCallBackResult with the callback id.
                callback.onResult(packageResultData("广告不存在", 1, null));
                return;
            }
            adController.destroy();
            // The entry is removed only after the controller's destroy has finished, so an
            // exception there leaves it in the map.
            adInstances.remove(adId);
            handlerCallBackResult(callback, callBackID, 0, null);
        } catch (Throwable e) {
            handlerCallBackResult(callback, callBackID, 1, null);
        }
    }

    public void load(final String callBackID, String data, IApiCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            int adId = json.optInt("adId", 0);
            InterstitialAdController adController = adInstances.get(adId);
            if (adController == null) {
                callback.onResult(packageResultData("广告不存在", 1, null));
                return;
            }
            adController.load();
            handlerCallBackResult(callback, callBackID, 0, null);
        } catch (Throwable e) {
            handlerCallBackResult(callback, callBackID, 1, null);
        }
    }

    public void show(final String callBackID, String data, IApiCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            int adId = json.optInt("adId", 0);
            InterstitialAdController adController = adInstances.get(adId);
            if (adController == null) {
                callback.onResult(packageResultData("广告不存在", 1, null));
                return;
            }
            // show2 loads first when the ad is not ready, so calling show without a prior load
            // still works.
            adController.show2();
            handlerCallBackResult(callback, callBackID, 0, null);
        } catch (Throwable e) {
            handlerCallBackResult(callback, callBackID, 1, null);
        }
    }
}
