/*
 * Wraps the inherited feed view in a vertical layout topped by a black strip as tall as the status
 * bar, so the feed content starts below it.
 */
package cn.evberex.forecast.main.sub.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnotra.easyuse.util.ScreenUtils;
import com.draralio.sdk.ui.feed.FeedFragment;

public class AppGameVideoFragment extends FeedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view is built first and then added under the new root, so callers get the
        // wrapper rather than the original view.
        View contentView = super.onCreateView(inflater,container,savedInstanceState);
        LinearLayout mRootView = new LinearLayout(getContext());
        mRootView.setOrientation(LinearLayout.VERTICAL);
        View v=new View(getContext());
        v.setBackgroundColor(Color.BLACK);
        // The strip's height is the status bar height in pixels and its width fills the parent.
        mRootView.addView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getStatusBarHeight(getContext())));
        mRootView.addView(contentView);
        return mRootView;

    }
}
