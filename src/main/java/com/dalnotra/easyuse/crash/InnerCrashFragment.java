/*
 * Shows stored crash records as a plain text list backed by the CrashStore singleton. refreshList
 * reads every record from the store in one pass and shows them on a single page. The title bar's
 * right button clears the store and reloads the list, and the left button closes the screen.
 * Tapping a row asks CrashStore for that record's detail, and the callback swaps the row between
 * the summary text and the detail.
 */
package com.dalnotra.easyuse.crash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BaseListFragment;
import com.dalnotra.easyuse.base.ListPresenter;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.base.mark.MarkCallback;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.List;

public class InnerCrashFragment extends BaseListFragment {

    @Override
    public void setupTitle(@NonNull TitleLayoutView titleLayoutView) {
        super.setupTitle(titleLayoutView);
        titleLayoutView.setRightText("清除记录");
        titleLayoutView.setCenterText("历史崩溃");
        titleLayoutView.setListener(new TitleLayoutView.DefaultTitleClickListener() {

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // The list changes only when setData runs again, so clearing the store has to be
                // followed by refreshList.
                CrashStore.getInstance().clearRecords();
                refreshList();
            }

            @Override
            public void onCenterClick(View v) {

            }

            public void onExtraClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_bui_fragment;
    }

    @Override
    public void refreshList() {
        super.refreshList();
        setData(CrashStore.getInstance().getRecords());
        // All records are set in one call, so the list is marked as having no further pages.
        setHasMore(false);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter<>(this);
    }

    @NonNull
    @Override
    public List<? extends TypeAdapter> createTypeAdapters() {
        // Uses a single type adapter, so every record string is drawn with the one text layout.
        return Arrays.asList(new InnerTypeAdapter(getContext()));
    }


    public static class InnerTypeAdapter extends TypeAdapter<String> {

        public InnerTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.default_bui_text;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull String item) {
            holder.setText(R.id.tv_text, (CharSequence) item);
        }

        @Override
        public void onItemClick(@NonNull View itemView, int position, @NonNull String item) {
            super.onItemClick(itemView, position, item);
            // toggles between the record summary and its loaded detail
            CrashStore.getInstance().loadDetail(item, new MarkCallback<String>() {
                @Override
                public void onUpdate(String result, Object extra) {
                    // The text view is looked up under the row view that was tapped, so only that
                    // row changes.
                    TextView tvText = itemView.findViewById(R.id.tv_text);
                    String now = tvText.getText().toString();
                    // A row counts as collapsed when its text equals the summary string. For
                    // example, a row showing the summary switches to the detail with a yellow
                    // highlight. A second tap finds the detail text, restores the summary and
                    // removes the background.
                    if (("" + now).equals(item)) {
                        tvText.setText(result);
                        tvText.setBackgroundColor(Color.parseColor("#FFE082"));
                    } else {
                        tvText.setText(item);
                        tvText.setBackground(null);
                    }
                }
            });
        }
    }
}
