package cn.evberex.forecast.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * umeng分享 微信回调页面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
