/*
 * Answers the loadSubpackage call with a fixed reply. When a temp directory is configured and the
 * request names a subpackage, it reports status 0 with an empty scripts array. Otherwise it
 * reports status 1.
 */
package com.vallavan.lib.leto.api.app;

import android.content.Context;
import android.text.TextUtils;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.interfaces.IApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分包加载
 */
@LetoApi(names = "loadSubpackage")
public class SubpackageModule extends AbsModule {

    /**
     * Set once in the constructor from the app config. An empty value makes every loadSubpackage
     * call fail with status 1.
     */
    public String tempPath;

    public String sourcePath;

    public String baseUrl = "http://files.example/sdkgame/wxgame/";

    public SubpackageModule(Context context) {
        super(context);
        tempPath = _appConfig.getMiniAppTempPath(context);
        sourcePath = _appConfig.getMiniAppSourcePath(context);
    }


    public void loadSubpackage(String apiName, String params, IApiCallback callback) {
        try {
            // Malformed params throw here and reach the outer catch, giving status 1. A missing
            // name gives an empty string from optString, which also leads to status 1.
            JSONObject jsonObject = new JSONObject(params);
            String subPkgName = jsonObject.optString("name");
            if (TextUtils.isEmpty(tempPath) ||
                    TextUtils.isEmpty(subPkgName)) {
                callback.onResult(packageResultData(apiName, 1, null));
            } else {
                // 暂不支持分包，直接返回空的脚本列表
                final JSONObject resultData = new JSONObject();
                try {
                    resultData.put("scripts", new JSONArray());
                } catch (JSONException e) {
                }
                callback.onResult(packageResultData(apiName, 0, resultData));
            }
        } catch (Exception e) {
            callback.onResult(packageResultData(apiName, 1, null));
        }
    }

}
