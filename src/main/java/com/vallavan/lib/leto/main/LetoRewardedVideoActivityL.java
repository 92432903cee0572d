/*
 * Launches the rewarded-video activity subclass, handing it the ad bean, the app config and the ad
 * config as intent extras.
 */
package com.vallavan.lib.leto.main;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.config.AppConfig;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

public class LetoRewardedVideoActivityL extends LetoRewardedVideoActivity {
  public static final String CLASS_SIMPLE_NAME = LetoRewardedVideoActivityL.class.getSimpleName();

  @Keep
  public static void start(Context ctx, AppConfig appConfig, AdConfig adConfig,
                           MgcAdBean adBean){
    Intent intent = new Intent(ctx, LetoRewardedVideoActivityL.class);
    intent.putExtra("mgc_ad_bean", adBean);
    intent.putExtra("appconfig", appConfig);
    intent.putExtra("ad_config", adConfig);
    ctx.startActivity(intent);
  }
}
