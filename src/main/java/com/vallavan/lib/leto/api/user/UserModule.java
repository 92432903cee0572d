/*
 * Implements the mini app's login flow against the SDK server. login fetches a code and stores it
 * in the app config. code2Session sends that code, caches the whole response under GAME_USER_INFO,
 * saves the session_key in shared preferences and sets it as the user token. checkSession sends
 * that token and maps server status 1 to success. getUserInfo refreshes the same cache and falls
 * back to it when its request fails, and authorize handles the record scope through the audio
 * permission. The shared config values are therefore filled only when login runs before
 * code2Session, and code2Session before checkSession.
 */
package com.vallavan.lib.leto.api.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.api.PermissionRequestCallback;
import com.vallavan.lib.leto.api.bean.JsCode2SessionRequestBean;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.sp.SpHelper;
import com.pelnefen.game.base.bean.BaseRequestBean;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.interact.GetLoginCodeInteract;
import com.pelnefen.game.base.interact.GetUserInfoInteract;
import com.pelnefen.game.base.util.LetoFileUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一些常用功能
 */
@LetoApi(names = {"login", "getUserInfo", "checkSession", "code2Session", "authorize"})
public class UserModule extends AbsModule {
    // An empty temp path makes checkSession, getUserInfo and login fail at once with status 1.
    // code2Session and authorize do not check it.
    public String tempPath;

    public UserModule(Context context) {
        super(context);
        tempPath = _appConfig.getMiniAppTempPath(context);
    }

    // Not among the names in the LetoApi annotation. It simply reruns code2Session with the same
    // arguments.
    public void refreshSession(String apiName, String params, IApiCallback callback) {
        code2Session(apiName, params, callback);
    }

    /**
     * 用于支持 authorize 开放接口
     */
    public void authorize(final String apiName, String params, IApiCallback callback) {
        JSONObject object = new JSONObject();
        String scope = null;
        try {
            // A missing scope gives an empty string, which goes to the else branch and succeeds.
            // Malformed params throw JSONException and give status 1.
            scope = new JSONObject(params).optString("scope");
            // Only the record scope is checked against a runtime permission. Every other scope is
            // reported as granted straight away.
            if ("scope.record".equalsIgnoreCase(scope)) {
                if (ContextCompat.checkSelfPermission(mContext, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    object.put("errMsg", "OK");
                    // This branch and the else branch below use the two-argument
                    // packageResultData, which takes no apiName, unlike the rest of this class.
                    callback.onResult(packageResultData(0, null));
                } else {
                    // The listener carries apiName, params and callback so the result can be
                    // delivered from it later. This method returns without calling callback on
                    // this path.
                    PermissionRequestCallback permissionListener = new PermissionRequestCallback();
                    permissionListener.apiName = apiName;
                    permissionListener.params = params;
                    permissionListener.callback = callback;
                    mLetoContainer.onPermissionRequested(new String[]{"android.permission.RECORD_AUDIO"}, permissionListener);
                }
            } else {
                object.put("errMsg", "OK");
                callback.onResult(packageResultData(0, null));
            }
        } catch (JSONException e) {
            callback.onResult(packageResultData(1, null));
        }
    }

    /**
     * 查询用户的session_key是否过期
     */
    public void checkSession(final String apiName, String params, final IApiCallback callback) {

        // The endpoint comes from SdkApi. An empty URL or temp path ends the call with status 1
        // before any request is made.
        String BASE_URL = SdkApi.checkSession();
        if (TextUtils.isEmpty(tempPath) ||
                TextUtils.isEmpty(BASE_URL)) {
            callback.onResult(packageResultData(apiName, 1, null));
        } else {
            try {
                BaseRequestBean baseRequestBean = new BaseRequestBean();
                // code2Session sets this token to the session_key it receives.
                baseRequestBean.setUser_token(_appConfig.getUserToken(mContext));

                HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, null) {

                    @Override
                    public void onDataSuccess(Object data) {
                        if (data != null) {
                            // The decoded payload is serialised again with Gson and parsed as JSON
                            // so its status field can be read. Status 1 gives result 0. Any other
                            // status, a parse error or a null payload gives result 1.
                            String sessionBean = new Gson().toJson(data);
                            try {
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject(sessionBean);
                                if (jsonObject.optInt("status") == 1) {
                                    handlerCallBackResult(callback, apiName, 0, null);
                                } else {
                                    handlerCallBackResult(callback, apiName, 1, null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                handlerCallBackResult(callback, apiName, 1, null);
                            }
                        } else {
                            handlerCallBackResult(callback, apiName, 1, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {

                        JSONObject result = new JSONObject();
                        try {
                            result.put("exception", strMsg == null ? "checkSession onFailure" : strMsg);
                            handlerCallBackResult(callback, apiName, 1, null);
                        } catch (Exception e) {
                            LogUtils.info("UserModule", "checkSession failed, assemble exception message to json error!");
                        }
                    }
                };
                // The request bean is serialised to JSON and wrapped by HttpParamsBuild before the
                // GET. The callback runs asynchronously, so this method returns before the outcome
                // is known.
                RxVolley.get(BASE_URL, new HttpParamsBuild(new Gson().toJson(baseRequestBean), false).getHttpParams(), httpCallbackDecode);
            } catch (Exception e) {
                handlerCallBackResult(callback, apiName, 1, null);
            }
        }
    }

    /**
     * 登录凭证校验
     */
    public void code2Session(final String apiName, String params, final IApiCallback callback) {

        // Unlike checkSession and getUserInfo, this method has no guard on tempPath or an empty
        // URL. A failure while building the request reaches the outer catch and gives status 1.
        String BASE_URL = SdkApi.code2Session();
        try {

            JsCode2SessionRequestBean jsCode2SessionRequestBean = new JsCode2SessionRequestBean();
            jsCode2SessionRequestBean.setAppid(_appConfig.getAppId());
            // grant_type and secret are sent as fixed values. js_code is the code that login
            // stored with setCode.
            jsCode2SessionRequestBean.setGrant_type("1");
            jsCode2SessionRequestBean.setSecret("1");
            jsCode2SessionRequestBean.setJs_code(_appConfig.getCode());

            HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, null) {

                @Override
                public void onDataSuccess(Object data) {
                    if (data != null) {
                        String sessionBean = new Gson().toJson(data);
                        // 缓存到本地
                        LetoFileUtil.saveJson(mContext, sessionBean, "GAME_USER_INFO");
                        try {
                            JSONObject jsonObject = new JSONObject(sessionBean);
                            // A missing session_key yields an empty string. That string is still
                            // stored, set as the user token and returned with status 0.
                            String session = jsonObject.optString("session_key");
                            //本地保存session_key
                            SpHelper.getInstance().putString("leto_" + _appConfig.getAppId() + "_session_key", session);
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("session_key", session);
                            _appConfig.setUserToken(session);
                            handlerCallBackResult(callback, apiName, 0, jsonObject1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handlerCallBackResult(callback, apiName, 1, null);
                        }
                    } else {
                        handlerCallBackResult(callback, apiName, 1, null);
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {

                    JSONObject result = new JSONObject();
                    try {
                        result.put("exception", strMsg == null ? "code2Session onFailure" : strMsg);
                        handlerCallBackResult(callback, apiName, 1, null);
                    } catch (Exception e) {
                        LogUtils.info("UserModule", "code2Session failed, assemble exception message to json error!");
                    }
                }
            };
            RxVolley.get(BASE_URL, new HttpParamsBuild(new Gson().toJson(jsCode2SessionRequestBean), false).getHttpParams(), httpCallbackDecode);


        } catch (Exception e) {
            e.printStackTrace();
            handlerCallBackResult(callback, apiName, 1, null);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(final String apiName, String params, final IApiCallback callback) {
        // The request itself goes through GetUserInfoInteract with the app id and the stored login
        // code. This URL is only checked for emptiness.
        String BASE_URL = SdkApi.getUserInfo();

        if (TextUtils.isEmpty(tempPath) ||
                TextUtils.isEmpty(BASE_URL)) {
            callback.onResult(packageResultData(apiName, 1, null));
        } else {
            try {
                GetUserInfoInteract.getUserInfo(mContext, _appConfig.getAppId(), _appConfig.getCode(), new GetUserInfoInteract.GetUserInfoListener() {

                    @Override
                    public void onFail(String code, String msg) {
                        // 请求失败时使用本地缓存的用户信息
                        String jsonString = LetoFileUtil.loadStringFromFile(mContext, "GAME_USER_INFO");
                        JSONObject jsonObject = null;
                        if (!TextUtils.isEmpty(jsonString)) {
                            try {
                                jsonObject = new JSONObject(jsonString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handlerCallBackResult(callback, apiName, 0, jsonObject);
                        } else {
                            // Only an empty or missing cache turns the failed request into status
                            // 1.
                            handlerCallBackResult(callback, apiName, 1, null);
                        }



                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // The reply is saved under the same GAME_USER_INFO name that code2Session
                        // writes to.
                        LetoFileUtil.saveJson(mContext, data.toString(), "GAME_USER_INFO");

                        handlerCallBackResult(callback, apiName, 0, data);

                    }
                });
            } catch (Exception e) {
                callback.onResult(packageResultData(apiName, 1, null));
            }
        }
    }

    public void login(final String apiName, String params, final IApiCallback callback) {
        String BASE_URL = SdkApi.getCode();

        if (TextUtils.isEmpty(tempPath) ||
                TextUtils.isEmpty(BASE_URL)) {
            callback.onResult(packageResultData(apiName, 1, null));
        } else {
            try {
                // The code is fetched asynchronously. A non-empty code is stored in the app config
                // for later code2Session and getUserInfo calls, and it is returned to the caller
                // under code.
                GetLoginCodeInteract.getCode(mContext, _appConfig.getAppId(), new GetLoginCodeInteract.GetCodeListener() {
                    @Override
                    public void onFail(String code, String msg) {
                        JSONObject extendInfo = new JSONObject();
                        try {
                            // The error message goes back under fail, with fixed fallback text
                            // when msg is empty.
                            extendInfo.put("fail", TextUtils.isEmpty(msg) ? "未知错误" : msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handlerCallBackResult(callback, apiName, 1, extendInfo);
                    }

                    @Override
                    public void onSuccess(String code) {
                        try {

                            // An empty code counts as a failure even though the request itself
                            // succeeded.
                            if (!TextUtils.isEmpty(code)) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", code);

                                _appConfig.setCode(code);
                                handlerCallBackResult(callback, apiName, 0, jsonObject);
                            } else {
                                handlerCallBackResult(callback, apiName, 1, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handlerCallBackResult(callback, apiName, 1, null);
                        }

                    }
                });
            } catch (Exception e) {
                callback.onResult(packageResultData(apiName, 1, null));
            }
        }
    }


}
