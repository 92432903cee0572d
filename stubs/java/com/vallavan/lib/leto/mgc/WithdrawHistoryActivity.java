// Stand-in for the coin service's withdraw-history screen (not in the sources; the coin service is not rebuilt): a plain screen that names it.
package com.vallavan.lib.leto.mgc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class WithdrawHistoryActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawHistoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("提现记录");
        setContentView(text);
    }
}
