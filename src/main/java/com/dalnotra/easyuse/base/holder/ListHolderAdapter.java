/*
 * Base adapter for ListView-style lists that turns a list of items into rows: getView obtains a
 * ViewHolder, reusing the one tagged on a recycled row or building a new row through
 * itemViewFactory, then passes item, position and holder to the subclass's bindView. Rows come
 * either from a layout resource inflated by the default factory or from a factory passed in.
 * setItems copies the caller's list before refreshing.
 */
package com.dalnotra.easyuse.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

/**
 * $setItems 设置数据记得要在主线程
 * $getView直接继承使用，会复用$ViewHolder，无需再复用convertView
 */
public abstract class ListHolderAdapter<T> extends BaseAdapter {

    /**
     * The default factory inflates layoutRes into the parent without attaching it, since the list
     * attaches rows itself; the factory constructors replace it unless they are given null.
     */
    public ViewHolder.ViewFactory itemViewFactory = new ViewHolder.ViewFactory() {
        @Override
        public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
            return layoutInflater.inflate(getLayoutRes(ListHolderAdapter.this), parent, false);
        }
    };

    public int layoutRes;
    public Context context;
    /**
     * May be null, which getCount treats as an empty list.
     */
    public List<T> items;

    public ListHolderAdapter(Context context, int layoutRes) {
        this(context, layoutRes, null);
    }

    public static int getLayoutRes(ListHolderAdapter adapter) {
        return adapter.layoutRes;
    }

    public ListHolderAdapter(Context context, int layoutRes, List<T> items) {
        // Stores the context exactly as given, as the factory constructors do, so rows are
        // inflated with its theme.
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null items count as zero rows, so the list shows nothing until items are set.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }


    @UiThread
    public abstract void bindView(T item, int position, ViewHolder viewHolder);

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when setItems reorders the
        // list.
        return position;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder tagged on convertView when the list recycles a row, so bindView must
        // reset every view it sets, or old values leak into the new row.
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, itemViewFactory);
        bindView(getItem(position), position, viewHolder);
        return viewHolder.getItemView();
    }

    @UiThread//items在添加item前，记得一定一定要先copy一份数据出来，不然会添加一次加一次，疯狂复制
    public void setItems(List<T> userItems) {
        if (userItems == null) {
            items = null;
        } else {
            // The copy means later changes to the caller's list do not reach the adapter until
            // setItems is called again.
            items = new ArrayList<>(userItems);
        }
        notifyDataSetChanged();
    }

    public ListHolderAdapter(Context context, ViewHolder.ViewFactory itemViewFactory) {
        this(context, itemViewFactory, null);
    }

    public ListHolderAdapter(Context context, ViewHolder.ViewFactory itemViewFactory, List<T> items) {
        this.context = context;
        // A null factory keeps the default one, which inflates layoutRes; these constructors leave
        // layoutRes at 0.
        if (itemViewFactory != null) this.itemViewFactory = itemViewFactory;
        this.items = items;
    }

}
