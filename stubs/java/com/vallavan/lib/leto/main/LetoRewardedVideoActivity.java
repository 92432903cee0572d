// Stand-in for the ad engine's rewarded-video screen (an ad service, not rebuilt): there is no video to play, so it tells the ad's video listener there is no ad and closes.
package com.vallavan.lib.leto.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.IVideoAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.vallavan.lib.leto.config.AppConfig;

public class LetoRewardedVideoActivity extends Activity {

    public static void start(Context ctx, AppConfig appConfig, AdConfig adConfig, MgcAdBean adBean) {
        Intent intent = new Intent(ctx, LetoRewardedVideoActivity.class);
        intent.putExtra("mgc_ad_bean", adBean);
        intent.putExtra("appconfig", appConfig);
        intent.putExtra("ad_config", adConfig);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdConfig adConfig = getIntent().getParcelableExtra("ad_config");
        if (adConfig != null) {
            // the video ad keeps its listener under the position id of its ad type
            IVideoAdListener listener = AdManager.getInstance().getVideoAdListener(adConfig.getAdType() == 5
                    ? adConfig.getVideo_pos_id() : adConfig.getVideo_horizontal_pos_id());
            if (listener != null) {
                listener.onFailed(adConfig.getPlatform(), "no ad: the rewarded video is not available");
            }
        }
        finish();
    }
}
