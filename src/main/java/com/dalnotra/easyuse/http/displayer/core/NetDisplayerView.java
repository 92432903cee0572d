/*
 * Displays captured network request and response records as an expandable list inside a frame
 * view. init inflates the layout and wires the RecyclerView to a NetRecordAdapter and a vertical
 * LinearLayoutManager. It then builds a NetDisplayerPanel over the inflated content and calls the
 * lifecycle's onInit. Records arrive through setData from the NetDataReceiver interface and
 * replace the adapter's list whole. Each row always shows its summary fields; the query, headers
 * and bodies show only while the record's expanded flag is set. Tapping a row flips the flag,
 * rebinds the row and scrolls it to the top, and tapping a detail field opens its text in a
 * dialog.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.http.displayer.NetRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetDisplayerView extends FrameLayout implements NetDataReceiver {

    /**
     * Holds the summary views (time, method, status, url) and the detail views grouped under
     * extView, each looked up once when the row is inflated.
     */
    public class NetRecordHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView methodView;
        public TextView statusView;
        public TextView urlView;

        public ViewGroup extView;
        public TextView queryView;
        public TextView requestHeadersView;
        public TextView requestBodyView;
        public TextView responseHeadersView;
        public TextView responseBodyView;

        public NetRecordHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            methodView = itemView.findViewById(R.id.tv_method);
            statusView = itemView.findViewById(R.id.tv_status);
            urlView = itemView.findViewById(R.id.tv_url);

            extView = itemView.findViewById(R.id.ll_ext);
            queryView = itemView.findViewById(R.id.tv_request_query);
            requestHeadersView = itemView.findViewById(R.id.tv_request_headers);
            requestBodyView = itemView.findViewById(R.id.tv_request_body);
            responseHeadersView = itemView.findViewById(R.id.tv_response_headers);
            responseBodyView = itemView.findViewById(R.id.tv_response_body);
        }

        /**
         * Row color encodes the outcome: green for HTTP 200, orange for any other code, and grey
         * when there is no response. Expanded rows use a lighter shade, either the same green or
         * orange with a low alpha prefix or a pale grey. The expanded flag lives on the NetRecord
         * itself, so the state follows the record and not the reused row view.
         */
        private void bindData(@NonNull NetRecord item, int index) {
            timeView.setText(getTimeFormat(NetDisplayerView.this).format(new Date()));
            methodView.setText(item.getRequest().getMethod());
            urlView.setText(item.getRequest().getUrl());
            queryView.setText(item.getRequest().getQuery());
            setHeaderText(requestHeadersView, item.getRequest().getHeaders());
            requestBodyView.setText(item.getRequest().getBody());

            if (item.getResponse() != null) {
                // Concatenating with "" turns the int code into a String, so TextView takes it as
                // text. A bare int would be read as a string resource id.
                statusView.setText("" + item.getResponse().getHttpCode());
                setHeaderText(responseHeadersView, item.getResponse().getResponseHeaders());
                responseBodyView.setText(item.getResponse().getResponseBody());

                if (item.getResponse().getHttpCode() == 200) {
                    itemView.setBackgroundColor(Color.parseColor(item.expanded ? "#4CA5D6A7" : "#A5D6A7"));
                } else {
                    itemView.setBackgroundColor(Color.parseColor(item.expanded ? "#4CFFAB91" : "#FFAB91"));
                }
            } else {
                // A record with no response shows status "0" and "No Data" in both response
                // fields.
                statusView.setText("0");
                setHeaderText(responseHeadersView, null);
                responseBodyView.setText("No Data");

                if (item.expanded) {
                    itemView.setBackgroundColor(Color.parseColor("#ECEFF1"));
                } else {
                    itemView.setBackgroundColor(Color.parseColor("#BDBDBD"));
                }
            }

            if (item.expanded) {
                extView.setVisibility(View.VISIBLE);
                // Expanded rows let the URL wrap up to 100 lines, and collapsed rows keep it to
                // one line.
                urlView.setMaxLines(100);
            } else {
                extView.setVisibility(View.GONE);
                urlView.setMaxLines(1);
            }
            // Listeners are set again on every bind because a holder is reused for different
            // records and must not keep the previous record's handlers.
            bindClickToCopy(queryView, requestHeadersView, requestBodyView, responseHeadersView, responseBodyView);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the adapter position captured when this row was bound. The click
                    // flips the shared record's flag, then notifyItemChanged rebinds just this row
                    // with the new state.
                    item.expanded = !item.expanded;
                    // Any exception from the notify or scroll is printed and swallowed, so the
                    // flag stays flipped even if the row does not refresh.
                    try {
                        getAdapter(NetDisplayerView.this).notifyItemChanged(index);
                        // The scroll waits 16 ms, about one frame, so the rebind from
                        // notifyItemChanged can lay out before the row is moved to the top at
                        // offset 0. The null checks run again inside because the list or its
                        // layout manager may be gone by then.
                        getRecyclerView(NetDisplayerView.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getRecyclerView(NetDisplayerView.this) != null
                                        && getRecyclerView(NetDisplayerView.this).getLayoutManager() != null) {
                                    ((LinearLayoutManager) getRecyclerView(NetDisplayerView.this).getLayoutManager())
                                            .scrollToPositionWithOffset(index, 0);
                                }
                            }
                        }, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Makes each given text view open a dialog whose title is the view's tag and whose message
         * is its current text. Null views are skipped, and a view without a tag gets the title
         * "null" from the string concatenation.
         */
        private void bindClickToCopy(TextView... textViews) {
            if (textViews == null || textViews.length == 0) return;
            for (final TextView textView : textViews) {
                if (textView == null) continue;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDetail(NetDisplayerView.this, "" + textView.getTag(), textView.getText().toString());
                    }
                });
            }
        }

        /**
         * Renders the headers one per line as name:values, with the values joined by commas. For
         * example, {Accept=[a, b]} gives "Accept:a,b\n". A null or empty map shows "No Data", and
         * a header whose value list is null or empty prints only "name:". Lines follow the map's
         * iteration order.
         */
        private void setHeaderText(TextView targetText, Map<String, List<String>> headers) {
            if (headers == null || headers.size() == 0) {
                targetText.setText("No Data");
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<Map.Entry<String, List<String>>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> next = iterator.next();
                stringBuilder.append(next.getKey() + ":");
                List<String> values = next.getValue();
                if (values != null && values.size() > 0) {
                    for (int i = 0; i < values.size(); i++) {
                        stringBuilder.append(values.get(i));
                        if (i < values.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                stringBuilder.append("\n");
            }
            targetText.setText(stringBuilder.toString());
        }
    }

    public class NetRecordAdapter extends RecyclerView.Adapter<NetRecordHolder> {

        /**
         * The adapter's own list. setItems copies the caller's records into it, so later changes
         * to the caller's list do not appear until the next setItems.
         */
        public final List<NetRecord> items = new ArrayList<>();

        @NonNull
        @Override
        public NetRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NetRecordHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_net_displayer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NetRecordHolder holder, int position) {

            // Positions outside the list are ignored instead of throwing.
            if ((position >= 0 && position < items.size()) == false) return;
            holder.bindData(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<NetRecord> records) {
            items.clear();
            if (records != null) {
                items.addAll(records);
            }
            // The whole list is replaced, so every row is invalidated instead of computing
            // individual changes.
            notifyDataSetChanged();
        }
    }

    private void showMessage(String title, String content) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }

    /**
     * These static accessors let the inner holder reach the outer view's fields through an
     * explicit view reference.
     */
    public static DateFormat getTimeFormat(NetDisplayerView view) {
        return view.timeFormatter;
    }

    public static NetRecordAdapter getAdapter(NetDisplayerView view) {
        return view.adapter;
    }

    public static RecyclerView getRecyclerView(NetDisplayerView view) {
        return view.recyclerView;
    }

    public static void showDetail(NetDisplayerView view, String title, String content) {
        view.showMessage(title, content);
    }

    public NetDisplayerPanel helper;
    public RecyclerView recyclerView;
    public NetRecordAdapter adapter = new NetRecordAdapter();
    /**
     * Formats bind times as 24-hour hours:minutes:seconds in the default locale.
     */
    public DateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
    /**
     * Field initializers run before the constructor body calls init, so lifecycle already exists
     * when init calls onInit.
     */
    public NetDisplayerLifecycle lifecycle = new NetDisplayerLifecycle(this);

    public NetDisplayerView(@NonNull Context context) {
        super(context);
        init();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with attachToRoot false returns the content view itself, which the panel needs
        // below. The view is then added to this frame by hand.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.main_net_displayer, this, false);
        addView(contentView);
        // The search runs inside this view's hierarchy, which now includes the added content.
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        helper = new NetDisplayerPanel(contentView, this);
        lifecycle.onInit();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycle.onAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The panel is released before the lifecycle is told of the detach.
        helper.release();
        lifecycle.onDetached();
    }

    @Override
    public void setData(List<NetRecord> dataList) {
        adapter.setItems(dataList);
    }
}
