/*
 * Request bean for pass-level data. It hands the Context to BaseUserRequestBean and adds a game_id
 * string and an open_token string with a fixed initial value.
 */
package com.vallavan.lib.leto.mgc.bean;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class GetPassLevelRequestBean extends BaseUserRequestBean {
    public GetPassLevelRequestBean(Context context) {
        super(context);
    }

    public String open_token = "YOUR_OPEN_TOKEN";
    /**
     * game_id is a String here, unlike the int game_id in BaseTaskRequestBean and
     * GameTaskResultBean, and it stays null until set.
     */
    public String game_id; //游戏id


    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getOpen_token() {
        return open_token;
    }

    public void setOpen_token(String open_token) {
        this.open_token = open_token;
    }

}
