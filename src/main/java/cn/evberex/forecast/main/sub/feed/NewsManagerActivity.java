/*
 * Lets the user arrange news channels across three four-column grids: selected, recommended and
 * video. The presenter fills the grids through the set*List methods and reads the selected list
 * back through getSelectedList. The edit button toggles editMode. That flag turns on long-press
 * dragging in the selected grid and shows delete icons there, and it decides what a click on a
 * selected channel does. Item clicks move channels between the grids. Any toggle or click sets
 * modified, so leaving by the title back button or the system back then asks whether to save
 * through the presenter or discard.
 */
package cn.evberex.forecast.main.sub.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.event.ChannelClickEvent;
import cn.evberex.forecast.main.sub.feed.bean.ChannelBean;
import cn.evberex.forecast.main.sub.feed.presenter.NewsManagerPresenter;
import cn.evberex.forecast.main.sub.feed.view.NewsManagerView;

import com.dalnotra.easyuse.base.holder3.DelegateAdapter;
import com.dalnotra.easyuse.base.holder3.ItemViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.dalnotra.easyuse.widget.drag.helper.DragTouchCallback;
import com.dalnotra.easyuse.widget.drag.helper.ItemMoveListener;
import com.dalnotra.easyuse.widget.recyclerview.MaxHeightRecyclerView;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

import java.util.List;

public class NewsManagerActivity extends AppBaseActivity<NewsManagerPresenter> implements NewsManagerView {
    @BindView(R.id.base_titleview)
    public WhiteTitleLayoutView mTitleView;
    @BindView(R.id.tv_action_desc)
    public TextView mTvActionDesc;
    @BindView(R.id.tv_edit)
    public TextView mTvEdit;
    @BindView(R.id.rv_selected)
    public MaxHeightRecyclerView mRvSelected;
    @BindView(R.id.tv_recommend)
    public TextView mTvRecommend;
    @BindView(R.id.rv_recommend)
    public MaxHeightRecyclerView mRvRecommend;
    //视频
    @BindView(R.id.tv_videos)
    public TextView mTvVideos;
    @BindView(R.id.rv_videos)
    public MaxHeightRecyclerView mRvVideos;
    //来记录选中的频道数据
    public DraggableAdapter selectedAdapter;
    //热点频道
    public DraggableAdapter recommendAdapter;
    //视频
    public DraggableAdapter videosAdapter;
    /**
     * Read at bind time by convertItem and on each long press by the drag callback, so every
     * toggle must be followed by a refresh of the selected grid.
     */
    public boolean editMode = false;
    /**
     * Set on every edit toggle and every item click, even one that undoes an earlier change, and
     * never cleared here; once set, each back press shows the save dialog.
     */
    public boolean modified = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_manager;
    }

    @Override
    public NewsManagerPresenter createPresenter() {
        return new NewsManagerPresenter(this);
    }

    @Override
    public void initData() {
        getPresenter().loadData(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        WindowUtils.fitStatusBar(mTitleView);
        mTitleView.setCenterText("频道管理");
        // Only the selected grid is built with deletable true, so clicks there remove channels,
        // while clicks in the other two grids add channels to it.
        selectedAdapter = new DraggableAdapter(new ItemTypeAdapter(this, true));
        selectedAdapter.setLoadMoreEnabled(false);
        mRvSelected.setAdapter(selectedAdapter);
        mRvSelected.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        //拖拽动作 和 拖拽动画
        DragTouchCallback dragCallback = new DragTouchCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return editMode;
            }
        };
        // Dragging is attached only to the selected grid, whose adapter implements
        // ItemMoveListener; the recommended and video grids cannot be reordered.
        new ItemTouchHelper(dragCallback).attachToRecyclerView(mRvSelected);
        //热点频道
        recommendAdapter = new DraggableAdapter(new ItemTypeAdapter(this, false));
        recommendAdapter.setLoadMoreEnabled(false);
        mRvRecommend.setAdapter(recommendAdapter);
        mRvRecommend.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        //视频频道
        videosAdapter = new DraggableAdapter(new ItemTypeAdapter(this, false));
        videosAdapter.setLoadMoreEnabled(false);
        mRvVideos.setAdapter(videosAdapter);
        mRvVideos.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));

        //点击事件
        mTvEdit.setOnClickListener(view -> {
            editMode = !editMode;
            if (editMode) {
                mTvActionDesc.setText(R.string.drag_to_sort);
                mTvEdit.setText("完成");
                mTvEdit.setBackgroundResource(R.drawable.shape_news_manager_edit_highlight);
                mTvEdit.setTextColor(ResourceUtils.getColor(R.color.appColor));
            } else {
                mTvActionDesc.setText(R.string.click_goto_channel);
                mTvEdit.setText("编辑");
                mTvEdit.setBackgroundResource(R.drawable.shape_news_manager_edit_normal);
                mTvEdit.setTextColor(Color.parseColor("#333333"));
            }
            // Even a plain toggle counts as a change, so toggling edit on and off still triggers
            // the save prompt.
            modified = true;
            // Only the selected grid shows delete icons, so it is the only one rebound to show or
            // hide them.
            selectedAdapter.notifyDataSetChanged();
        });
        mTitleView.setListener(new TitleLayoutView.DefaultTitleClickListener() {
            @Override
            public void onBackClick(View view) {
                //用户修改了列表数据还没保存
                if (modified) {
                    showSaveDialog();
                } else {
                    super.onBackClick(view);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (modified) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showSaveDialog() {
        NormalDialog dialog = NormalDialog.create(this, "频道管理", "是否保存当前修改?",
                "取消", "保存");
        dialog.setListener(new NormalDialog.ResultListener() {
            @Override
            public void onResult(NormalDialog.DialogResult choice) {
                // YES calls saveChannels(true) without finishing here; any other result, including
                // cancel, closes the screen and drops the changes.
                if (choice == NormalDialog.DialogResult.YES) {
                    getPresenter().saveChannels(true);
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Each time the presenter hides its loading state, the data is loaded again with
        // loadData(false), the same call initData makes.
        getPresenter().loadData(false);
    }

    @Override
    public void setSelectedList(List list) {
        selectedAdapter.setData(list);
    }

    @Override
    public void setRecommendList(List list) {
        recommendAdapter.setData(list);
    }

    @Override
    public void setVideosList(List list) {
        videosAdapter.setData(list);
    }

    @Override
    public List getSelectedList() {
        // onItemMove reorders the adapter's data list in place, so the order the presenter reads
        // back includes the user's drags.
        return selectedAdapter.getData();
    }

    public class DraggableAdapter extends DelegateAdapter implements ItemMoveListener {

        public DraggableAdapter(TypeAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Remove then re-insert: moving from 0 to 2 in [A,B,C,D] gives [B,C,D] and then
            // [B,C,A,D]. notifyItemMoved animates this as a single move.
            Object item = data.get(fromPosition);
            data.remove(fromPosition);
            data.add(toPosition, item);

            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public class ItemTypeAdapter extends TypeAdapter<ChannelBean> {
        public boolean deletable = false;

        /**
         * Screen width minus 50dp of spacing, split across the four grid columns, using integer
         * division. For a 1080px screen at density 3: (1080 - 150) / 4 = 232.
         */
        public final int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 50.0F)) / 4;

        public ItemTypeAdapter(Context context, boolean deletable) {
            super(context);

            this.deletable = deletable;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_news_manager_adapter;
        }

        @Override
        public void convertItem(@NonNull ItemViewHolder holder, @NonNull ChannelBean item) {

            // Set on every bind, so recycled views keep the fixed column width.
            holder.findView(R.id.tv_name).getLayoutParams().width = itemWidth;
            holder.setText(R.id.tv_name, (CharSequence) item.name);

            // The delete icon appears only in the selected grid, and only while in edit mode.
            holder.setVisible(R.id.iv_delete, deletable && editMode);
        }

        @Override
        public void onItemClick(@NonNull View view, int position, @NonNull ChannelBean item) {
            super.onItemClick(view, position, item);
            // Set before branching; the navigate branch below calls finish() directly, so it never
            // reaches the save dialog.
            modified = true;
            if (deletable) {
                if (editMode) {
                    selectedAdapter.removeData(position, item);
                    //分清数据
                    if (item.type == 1) {
                        videosAdapter.addData(item);
                    } else {
                        recommendAdapter.addData(item);
                    }
                } else {
                    // Outside edit mode, tapping a selected channel posts its position in the
                    // selected list and closes the screen.
                    EventApi.post(new ChannelClickEvent(position));
                    finish();
                }
            } else {
                // The source grid is not tracked, so the item is removed from both the recommended
                // and video grids.
                selectedAdapter.addData(item);
                recommendAdapter.removeItem(item);
                videosAdapter.removeItem(item);
            }
        }
    }
}
