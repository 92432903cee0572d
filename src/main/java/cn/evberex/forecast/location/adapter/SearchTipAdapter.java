/*
 * Lists amap input-tip search suggestions in a RecyclerView, showing each tip's name with its
 * district as a subtitle, and forwards a tapped tip to a listener. setTips replaces the contents
 * and refreshes every row. onBindViewHolder looks up the tip by position, and the holder binds the
 * text and a click handler. The click handler logs the tip's fields before calling the listener
 * set through setClickListener.
 */
package cn.evberex.forecast.location.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.R;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTipAdapter extends RecyclerView.Adapter<SearchTipAdapter.SearchTipHolder>{


    private static final String TAG = "SearchTipAdapter";
    private final List<Tip> tips = new ArrayList<>();
    private OnTipClickListener clickListener;

    /**
     * The tips are copied into the adapter's own list; a list that CollectionUtils.hasNullOrEmpty
     * flags leaves the adapter empty.
     */
    public void setTips(List<Tip> list) {
        tips.clear();
        if (!CollectionUtils.hasNullOrEmpty(list))
            tips.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTipHolder holder, int position) {
        holder.bind(CollectionUtils.getSafe(tips, position));
    }

    @NonNull
    @Override
    public SearchTipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchTipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tip, parent, false));
    }

    public class SearchTipHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView subnameView;

        public SearchTipHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            subnameView = itemView.findViewById(R.id.tv_subname);
        }


        /**
         * A null tip returns early, leaving the recycled row with its previous text and click
         * handler.
         */
        public void bind(Tip tip) {
            if (tip == null) {
                return;
            }
            nameView.setText(tip.getName());
            // The district gets a dash prefix, so a district "X" shows as "-X". The empty branch
            // clears subtitle text left over from a recycled row.
            if (!TextUtils.isEmpty(tip.getDistrict()))
                subnameView.setText("-" + tip.getDistrict());
            else
                subnameView.setText("");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes every location field of the tapped tip, including its point, to the
                    // debug log.
                    LogUtils.debug(TAG , "adCode=%s,address=%s,district=%s,name=%s,poiid=%s,point=%s,typecode=%s",
                            tip.getAdcode(),
                            tip.getAddress(),
                            tip.getDistrict(),
                            tip.getName(),
                            tip.getPoiID(),
                            tip.getPoint(),
                            tip.getTypeCode()
                    );
                    // The listener is read when the row is clicked, so one set after binding still
                    // receives the tip.
                    if (clickListener != null) {
                        clickListener.onTipClick(tip);
                    }
                }
            });
        }
    }

    public void setClickListener(OnTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTipClickListener {
        void onTipClick(Tip tip);
    }
}
