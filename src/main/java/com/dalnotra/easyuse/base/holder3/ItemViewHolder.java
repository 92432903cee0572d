/*
 * Wraps one row view and caches child lookups by id in a SparseArray, so repeated binds skip
 * findViewById. The setters cast the found view to the widget they need and return the holder, so
 * calls can be chained.
 */
package com.dalnotra.easyuse.base.holder3;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.image.ImageLoader;

/**
 * RecyclerView holder of one item view, with setters by child view id (views are cached).
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * A lookup that finds nothing stores null, which reads back as a miss, so it is searched again
     * next time.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast to the type the caller expects: a wrong type throws ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        return this;
    }

    public ItemViewHolder setImageUrl(int viewId, String url) {
        // Returns at once. The image arrives later through ImageLoader.
        ImageLoader.load(url, (ImageView) findView(viewId));
        return this;
    }

    public ItemViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden child takes no space in the layout.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked) {
        ((CompoundButton) findView(viewId)).setChecked(checked);
        return this;
    }
}
