// Stand-in for Umeng share's WeChat callback page: a plain activity, as the share sheet needs no callback.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
