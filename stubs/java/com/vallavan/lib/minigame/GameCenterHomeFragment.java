// Stand-in for the game platform's game-centre home page (a host program, not rebuilt): a plain
// page that names the game centre.
package com.vallavan.lib.minigame;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class GameCenterHomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("游戏中心");
        return text;
    }
}
