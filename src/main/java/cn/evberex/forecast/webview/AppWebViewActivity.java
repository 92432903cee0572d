/*
 * In-app browser screen that adds a share action to its title bar, plus static helpers that launch
 * it for a given URL.
 */
package cn.evberex.forecast.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.evberex.forecast.util.ShareUtil;

import com.dalnotra.easyuse.hybrid.activity.InnerBrowseActivity;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class AppWebViewActivity extends InnerBrowseActivity {
  @Override
  public void setupTitle() {
    super.setupTitle();
    // Back and left clicks are handled differently: back goes through onBackPressed, while the
    // left button closes the screen directly with finish.
    titleLayout.setRightText("分享")
        .setListener(new TitleLayoutView.DefaultTitleClickListener() {
          @Override
          public void onBackClick(View leftView) {
            onBackPressed();
          }


          @Override
          public void onRightClick(View rightView) {
            // Appending an empty string turns a null page title into the text "null" instead of
            // passing null.
            ShareUtil.shareWebPage(
                AppWebViewActivity.this,
                webView.getUrl(),
                "您的好友给您分享天气资讯",
                webView.getTitle() + "",
                null
            );
          }

          @Override
          public void onLeftClick(View view) {
            finish();
          }
        });
  }

  public static boolean openBrowse(Context context, String url) {
    return openBrowse(context, url, true);
  }

  /**
   * Returns false and starts nothing for a null or empty url. Otherwise it passes the url and flag
   * as the params_url and params_exit extras and returns true after calling startActivity; the
   * one-argument form uses true for the flag.
   */
  public static boolean openBrowse(Context context, String url, boolean flag) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    Intent intent = new Intent(context, AppWebViewActivity.class);
    intent.putExtra("params_url", url);
    intent.putExtra("params_exit", flag);
    if (!(context instanceof Activity)) {
      //防止非Activity上下文context调用导致异常
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    return true;
  }
}
