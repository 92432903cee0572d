/*
 * Opens a share panel for a web page. The page carries the given title and description and uses
 * the app logo as its thumbnail.
 */
package cn.evberex.forecast.util;

import android.app.Activity;

import cn.evberex.forecast.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    public static final String TAG = "ShareUtil";

    public static void shareWebPage(Activity activity, String shareUrl, String title, String content,
                                    UMShareListener listener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(activity, R.drawable.ic_logo));
        // The panel lists only the three WEIXIN targets, and share results go to the given
        // listener.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(listener)
                .open();
    }
}
