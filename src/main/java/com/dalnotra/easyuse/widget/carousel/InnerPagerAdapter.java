/*
 * Pager adapter that makes a list of items look endless: it reports Integer.MAX_VALUE pages and,
 * for each page requested, builds a view for the item at page index modulo the list size through a
 * pluggable generator. Click listener and generator can be swapped at any time, and setData
 * replaces the list and forces every live page to be rebuilt.
 */
package com.dalnotra.easyuse.widget.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class InnerPagerAdapter<T> extends PagerAdapter {
    /**
     * Owned copy of the data; setData clears and refills it instead of keeping the caller's list.
     */
    public final List<T> items = new ArrayList<>();
    public InnerPagerAdapter.ItemViewGenerator<T> itemGenerator;
    public OnItemClickListener<T> itemClickListener;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int p) {
        // With no generator or no data no page view is created and null is returned.
        if (itemGenerator != null && !items.isEmpty()) {
            // Wraps the page index into the list; for example, page 10 with 4 items shows item 2.
            final int position = p % items.size();
            final View itemView = itemGenerator.createItemView(container, CollectionUtils.getSafe(items, position), position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The click reports the wrapped index captured when the page was built,
                        // and reads the item from the current list at that index.
                        itemClickListener.onItemClick(position, CollectionUtils.getSafe(items, position), itemView);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }
        return null;
    }

    public void setData(List<T> items) {
        this.items.clear();
        // The caller's list is copied only when CollectionUtils.hasNullOrEmpty returns false;
        // otherwise the adapter is left empty.
        if (!CollectionUtils.hasNullOrEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据个数
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置元素生成器，也可以是图片加载器，完成item的创建，该步必须设置
     */
    public void setItemGenerator(ItemViewGenerator generator) {
        this.itemGenerator = generator;
    }

    /**
     * 设置item的点击事件
     */
    public void setItemClickListener(InnerPagerAdapter.OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * This count lets the pager step forward indefinitely, and instantiateItem maps each page back
     * to an item by remainder.
     */
    @Override

    public int getCount() {
        // 重写计数，使之可以轮播
        return Integer.MAX_VALUE;
    }

    @Override

    public boolean isViewFromObject(View view, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == arg1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化后重建已存在的页面
        return POSITION_NONE;
    }

    /**
     * Builds the view for one item; index is the wrapped position in the list, not the pager
     * position.
     */
    public interface ItemViewGenerator<T> {
        @NonNull
        View createItemView(final ViewGroup container, T item, int index);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int index, T item, View view);
    }
}
