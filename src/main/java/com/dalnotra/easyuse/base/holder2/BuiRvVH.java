/*
 * Base RecyclerView holder that keeps an optional click listener and lets subclasses look up their
 * child views once, through initViews, at construction. On each bind it shows the item through
 * onBind and attaches a click handler that reports position, item and the row view.
 */
package com.dalnotra.easyuse.base.holder2;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BuiRvVH<D, C extends OnItemClickListener> extends RecyclerView.ViewHolder {

    public final C listener;

    /**
     * 若该构造不够用可以重载
     */
    @SuppressWarnings("unchecked")
    public BuiRvVH(View itemView) {
        this(itemView, null);
    }

    /**
     * @param listener 若C传Void，这里传[null]即可
     */
    @SuppressWarnings("unchecked")
    public BuiRvVH(View itemView, C listener) {
        super(itemView);
        this.listener = listener;
        // Runs inside the super constructor chain, before subclass field initializers, so a field
        // assigned here must not also have an initializer, or that initializer overwrites it.
        initViews();
    }

    /**
     * 子类初始化view
     */
    public abstract void initViews();

    /**
     * 显示数据
     */
    public abstract void onBind(int position, D any);

    /**
     * list的bind方法，主要初始化点击事件监听器，callback数据
     */
    public void bind(final int position, final D any) {
        // A null item skips both onBind and the click wiring, leaving whatever the row showed
        // before.
        if (any == null) return;
        onBind(position, any);//callback数据
        if (listener != null) {
            // A new handler on each bind captures this bind's position and item and replaces the
            // one from the previous bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, any, v);
                }
            });
        }
    }

    /**
     * 带泛型的findView方法
     */
    public <T> T findView(@IdRes int res) {
        // Unchecked cast with no caching, unlike ViewHolder.findView, so each call walks the view
        // tree.
        return (T) itemView.findViewById(res);
    }
}
