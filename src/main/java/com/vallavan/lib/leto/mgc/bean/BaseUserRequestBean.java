/*
 * Request base for the signed-in user; it extends BaseRequestBean unchanged.
 */
package com.vallavan.lib.leto.mgc.bean;

import android.content.Context;

import androidx.annotation.Keep;

import com.pelnefen.game.base.bean.BaseRequestBean;

/**
 * Base of the requests sent for the signed-in user; the sign-in here gives no user, so it adds no
 * field.
 */
@Keep
public class BaseUserRequestBean extends BaseRequestBean {

    /**
     * The context is ignored; only BaseRequestBean's no-argument constructor runs.
     */
    public BaseUserRequestBean(Context context) {
    }
}
