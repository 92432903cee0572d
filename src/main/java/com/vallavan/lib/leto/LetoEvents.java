/*
 * Acts as a static registry: the host app plugs in callbacks and third-party coin, login and share
 * hooks, and SDK code reads them back through getters. Most hooks are single slots. Each setter
 * replaces the previous value, null clears it, and a getter returns null until something is set.
 * Lifecycle and played-duration listeners live in lists that accept duplicates, while MGC message
 * and jump listeners live in maps keyed by a string, one listener per key. Only dispatchMGCMessage
 * and showCustomLogin invoke anything; every other method just stores or returns references.
 */
package com.vallavan.lib.leto;

import android.content.Context;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.IMGCMessageListener;
import com.vallavan.lib.leto.interfaces.IApiEventListener;
import com.vallavan.lib.leto.listener.IGameCenterEnterCallBack;
import com.vallavan.lib.leto.listener.IGameCenterExitCallBack;
import com.vallavan.lib.leto.listener.ILetoAdRewardListener;
import com.vallavan.lib.leto.listener.ILetoAntiAddicationListener;
import com.vallavan.lib.leto.listener.ILetoCustomerServiceListener;
import com.vallavan.lib.leto.listener.ILetoGameProgressListener;
import com.vallavan.lib.leto.listener.ILetoGameTaskRewardListener;
import com.vallavan.lib.leto.listener.ILetoInviteListener;
import com.vallavan.lib.leto.listener.ILetoLifecycleListener;
import com.vallavan.lib.leto.listener.ILetoPlayedDurationListener;
import com.vallavan.lib.leto.listener.ILetoResetIDCardListener;
import com.vallavan.lib.leto.listener.ILetoShareListener;
import com.vallavan.lib.leto.listener.ILetoSignInRewardListener;
import com.vallavan.lib.leto.mgc.thirdparty.IAuthRequestListener;
import com.vallavan.lib.leto.mgc.thirdparty.IExchange;
import com.vallavan.lib.leto.mgc.thirdparty.IMintage;
import com.vallavan.lib.leto.mgc.thirdparty.ISignin;
import com.vallavan.lib.leto.mgc.thirdparty.ISpend;
import com.vallavan.lib.leto.mgc.thirdparty.IThirdpartyCoinListener;
import com.vallavan.lib.leto.mgc.thirdparty.IWithdraw;
import com.pelnefen.game.base.listener.IJumpListener;
import com.pelnefen.game.base.listener.ILoginCallBack;
import com.pelnefen.game.base.listener.ILoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class LetoEvents {
    public static IWithdraw _withdrawInterface;

    public static IExchange _exchangeInterface;
    public static ISignin _signinInterface;
    public static IMintage _mintageInterface;
    public static ISpend _spendInterface;

    /**
     * Exposed as getThirdpartyCoinListener and setThirdpartyCoinListener despite the field's name.
     */
    public static IThirdpartyCoinListener _thirdpartCoinInterface;
    public static ILetoSignInRewardListener _signInRewardListener;
    public static ILoginListener _loginListener;
    /**
     * _loginCallBack decides whether showCustomLogin does anything. _loginListener holds whichever
     * listener was stored last, by setLoginListener or by a showCustomLogin call that found a
     * callback.
     */
    public static ILoginCallBack _loginCallBack;
    public static IApiEventListener _apiEventListener;
    public static ILetoResetIDCardListener _resetIDCardListener;
    public static ILetoShareListener _shareListener;
    public static ILetoInviteListener _inviteListener;
    public static ILetoAdRewardListener _adRewardListener;
    public static ILetoAntiAddicationListener _antiAddicationListener;
    public static ILetoCustomerServiceListener _customerServiceListener;
    public static IGameCenterEnterCallBack _gameCenterEnterCallBack;
    public static IGameCenterExitCallBack _gameCenterExitCallBack;
    public static ILetoGameProgressListener _gameProgressListener;
    public static ILetoGameTaskRewardListener _gameTaskRewardListener;
    /**
     * Backed by ArrayList, so adding the same listener twice registers it twice. Each remove call
     * drops one occurrence, so a listener added twice must be removed twice.
     */
    public static List<ILetoPlayedDurationListener> _gamePlayedDurationListeners = new ArrayList<>();
    public static IAuthRequestListener _authListener;
    /**
     * One listener per message key; registering under an existing key replaces the earlier
     * listener.
     */
    public static Map<String, IMGCMessageListener> _mgcMsgListeners = new HashMap<>();
    public static List<ILetoLifecycleListener> _lifecycleListeners = new ArrayList<>();

    /**
     * This field is public and could be set to null. Only the jump-listener methods guard against
     * that, and setJumpListener recreates the map if needed.
     */
    public static Map<String, IJumpListener> _jumpListeners = new HashMap<>();

    @Keep
    public static void addLetoLifecycleListener(ILetoLifecycleListener listener) {
        _lifecycleListeners.add(listener);
    }

    @Keep
    public static void addLetoPlayedDurationListener(ILetoPlayedDurationListener listener) {
        _gamePlayedDurationListeners.add(listener);
    }

    /**
     * Looks up the single listener registered for key through onMGCMessage and calls it with the
     * same key and param. A key with no listener is dropped without error. Example: after
     * onMGCMessage("coin", l), dispatchMGCMessage("coin", 5) calls l.onMGCMessageReceived("coin",
     * 5).
     */
    public static void dispatchMGCMessage(String key, Object param) {
        IMGCMessageListener listener = _mgcMsgListeners.get(key);
        if (listener != null) {
            listener.onMGCMessageReceived(key, param);
        }
    }

    @Keep
    public static ILetoAntiAddicationListener getAntiAddicationListener() {
        return _antiAddicationListener;
    }

    @Keep
    public static IApiEventListener getApiEventListener() {
        return _apiEventListener;
    }

    @Keep
    public static IAuthRequestListener getAuthRequestListener() {
        return _authListener;
    }

    @Keep
    public static IGameCenterEnterCallBack getGameCenterEnterListener() {
        return _gameCenterEnterCallBack;
    }

    @Keep
    public static IGameCenterExitCallBack getGameCenterExitListener() {
        return _gameCenterExitCallBack;
    }

    public static ILetoGameProgressListener getGameProgressListener() {
        return _gameProgressListener;
    }

    @Keep
    public static ILetoGameTaskRewardListener getGameTaskRewardListener() {
        return _gameTaskRewardListener;
    }

    @Keep
    public static ILetoInviteListener getInviteListener() {
        return _inviteListener;
    }

    /**
     * Returns null when no listener is registered for url or when the map field has been set to
     * null.
     */
    public static IJumpListener getJumpListener(String url) {
        if (_jumpListeners != null)
            return _jumpListeners.get(url);
        return null;
    }

    @Keep
    public static ILetoAdRewardListener getLetoAdRewardListener() {
        return _adRewardListener;
    }

    @Keep
    public static ILetoCustomerServiceListener getLetoCustomerServiceListener() { return _customerServiceListener; }

    @Keep
    public static List<ILetoLifecycleListener> getLetoLifecycleListeners() {
        return _lifecycleListeners;
    }

    @Keep
    public static List<ILetoPlayedDurationListener> getLetoPlayedDurationListeners() {
        return _gamePlayedDurationListeners;
    }

    @Keep
    public static ILetoSignInRewardListener getLetoSignInRewardListener() {
        return _signInRewardListener;
    }

    @Keep
    public static ILoginCallBack getLoginCallBack() { return _loginCallBack; }

    @Keep
    public static ILoginListener getLoginListener() {
        return _loginListener;
    }

    @Keep
    public static ILetoResetIDCardListener getResetIDCardListener() {
        return _resetIDCardListener;
    }

    public static ILetoShareListener getShareListener() {
        return _shareListener;
    }

    public static IThirdpartyCoinListener getThirdpartyCoinListener() {
        return _thirdpartCoinInterface;
    }

    @Keep
    public static IExchange getThirdpartyExchange() {
        return _exchangeInterface;
    }

    public static IMintage getThirdpartyMintage() {
        return _mintageInterface;
    }

    @Keep
    public static ISignin getThirdpartySignin() {
        return _signinInterface;
    }

    public static ISpend getThirdpartySpend() {
        return _spendInterface;
    }

    public static IWithdraw getThirdpartyWithdraw() {
        return _withdrawInterface;
    }

    @Keep
    public static void offMGCMessage(String key) {
        _mgcMsgListeners.remove(key);
    }

    @Keep
    public static void onMGCMessage(String key, IMGCMessageListener listener) {
        _mgcMsgListeners.put(key, listener);
    }

    /**
     * Does nothing if the map field is null or url is not registered.
     */
    public static void removeJumpListener(String url) {
        if (_jumpListeners != null) {
            _jumpListeners.remove(url);
        }
    }

    @Keep
    public static void removeLetoLifecycleListener(ILetoLifecycleListener listener) {
        _lifecycleListeners.remove(listener);
    }

    @Keep
    public static void removeLetoPlayedDurationListener(ILetoPlayedDurationListener listener) {
        _gamePlayedDurationListeners.remove(listener);
    }

    public static void setAntiAddicationListener(ILetoAntiAddicationListener listener) {
        _antiAddicationListener = listener;
    }

    @Keep
    public static void setApiEventListener(IApiEventListener listener) {
        _apiEventListener = listener;
    }

    @Keep
    public static void setAuthRequestListener(IAuthRequestListener listener) {
        _authListener = listener;
    }

    @Keep
    public static void setCustomLogin(Context ctx, ILoginCallBack loginCallBack) {
            _loginCallBack = loginCallBack;
    }

    @Keep
    public static void setGameCenterEnterListener(IGameCenterEnterCallBack enterCallBack) {
        _gameCenterEnterCallBack = enterCallBack;
    }

    @Keep
    public static void setGameCenterExitListener(IGameCenterExitCallBack exitCallBack) {
        _gameCenterExitCallBack = exitCallBack;
    }

    public static void setGameProgressListener(ILetoGameProgressListener listener) {
        _gameProgressListener = listener;
    }

    public static void setGameTaskRewardListener(ILetoGameTaskRewardListener listener) {
        _gameTaskRewardListener = listener;
    }

    @Keep
    public static void setInviteListener(ILetoInviteListener listener) {
        _inviteListener = listener;
    }

    /**
     * Registering the same url again replaces the previous listener. A null url is accepted as a
     * HashMap key.
     */
    public static void setJumpListener(String url, IJumpListener listener) {
        if (_jumpListeners == null)  {
            _jumpListeners = new HashMap<>();
        }
        _jumpListeners.put(url, listener);
    }

    @Keep
    public static void setLetoAdRewardListener(ILetoAdRewardListener listener) {
        _adRewardListener = listener;
    }

    @Keep
    public static void setLetoCustomerServiceListener(ILetoCustomerServiceListener listener) { _customerServiceListener = listener; }

    /**
     * Despite the set prefix, this appends rather than replaces, so it behaves exactly like
     * addLetoLifecycleListener.
     */
    @Keep
    @Deprecated
    public static void setLetoLifecycleListener(ILetoLifecycleListener listener) {
        _lifecycleListeners.add(listener);
    }

    /**
     * Appends as well, identical in effect to addLetoPlayedDurationListener; earlier listeners
     * stay registered.
     */
    @Keep
    public static void setLetoPlayedDurationListener(ILetoPlayedDurationListener listener) {
        _gamePlayedDurationListeners.add(listener);
    }

    @Keep
    public static void setLetoSignInRewardListener(ILetoSignInRewardListener listener) {
        _signInRewardListener = listener;
    }

    @Keep
    public static void setLoginListener(Context context, ILoginListener listener) {
            _loginListener = listener;
    }

    @Keep
    public static void setResetIDCardListener(ILetoResetIDCardListener listener) {
        _resetIDCardListener = listener;
    }

    public static void setShareListener(ILetoShareListener listener) {
        _shareListener = listener;
    }

    public static void setThirdpartyCoinListener(IThirdpartyCoinListener listener) {
        _thirdpartCoinInterface = listener;
    }

    public static void setThirdpartyExchange(IExchange exchange) { _exchangeInterface = exchange; }

    public static void setThirdpartyMintage(IMintage mintage) {
        _mintageInterface = mintage;
    }

    @Keep
    public static void setThirdpartySignin(ISignin signin) {
        _signinInterface = signin;
    }

    public static void setThirdpartySpend(ISpend spend) {
        _spendInterface = spend;
    }

    public static void setThirdpartyWithdraw(IWithdraw withdraw) {
        _withdrawInterface = withdraw;
    }

    @Keep
    public static void showCustomLogin(Context ctx, ILoginListener listener) {
        if (_loginCallBack != null) {
                _loginListener = listener;
                _loginCallBack.show(ctx);
        }
    }
}
