/*
 * Hosts the crash-history list screen. start launches it from any context, and initViews places a
 * new InnerCrashFragment into the container of the single-pane layout.
 */
package com.dalnotra.easyuse.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;

public class InnerCrashActivity extends BuiActivity {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, InnerCrashActivity.class);
        // A context that is not an Activity, such as the application context, has no task to join,
        // so the launch needs FLAG_ACTIVITY_NEW_TASK.
        if ((context instanceof Activity) == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_bui_single;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_container, new InnerCrashFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }
}
