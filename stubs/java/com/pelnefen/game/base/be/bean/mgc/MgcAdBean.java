// Stand-in for the ad engine's ad bean (an ad service, not rebuilt): one ad and its report links; the platform's report server is not here, so no report link is built.
package com.pelnefen.game.base.be.bean.mgc;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MgcAdBean implements Serializable {

    public String appId;
    public String posId;
    public String platform;
    public int finalAdFrom;
    public int adActionType;
    public int width;
    public int height;
    public long loadTime;
    public List<String> clickReportUrls;
    public Map<String, List<String>> exposeReportUrls;
    public String mgcClickReportUrl;
    public String mgcExposeReportUrl;

    public void buildMgcReportUrl(Context context, String gameId, int adConfigId, int adType) {
    }
}
