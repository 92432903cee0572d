/*
 * Wraps the game center home page in a vertical layout with a black bar on top that is as tall as
 * the status bar, so the page content starts below it.
 */
package cn.evberex.forecast.main.sub.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnotra.easyuse.util.ScreenUtils;
import com.vallavan.lib.minigame.GameCenterHomeFragment;

public class AppGameFragment extends GameCenterHomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);

        // 增加statusBar
        View statusView = new View(getContext());
        statusView.setBackgroundColor(Color.BLACK);
        // The spacer fills the width, and its height is read from ScreenUtils when the view is
        // created.
        ll.addView(statusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getContext())));
        ll.addView(rootView);
        return ll;
    }
}
