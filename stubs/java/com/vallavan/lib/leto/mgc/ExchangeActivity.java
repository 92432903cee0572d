// Stand-in for the coin service's exchange screen (not in the sources; the coin service is not rebuilt): a plain screen that names it.
package com.vallavan.lib.leto.mgc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ExchangeActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("金币兑换");
        setContentView(text);
    }
}
