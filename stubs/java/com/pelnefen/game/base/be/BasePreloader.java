// Stand-in for the ad engine's preloader base (an ad service, not rebuilt): the state of one preload; the host's filter of ad action types is not here, so no type is rejected.
package com.pelnefen.game.base.be;

import android.content.Context;

import com.pelnefen.game.base.be.bean.AdConfig;

public abstract class BasePreloader {

    public Context context;
    public AdConfig adConfig;
    public AdConfig config;
    public boolean loading;
    public boolean loaded;
    public boolean ready;
    public boolean failed;
    public int actionType;

    public BasePreloader(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
        this.config = adConfig;
    }

    public void markLoadStart() {
        loaded = false;
        failed = false;
    }

    public void resetState() {
        ready = false;
        failed = false;
    }

    public void recordActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionType(int actionType) {
        recordActionType(actionType);
    }

    public boolean isActionTypeRejected(int actionType) {
        return false;
    }

    public boolean isActionTypeAccepted(int actionType) {
        return !isActionTypeRejected(actionType);
    }

    public void release() {
    }
}
