/*
 * Serves one row type of a DelegateAdapter list. A subclass supplies the row layout and
 * convertItem, and the adapter calls onBindItem or onBindItemWithPayloads, which store that
 * adapter so the helpers here can read, count, add and remove its items. The type id comes from
 * the subclass's generic argument through ItemTypeHelper. The instance observes its lifecycle
 * owner's lifecycle and skips binding once that owner is destroyed, and postEvent sends named
 * events through an EventDelegateAdapter.
 */
package com.dalnotra.easyuse.base.holder3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> Item的类型
 */
@SuppressWarnings("unchecked")
public abstract class TypeAdapter<T> implements LifecycleObserver {

    public final String TAG = "TypeAdapter";

    public Context context;
    /**
     * Null when built from a context that is not a LifecycleOwner; isLifecycleActive then always
     * returns true.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Null until the first bind; until then the helpers return an empty list, 0 or -1, but
     * getRecyclerView requires it to be set.
     */
    public DelegateAdapter adapter;

    public TypeAdapter(Context context) {
        this.context = context;
        if (this.context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) this.context;
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public TypeAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        // The owner must not be null here, because it is dereferenced to register this observer.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void setViewHeightWrap(@NonNull View view, boolean h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (h) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // A height of 0 collapses the row but keeps it in the list; either way the view must
            // already have layout params.
            layoutParams.height = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    // Walks up to the first parameterized superclass and takes its first type argument
    private final Type resolveItemType() {
        // For class NewsAdapter extends FullRowTypeAdapter<NewsItem>, the generic superclass
        // FullRowTypeAdapter<NewsItem> is already parameterized, so the loop never runs and
        // NewsItem is returned.
        Class<?> clazz = getClass();
        while (!(clazz.getGenericSuperclass() instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
        }
        Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        return type;
    }

    public final int getItemType() {
        // Recomputed by reflection on each call, so loops should read it once, as getItemsOfType
        // does.
        return ItemTypeHelper.getTypeId(resolveItemType());
    }

    public Context getContext() {
        return context;
    }

    /**
     * 所有数据集合
     */
    @NonNull
    public List getAllData() {
        // Without an adapter a new empty list is returned, and items added to that list reach no
        // adapter.
        return adapter == null ? new ArrayList<T>() : adapter.getData();
    }

    @NonNull
    public List<T> getItemsOfType() {
        if (adapter == null) {
            return new ArrayList<T>();
        } else {
            List all = adapter.getData();
            List<T> ret = new ArrayList<>();
            final int itemType = getItemType();
            for (int i = 0; i < all.size(); i++) {
                Object o = all.get(i);
                if (o == null) {
                    continue;
                }

                if (ItemTypeHelper.getTypeIdOf(o) == itemType)
                    ret.add((T) o);
            }
            return ret;
        }
    }

    public int countOfType(T templateItem) {
        if (adapter == null) {
            return 0;
        } else {
            List all = adapter.getData();
            int ret = 0;
            if (all != null) {
                for (Object o : all) {
                    if (o == null) {
                        continue;
                    }
                    // Matches only the exact runtime class, so instances of subclasses are not
                    // counted; templateItem must not be null.
                    if (o.getClass() == templateItem.getClass()) {
                        ret++;
                    }
                }
            }
            return ret;
        }
    }

    public int typeIndex(T templateItem) {
        if (adapter == null) {
            return -1;
        } else {
            List all = adapter.getData();
            // Starts at -1, counts same-class items up to templateItem and stops on an identity
            // match. For data [A1, B1, A2] with template A2: A1 gives 0, B1 is skipped, and A2
            // gives 1, which is returned. If the template is absent, the count of its class minus
            // one is returned.
            int ret = -1;
            if (all != null) {
                for (Object o : all) {
                    if (o == null) {
                        continue;
                    }
                    if (o.getClass() == templateItem.getClass()) {
                        ret++;
                    }
                    if (o == templateItem) {
                        return ret;
                    }
                }
            }
            return ret;
        }
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return adapter.getRecyclerView();
    }

    public abstract void convertItem(@NonNull ItemViewHolder holder, @NonNull T item);

    public abstract int getLayoutId();

    public void addItem(T item) {
        if (adapter != null) {
            adapter.addData(item);
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int indexInData(T item) {
        if (adapter == null)
            return -1;
        List data = adapter.getData();
        // indexOf compares with equals, so an equal but distinct object gets the index of the
        // first equal entry.
        return data.indexOf(item);
    }

    public void removeItem(T item) {
        int ix = indexInData(item);
        // Items not in the data are ignored; otherwise both the index and the item go to
        // removeData.
        if (ix == -1) return;
        if (adapter != null) {
            adapter.removeData(ix, item);
        }
    }

    public boolean isLifecycleActive() {
        // True with no owner; with an owner, true in every state except DESTROYED.
        return lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() !=
                Lifecycle.State.DESTROYED;
    }

    public void onPrepare() {

    }

    public void postEvent(final String name, final Object obj) {
        if (adapter instanceof EventDelegateAdapter) {
            // Dispatch is posted to the RecyclerView to run later on the main thread, and the
            // lifecycle is checked again at that point because the owner may be destroyed in the
            // meantime. Adapters other than EventDelegateAdapter drop the event.
            adapter.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isLifecycleActive())
                        return;
                    ((EventDelegateAdapter) adapter).dispatchEvent(name, obj);
                }
            });
        }
    }

    public void onEvent(String event, Object object) {
    }

    public void onDataChanged(@NonNull T data) {
    }

    public void onVisibilityChanged(boolean visible, int position, T o) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

    }

    public void bindClicks(final T data, View... views) {
        for (View i : views) {
            bindClick(data, i);
        }
    }

    public void bindChildClicks(final ItemViewHolder itemViewHolder, final T data, Integer... ids) {
        for (Integer i : ids) {
            bindClick(data, itemViewHolder.findView(i));
        }
    }

    public void bindClick(final T data, View view) {
        // The position is looked up once, at bind time, and each click reports that same value; it
        // is -1 when the item is not in the data.
        final int position = indexInData(data);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(v, position, data);
            }
        });
    }


    public void onBindPayloads(@NonNull ItemViewHolder itemHolder, @NonNull T data, List<Object> payloads) {

    }

    public void onItemClick(@NonNull View childView, int position, @NonNull T data) {

    }

    public void onChildClick(@NonNull View childView, int position, @NonNull T data) {

    }

    public boolean onItemLongClick(@NonNull View childView, int position, @NonNull T data) {
        return false;
    }

    public void onBindItem(@NonNull DelegateAdapter adapter, @NonNull ItemViewHolder holder, @NonNull T item) {
        // The adapter is stored before the lifecycle check, so the data helpers work even when
        // binding is skipped.
        this.adapter = adapter;
        if (!isLifecycleActive()) return;
        convertItem(holder, item);
    }

    public void onBindItemWithPayloads(@NonNull DelegateAdapter adapter, @NonNull ItemViewHolder holder, @NonNull T item, List<Object> payloads) {
        this.adapter = adapter;
        if (!isLifecycleActive()) return;
        // Payload binds go to onBindPayloads rather than convertItem, so a subclass handles
        // partial updates there.
        onBindPayloads(holder, item, payloads);
    }

    public interface ItemChildListener<T> {
        void onItemChildAction(View v, int pos, T o);
    }
}
