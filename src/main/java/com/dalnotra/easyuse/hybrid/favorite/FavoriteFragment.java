/*
 * Lists saved favorites, newest first, and lets the user open, delete or clear them. The style
 * comes from the fragment arguments that FavoriteApi.openFavoritesWithStyle sets. getLayoutId
 * reads the white-word flag and picks a layout, initViews uses the same flag for the status bar,
 * and setupTitle reads the bar color. refreshList reloads everything from FavoriteApi, so every
 * delete or clear is followed by a refresh. Deletion and clearing go through a NormalDialog and
 * act only on a YES result.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BaseListFragment;
import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.base.ListContract;
import com.dalnotra.easyuse.base.ListPresenter;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.statistics.Statistics;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FavoriteFragment extends BaseListFragment<ListPresenter<ListContract>> implements ListContract {

    public static final String TAG = "FavoriteFragment";
    /**
     * Set inside getLayoutId; the status-bar setup in initViews reads the value stored there.
     */
    public boolean isWhiteWord;

    @Override
    public int getLayoutId() {
        // Without arguments, getArguments() returns null and the call throws. The exception is
        // logged and isWhiteWord keeps false, which picks the black-word layout. With arguments
        // that lack the key, the default true picks the white-word layout.
        try {
            isWhiteWord = getArguments().getBoolean(FavoriteApi.KEY_IS_WHITE_WORD, true);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return isWhiteWord ? R.layout.default_bui_fragment : R.layout.default_bui_fragment_black_word;
    }

    @Override
    public void refreshList() {
        super.refreshList();
        List<FavoriteApi.FavoriteItem> favorites = FavoriteApi.getFavorites();
        // Sorts through FavoriteItem.compareTo, so the most recently saved entry is first.
        Collections.sort(favorites);
        setData(favorites);
        setHasMore(false);
    }

    @NonNull
    @Override
    public List<? extends TypeAdapter> createTypeAdapters() {
        return Arrays.asList(new ItemViewTypeAdapter(getHostActivity()));
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getHostActivity() instanceof BuiActivity) {
            ((BuiActivity) getHostActivity()).setStatusBarMode(true, !isWhiteWord);
            Statistics.onEventId(getContext(), FavoriteApi.KEY_TITLE_COLOR);
        }
    }

    @Override
    public void setupTitle(@NonNull TitleLayoutView titleLayoutView) {
        super.setupTitle(titleLayoutView);
        titleLayoutView.setCenterText("收藏列表");
        titleLayoutView.setRightText("清空列表");
        titleLayoutView.setListener(new TitleLayoutView.DefaultTitleClickListener() {
            @Override
            public void onRightClick(View v) {
                final NormalDialog dialog = NormalDialog.create(getHostActivity(FavoriteFragment.this),
                        "清空所有收藏记录?", "取消", "清空");
                dialog.setListener(new NormalDialog.ResultListener() {
                    @Override
                    public void onResult(NormalDialog.DialogResult result) {
                        // Any result other than YES leaves the favorites untouched.
                        if (result == NormalDialog.DialogResult.YES) clearAllFavorites(FavoriteFragment.this);
                    }
                });
                dialog.show();
            }

        });
        try {
            // Missing arguments throw here as well, and the bar keeps its previous background.
            // Arguments without a color fall back to #333333, the same default that openFavorites
            // passes.
            titleLayoutView.setBackgroundColor(getArguments().getInt(FavoriteApi.KEY_TITLE_COLOR, Color.parseColor("#333333")));
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public class ItemViewTypeAdapter extends TypeAdapter<FavoriteApi.FavoriteItem> {

        public ItemViewTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_favorite_info;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull FavoriteApi.FavoriteItem item) {
            holder.setText(R.id.tv_name, (CharSequence) item.name);
            holder.setText(R.id.tv_url, (CharSequence) item.url);
            holder.setImageUrl(R.id.iv_icon, item.iconUrl);

            // Logs each item as it is bound, using FavoriteItem.toString.
            LogUtils.log(TAG, String.valueOf(item));
        }

        @Override
        public boolean onItemLongClick(@NonNull View itemView, int position, @NonNull final FavoriteApi.FavoriteItem item) {
            final NormalDialog dialog = NormalDialog.create(getAttachedActivity(FavoriteFragment.this),
                    "是否删除", item.name, "取消", "删除");
            dialog.setListener(new NormalDialog.ResultListener() {
                @Override
                public void onResult(NormalDialog.DialogResult choice) {
                    if (choice == NormalDialog.DialogResult.YES) {
                        // item.key is the hash written when the entry was saved, so this removes
                        // exactly that entry; the list is then reloaded to drop the row.
                        FavoriteApi.removeFavorite(item.key);
                        refreshList();
                    }
                }
            });
            dialog.show();
            // Returning true reports the long press as handled.
            return true;
        }

        @Override
        public void onItemClick(@NonNull View itemView, int position, @NonNull FavoriteApi.FavoriteItem item) {
            // Tapping a row opens its saved URL through the Router.
            Router.getInstance().open(itemView.getContext(), item.url);
        }
    }

    /**
     * Both static helpers return the same host activity; they let inner listeners reach the
     * fragment through an explicit reference.
     */
    public static Activity getAttachedActivity(FavoriteFragment fragment) {
        return fragment.getHostActivity();
    }

    public static Activity getHostActivity(FavoriteFragment fragment) {
        return fragment.getHostActivity();
    }

    public static void clearAllFavorites(FavoriteFragment fragment) {
        fragment.confirmClear();
    }

    /**
     * Runs only after a YES in the clear dialog. Storage is emptied first so that the refresh that
     * follows shows an empty list, and then a toast confirms.
     */
    private void confirmClear() {
        FavoriteApi.clearFavorites();
        refreshList();
        ToastUtils.showToast("列表已清空");
    }
}
