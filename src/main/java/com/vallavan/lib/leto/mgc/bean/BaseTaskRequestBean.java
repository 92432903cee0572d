/*
 * Extends BaseRequestBean with the uid and mobile strings and an int game_id. Each one is a public
 * field with its own getter and setter.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import com.pelnefen.game.base.bean.BaseRequestBean;

@Keep
public class BaseTaskRequestBean extends BaseRequestBean {
    /**
     * uid and mobile start null, and game_id starts at 0, until a setter or direct assignment
     * fills them.
     */
    public String uid,mobile;
    public int game_id;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
