/*
 * Shows hot-city IndexAddress items in a RecyclerView, one name per row, and reports taps to a
 * listener. setCities replaces the whole backing list and redraws. onCreateViewHolder inflates a
 * row, and onBindViewHolder looks up the item by position and hands it to the holder. The holder
 * sets the name, the selected state and a click handler that calls the listener set through
 * setClickListener.
 */
package cn.evberex.forecast.location.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.IndexAddress;

import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityHolder> {
    private final List<IndexAddress> cities = new ArrayList<>();
    private OnCityClickListener clickListener;

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * only show after another call. A list that CollectionUtils.hasNullOrEmpty flags leaves the
     * adapter empty.
     */
    public void setCities(List<IndexAddress> list) {
        cities.clear();
        if (!CollectionUtils.hasNullOrEmpty(list))
            cities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityHolder holder, int position) {
        // bind returns early on null, so if getSafe yields null for a position the recycled row
        // keeps its earlier content.
        holder.bind(CollectionUtils.getSafe(cities, position));
    }

    @NonNull
    @Override
    public HotCityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotCityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false));
    }

    public void setClickListener(OnCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class HotCityHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public HotCityHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(@Nullable final IndexAddress address) {
            if (address == null) {
                return;
            }
            nameView.setText(address.name);
            // Selection is set in both branches because holders are recycled; without the false
            // branch a reused row would keep the highlight of an earlier city.
            if (address.isSelected) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the row is clicked, not when it is bound, so a
                    // listener set after binding still gets clicks.
                    if (clickListener != null) {
                        clickListener.onCityClick(address);
                    }
                }
            });
        }
    }

    public interface OnCityClickListener {
        void onCityClick(IndexAddress address);
    }
}
