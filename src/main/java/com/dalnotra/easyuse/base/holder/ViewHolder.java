/*
 * Wraps one list row: the constructor builds the row through a ViewFactory and stores itself as
 * the row's tag, so get can pull the holder back off a recycled row. findView caches child lookups
 * by id, and the set methods fill text and images, showing a loading drawable when an image is
 * missing.
 */
package com.dalnotra.easyuse.base.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.image.ImageLoader;

public class ViewHolder {

    /**
     * False for a freshly built row; get sets it to true when it hands back a holder taken from a
     * recycled view.
     */
    public boolean recycled = false;

    public View itemView;
    /**
     * Cache of child views keyed by view id, filled lazily by findView.
     */
    public SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup parent, @Nullable ViewFactory itemViewFactory) {
        itemView = itemViewFactory.createView(context, LayoutInflater.from(context), parent);
        // Tagging the row is what lets get recover this holder; any other tag on the row would
        // break the cast there.
        itemView.setTag(this);
        views = new SparseArray<>();
        recycled = false;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, @Nullable ViewFactory itemViewFactory) {
        if (convertView == null) {
            return new ViewHolder(context, parent, itemViewFactory);
        } else {
            // convertView must be a row built by this class, because its tag is cast straight to
            // ViewHolder.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.recycled = true;
            return viewHolder;
        }
    }

    public <T extends View> T findView(int viewId) {
        // Checks the cache first and only calls findViewById on a miss, saving a tree walk on each
        // bind; the cast is unchecked, so asking for the wrong view type fails where the result is
        // assigned.
        T view = (T) views.get(viewId);
        if (view == null) {
            view = (T) itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText2(int textViewId, CharSequence text) {
        TextView textView = findView(textViewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageUrl(int imageViewId, String url) {
        // A null or empty url shows the bui_loading drawable instead of calling ImageLoader.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url, (ImageView) findView(imageViewId));
        } else {
            setImageResource2(imageViewId, R.drawable.bui_loading);
        }
        return this;
    }

    public ViewHolder setImageBitmap2(int imageViewId, Bitmap bitmap) {
        // A null or already recycled bitmap cannot be drawn, so the loading drawable is shown
        // instead.
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageView imageView = findView(imageViewId);
            imageView.setImageBitmap(bitmap);
        } else {
            setImageResource2(imageViewId, R.drawable.bui_loading);
        }
        return this;
    }

    public ViewHolder setImageResource2(int imageViewId, int resId) {
        ImageView imageView = findView(imageViewId);
        imageView.setImageResource(resId);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    public interface ViewFactory {

        View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent);
    }

}
