/*
 * A plain holder for one red-pack reward request. mode selects the reward flow, and the public
 * fields carry its scene, level, upgrade, gift, coin amounts and an optional dialog listener.
 * Callers fill it field by field, and the constructor only creates the gameLevels map.
 */
package com.vallavan.lib.leto.api.mgc;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.mgc.bean.BenefitSettings_upgrade;
import com.vallavan.lib.leto.mgc.bean.CoinDialogScene;
import com.vallavan.lib.leto.mgc.bean.GameLevelResultBean;
import com.vallavan.lib.leto.mgc.bean.PassLevelGift;
import com.vallavan.lib.leto.mgc.dialog.IMGCCoinDialogListener;

import java.util.HashMap;
import java.util.Map;

@Keep
public class RedPackRequest {
    /**
     * A preference key name stored as a constant.
     */
    public static final String PREF_IS_ROOKIE = "is_rookie";
    @Keep
    public static enum Mode {
        PASS_REMOTE,
        UPGRADE_REMOTE,
        SCENE_REMOTE,
        SCENE_LOCAL_LIMIT,
        ROOKIE_LOCAL_LIMIT,
        BUBBLE,
        COIN_FLOAT,
        NEW_COIN_FLOAT;
    }

    @Keep
    public static class LocalLimit {
        public int videoRatio;
        public int minAward;
        public int maxAward;
        public int limit;
    }

    public RedPackRequest() {
        // gameLevels is therefore never null on a new instance.
        gameLevels = new HashMap<>();
    }

    public Map<String, Integer> gameLevels;

    public CoinDialogScene scene;
    public GameLevelResultBean.GameLevel levelReward;
    public String levelId;
    public BenefitSettings_upgrade upgrade;
    public PassLevelGift passGift;
    public int coin;
    public int credit;
    public int redPackId;
    public int videoRatio;
    public int level;
    public int workflow;
    public Mode mode;
    /**
     * A listener is optional and stays null unless a caller sets one.
     */
    public IMGCCoinDialogListener listener = null;
};
