/*
 * Shows a drop-down popup that lists menu items in a vertical RecyclerView, each row with an
 * optional icon, a label and a divider. setMenuItems passes the items to a DelegateAdapter, and
 * its single MenuTypeAdapter binds each row. Clicking a row dismisses the popup and then runs that
 * item's click listener.
 */
package com.dalnotra.easyuse.widget.title.dlg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.holder3.DelegateAdapter;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.widget.title.model.MenuItemModel;

import java.util.LinkedList;
import java.util.List;

public class MenuMorePopup extends PopupWindow {

    public final DelegateAdapter adapter;
    public final RecyclerView recyclerView;

    public MenuMorePopup(@NonNull Context context) {
        // The final true makes the popup focusable, and its size wraps the inflated layout.
        super(LayoutInflater.from(context).inflate(R.layout.menu_more_popup, null, false), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter = new DelegateAdapter(new MenuTypeAdapter(context));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_menu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        this.recyclerView = recyclerView;
    }

    /**
     * Static accessor that MenuTypeAdapter uses to reach the enclosing popup's adapter.
     */
    public static DelegateAdapter getAdapter(MenuMorePopup popup) {
        return popup.adapter;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Scrolls back to the first item each time the popup is shown, after super has attached
        // the view.
        recyclerView.scrollToPosition(0);
    }

    public void setMenuItems(List<MenuItemModel> menuItems) {
        // Copies the references into a new list, so later changes to the caller's list do not
        // reach the adapter.
        List<Object> models = new LinkedList<>();
        models.addAll(menuItems);
        adapter.setData(models);
    }

    public class MenuTypeAdapter extends TypeAdapter<MenuItemModel> {
        public MenuTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_menu_more_popup;
        }

        /**
         * With four items, getItemCount minus one is 3, so rows 0 to 2 show the divider and row 3
         * hides it. An icon that is neither an Integer nor a String starting with http, null
         * included, hides the icon view.
         */
        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull MenuItemModel menuModel) {
            // the icon is either a drawable resource id or an image URL
            Object iconObj = menuModel.getIcon();
            if (iconObj instanceof Integer) {
                holder.setImageResource(R.id.iv_icon, (int) iconObj);
                holder.setVisible(R.id.iv_icon, true);
            } else if (iconObj instanceof String && String.valueOf(iconObj).startsWith("http")) {
                holder.setImageUrl(R.id.iv_icon, String.valueOf(iconObj));
                holder.setVisible(R.id.iv_icon, true);
            } else {
                holder.setVisible(R.id.iv_icon, false);
            }
            holder.setText(R.id.tv_label, menuModel.getLabel());
            // no divider after the last item
            holder.setVisible(R.id.line, MenuMorePopup.getAdapter(MenuMorePopup.this).getItemCount() - 1 > holder.getAdapterPosition());
        }

        @Override
        public void onItemClick(@NonNull View v, int position, @NonNull MenuItemModel menuModel) {
            // Dismisses the popup before calling the listener, so an item with no listener only
            // closes the popup.
            MenuMorePopup.this.dismiss();
            if (menuModel.getClickListener() != null) {
                menuModel.getClickListener().onClick(v);
            }
        }
    }
}
