/*
 * Hosts the favorites list. initViews gets the fragment from FavoriteApi, puts it in the
 * single-pane container, and passes it the launching intent's extras, which carry the title-bar
 * style.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import androidx.fragment.app.Fragment;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;

public class FavoriteActivity extends BuiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.default_bui_single;
    }

    @Override
    public void initViews() {
        Fragment fragment = FavoriteApi.createFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_container, fragment)
                .commitAllowingStateLoss();
        fragment.setArguments(getIntent().getExtras());
    }

    @Override
    public void initData() {
    }
}
