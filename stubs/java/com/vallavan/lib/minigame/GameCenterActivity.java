// Stand-in for the game platform's game-centre screen (a host program, not rebuilt): shows the
// game-centre home page.
package com.vallavan.lib.minigame;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class GameCenterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new GameCenterHomeFragment()).commit();
        }
    }
}
