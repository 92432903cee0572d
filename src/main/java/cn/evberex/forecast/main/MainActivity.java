/*
 * Hosts the bottom-navigation tabs, each tab being a fragment shown inside fl_content. Selecting a
 * navigation item recolours the bar, shows or hides the refresh icon and calls showTab. showTab
 * reuses a fragment from the fragments map or the fragment manager, or asks TabFragmentFactory for
 * a new one, then hides the old tab and shows the new one in a single transaction. currentTab is
 * written to the saved state under TAB_INDEX_KEY and read back into restoredTab, which initData
 * passes to showTab.
 */
package cn.evberex.forecast.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.main.sub.TabFragmentFactory;
import cn.evberex.forecast.main.sub.TabName;

import com.dalnotra.easyuse.statistics.Statistics;
import com.dalnotra.easyuse.update.AppUpdater;
import com.dalnotra.easyuse.util.ClickUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static final String TAB_INDEX_KEY = "tab_index"; // 用于存储当前选中的导航按钮

    @BindView(R.id.fl_content)
    public FrameLayout mFlContent;

    @BindView(R.id.navigation)
    public BottomNavigationView mNavigation;

    @BindView(R.id.container)
    public ViewGroup mContainer;

    @BindView(R.id.iv_refresh)
    public ImageView ivRefresh;

    /**
     * Keeps each tab's fragment by tab name so that switching back reuses the same instance; tabs
     * whose factory result was null never get an entry.
     */
    public final Map<String, Fragment> fragments = new HashMap<>();

    /**
     * Tab that initData opens; it starts at the home tab and onRestoreInstanceState replaces it
     * with the saved one.
     */
    public String restoredTab = TabName.TAB_MAIN;
    /**
     * Null until the first successful showTab; fragments.get(null) then finds nothing to hide.
     */
    public String currentTab = null;

    /**
     * Returns without change when the tab is already current or no fragment can be found or built,
     * and currentTab keeps its old value in both cases.
     */
    private void showTab(@TabName String name) {
        if (currentTab == name)
            return;
        Fragment fragment = fragments.get(name);
        if (fragment == null) {
            // Fragments that were attached before the activity was recreated are still registered
            // under their tab name, so they are reused here rather than added twice.
            fragment = getSupportFragmentManager().findFragmentByTag(name);
            // The factory returns null for tabs with no page; such a tab shows nothing.
            if (fragment == null) fragment = TabFragmentFactory.createFragment(name, getTag());
            if (fragment == null) return;
            fragments.put(name, fragment);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = fragments.get(currentTab);
        // Only an added fragment can be hidden; the previous tab stays attached, so its state
        // survives the switch.
        if (current != null && current.isAdded()) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tab name becomes the fragment tag, which is what findFragmentByTag above looks
            // up later.
            transaction.add(R.id.fl_content, fragment, name);
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, where
        // commit would throw; such a change may be lost on recreation.
        transaction.commitAllowingStateLoss();
        currentTab = name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        AppUpdater.checkUpgrade(false, true);
        showTab(restoredTab);
        ViewUtils.disableShiftMode(mNavigation);
        // The news and video items are removed outright, so their tabs, whose factory methods
        // return null, cannot be selected.
        mNavigation.getMenu().removeItem(R.id.navigation_news);
        mNavigation.getMenu().removeItem(R.id.navigation_video);
        // The game item is also removed when pure_ver_open is true, and true is the default when
        // the config lacks the key.
        if (ConfigCenter.getInstance().getBoolean("pure_ver_open", true)) {
            if (mNavigation != null) {
                mNavigation.getMenu().removeItem(R.id.navigation_game);
            }
        }
    }

    @Override
    public void initViews() {
        mNavigation.setOnNavigationItemSelectedListener(this);
        ViewUtils.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = fragments.get(currentTab);
            }
        }, ivRefresh);
        //隐藏刷新按钮
        ViewUtils.hideViews(ivRefresh);
    }

    @Override
    public void onBackPressed() {
        if (!ClickUtils.isFastClick(2000)) {
            ToastUtils.showResToast(R.string.exitTip);//显示提示，2秒内再次按返回键则退出
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Statistics.onKillProcess(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected in the bar, while an unknown id returns false
        // and leaves the selection as it was. Mine and game share one bar colour, and the refresh
        // icon is shown for news and video.
        switch (item.getItemId()) {
            case R.id.navigation_mine:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                showTab(TabName.TAB_MINE);
                ViewUtils.hideViews(ivRefresh);
                return true;
            case R.id.navigation_home:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_main));
                showTab(TabName.TAB_MAIN);
                ViewUtils.hideViews(ivRefresh);
                return true;
            case R.id.navigation_game:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                showTab(TabName.TAB_GAME);
                ViewUtils.hideViews(ivRefresh);
                return true;
            case R.id.navigation_news:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                showTab(TabName.TAB_NEWS);
                ViewUtils.showViews(ivRefresh);
                return true;
            case R.id.navigation_video:
                mNavigation.setBackgroundColor(getResources().getColor(R.color.nav_bg_color_mine));
                showTab(TabName.TAB_VIDEO);
                ViewUtils.showViews(ivRefresh);
                return true;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString falls back to TAB_MAIN when the key is missing or was saved as null, which
        // happens when no tab had been shown yet.
        restoredTab = savedInstanceState.getString(TAB_INDEX_KEY, TabName.TAB_MAIN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAB_INDEX_KEY, currentTab);
    }
}
