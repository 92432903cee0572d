/*
 * Handles a tapped push notification. The Umeng base activity delivers an intent whose "body"
 * extra holds the message JSON. That JSON is parsed into a UMessage. Then, on the UI thread,
 * MainActivity is opened, followed by the route named in the message's custom field, and the
 * activity finishes. An empty or missing body finishes the activity at once, without routing.
 */
package cn.evberex.forecast.base.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.evberex.forecast.R;
import cn.evberex.forecast.main.MainActivity;

import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    public static String TAG = MipushTestActivity.class.getName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        LogUtils.debug(TAG, body);
        if (!TextUtils.isEmpty(body)) {
            try {
                // A malformed body throws JSONException here, so nothing is dispatched.
                final UMessage message = new UMessage(new JSONObject(body));
                // Routing is posted through TaskUtils.runOnUiThread, so both activity opens and
                // finish() run on the main thread.
                TaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchMessage(MipushTestActivity.this, message);
                    }
                });

            } catch (JSONException e) {
                // finish() is not called on this path, so the activity stays showing its layout
                // after a parse failure.
                LogUtils.logException(e);
            }

        } else {
            finish();
        }

    }

    public static void dispatchMessage(MipushTestActivity activity, UMessage message) {
        activity.handleMessage(message);
    }

    private void handleMessage(UMessage message) {
        // MainActivity is opened before the custom route.
        Router.getInstance().open(this, MainActivity.class);
        // custom is handed to Router exactly as it came in the message. It is not checked for null
        // or empty here.
        String activity = message.custom;
        Router.getInstance().open(this, activity);
        finish();
    }
}
