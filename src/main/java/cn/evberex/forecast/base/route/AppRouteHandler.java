package cn.evberex.forecast.base.route;

import android.content.Context;
import android.os.Bundle;

import cn.evberex.forecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.route.core.b;
import com.dalnotra.easyuse.route.core.c;

public class AppRouteHandler extends b implements c {

    @Override
    public boolean a(Context context, String url, Bundle bundle) {
        return AppWebViewActivity.openBrowse(context, url);
    }
}
