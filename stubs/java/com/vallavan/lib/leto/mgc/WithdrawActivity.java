// Stand-in for the coin service's withdraw screen (not in the sources; the coin service is not rebuilt): it shows the withdraw page, WithdrawFragmentV2.
package com.vallavan.lib.leto.mgc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class WithdrawActivity extends FragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, WithdrawFragmentV2.create()).commit();
        }
    }
}
