/*
 * Lists SettingItem rows in a vertical RecyclerView, drawing each one through InnerTypeAdapter
 * inside a DelegateAdapter. bindView finds the RecyclerView and setupAdapter then attaches the
 * adapter, so setupAdapter depends on bindView having run. Rows are grouped by the string form of
 * item.group: the first row of a group gets a top margin, and the divider shows only between rows
 * of the same group. Type 0 rows show a description, and type 1 rows show a checkbox that a click
 * toggles.
 */
package com.dalnotra.easyuse.widget.settingview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.base.holder3.DelegateAdapter;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：配置界面</p>
 */
public class SettingView extends AbsCustomViewGroup {
    public RecyclerView recyclerView;
    public DelegateAdapter adapter;

    public SettingView(Context context) {
        super(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupAdapter() {
        super.setupAdapter();
        adapter = new DelegateAdapter(new InnerTypeAdapter(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 设置配置内容
     */
    public void setSettingItems(List<? extends SettingItem> items) {
        // Copies the items into a List<Object>, the element type the adapter holds; a null list
        // throws from addAll.
        List<Object> realData = new ArrayList<>();
        realData.addAll(items);
        adapter.setData(realData);
    }

    @Override
    public View bindView(View view) {
        recyclerView = view.findViewById(R.id.rv_content);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_setting;
    }

    public class InnerTypeAdapter extends TypeAdapter<SettingItem> {
        public InnerTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_setting_view;
        }

        /**
         * Returns true when there is no previous row, the previous row is not a SettingItem, or
         * its group differs, so true means this row starts a group.
         */
        private boolean hasPrevSameGroup(int position, @NonNull SettingItem item) {
            // Appending "" turns a null group into "null", so equals can compare groups of any
            // type.
            String group = item.group + "";
            List<Object> objList = adapter.getData();
            int prev = position - 1;
            if (prev >= 0) {
                Object obj = objList.get(prev);
                if (obj instanceof SettingItem) {
                    String otherGroup = ((SettingItem) obj).group + "";
                    return !group.equals(otherGroup);
                }
            }
            return true;
        }

        /**
         * Returns true when there is no next row, the next row is not a SettingItem, or its group
         * differs, so true means this row ends a group.
         */
        private boolean hasNextSameGroup(int position, @NonNull SettingItem item) {
            String group = item.group + "";
            List<Object> objList = adapter.getData();
            int nextPosition = position + 1;
            if (objList.size() > nextPosition) {
                Object obj = objList.get(nextPosition);
                if (obj instanceof SettingItem) {
                    String otherGroup = ((SettingItem) obj).group + "";
                    return !group.equals(otherGroup);
                }
            }
            return true;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull SettingItem item) {
            holder.setText(R.id.tv_main_text, (CharSequence) item.title);
            holder.setText(R.id.tv_sub_text, (CharSequence) item.subText);
            holder.setText(R.id.tv_desc_text, (CharSequence) item.desc);
            holder.setChecked(R.id.cb_check, item.checked);
            holder.setVisible(R.id.tv_desc_text, item.type == 0);
            holder.setVisible(R.id.tv_sub_text, !TextUtils.isEmpty(item.subText));
            holder.setVisible(R.id.cb_check, item.type == 1);

            // The margin is set on every bind, so a recycled view never keeps a margin from an
            // earlier row.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Example for groups A, A, B: rows 0 and 2 start a group and get the setting_padding
            // margin, while row 1 gets 0. Only row 0 shows view_line, because rows 1 and 2 each
            // end a group.
            int position = holder.getAdapterPosition();
            if (hasPrevSameGroup(position, item)) {
                // 和上一个不是同一组
                layoutParams.topMargin = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.setting_padding);
            } else {
                layoutParams.topMargin = 0;
            }
            holder.setVisible(R.id.view_line, !hasNextSameGroup(position, item));
        }

        @Override
        public void onItemClick(@NonNull View itemView, int position, @NonNull SettingItem item) {
            super.onItemClick(itemView, position, item);
            if (item.type == 1) {
                // Only type 1 rows toggle. Rebinding the row updates the checkbox, and the
                // listener then receives the new state.
                item.checked = !item.checked;
                adapter.notifyItemChanged(position);
            }
            if (null != item.listener) {
                item.listener.onClick(itemView, item.checked);
            }
        }
    }
}
