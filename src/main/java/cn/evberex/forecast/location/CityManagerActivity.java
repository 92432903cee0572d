/*
 * Screen that manages saved cities. It shows them in a SwipeRecyclerView where each row has a
 * swipe-out delete button, with a help dialog on the title and a button that opens
 * CityAddActivity. CityListPresenter loads the cities and hands them to setCityList, and the retry
 * listener reloads them the same way. Deleting a row edits the adapter's own list, animates the
 * removal, saves the list through the presenter and posts an IndexAddressEvent with no city on
 * success. Tapping a row marks that city selected, posts it in an IndexAddressEvent and closes the
 * screen.
 */
package cn.evberex.forecast.location;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.event.IndexAddressEvent;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.presenter.CityListPresenter;
import cn.evberex.forecast.location.view.CityListView;

import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CityManagerActivity extends AppBaseActivity implements CityListView {

    @BindView(R.id.title_layout)
    WhiteTitleLayoutView mTitleLayout;
    @BindView(R.id.rv_address)
    SwipeRecyclerView mRvAddress;
    @BindView(R.id.iv_add_city)
    ImageView mIvAddCity;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;
    

    private CityListPresenter presenter;
    private CityAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_manager;
    }

    @Override
    public void initData() {
        // The title's right text opens a help dialog that explains deletion by left swipe.
        mTitleLayout.setCenterText("城市管理").setRightText("帮助").setListener(new TitleLayoutView.DefaultTitleClickListener() {
            @Override public void onRightClick(View createView) {
                NormalDialog normalDialog = new NormalDialog(CityManagerActivity.this);
                normalDialog.setContent("帮助", "左滑删除城市", "", "知道了");
                normalDialog.show();
            }
        });
        WindowUtils.fitStatusBar(mTitleLayout);
        // This turns off the list's own item-swipe gesture. Deletion goes through the swipe menu
        // installed by applyImmersive instead.
        mRvAddress.setItemViewSwipeEnabled(false);
        mRvAddress.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        presenter = new CityListPresenter(this);
        presenter.loadCities();
        setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCities();
            }
        });
        mIvAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens on top of this one, and this screen is not finished.
                Router.getInstance().open(getContext(), CityAddActivity.class);
            }
        });
        applyImmersive();

        cityAdapter = new CityAdapter();
        mRvAddress.setAdapter(cityAdapter);
    }

    /**
     * Installs the swipe menu and its click handler on the city list.
     */
    private void applyImmersive() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                 int position) {
                // The creator builds the same delete item for every position, including the
                // current-location row. That row is refused later, in removeCity.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.deleteBgColor))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(ScreenUtils.dp2pxRounded(getContext(), 80.0F))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

        mRvAddress.setSwipeMenuCreator(swipeMenuCreator);
        mRvAddress.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before the row is removed, so no open menu is left over the
                // changed list.
                menuBridge.closeMenu();
                int position = adapterPosition;
                // The adapter position is used directly as an index into the adapter's list.
                removeCity(position);
            }
        });
    }

    @Override
    public void setCityList(List<IndexAddress> cities) {
        // The incoming list is copied into the adapter's own list, not kept.
        cityAdapter.setCities(cities);
    }

    private void removeCity(int position) {
        // the located city cannot be deleted
        if(cityAdapter.getCities().get(position).isCurrent){
            ToastUtils.showToast("不能删除当前定位");
            return;
        }
        showLoading();
        // getCities returns the adapter's live backing list, so this removal changes the adapter's
        // data directly. The same list is then saved.
        List<IndexAddress> indexAddresses = cityAdapter.getCities();
        indexAddresses.remove(position);
        cityAdapter.notifyItemRemoved(position);
        // Rows from the removed index to the end are rebound. For example, with 5 cities and index
        // 1 removed, 4 remain and the range (1, 3) covers indices 1 to 3.
        cityAdapter.notifyItemRangeChanged(position, indexAddresses.size() - position);
        // The loading indicator stays up until the save reports back. onFailure only hides it, and
        // the row is already gone from the list.
        presenter.saveCities(indexAddresses, new MarkListener() {
            @Override
            public void onSuccess(int requestId, Object param) {
                hideLoading();
                // On success the event carries false and no city.
                EventApi.post(new IndexAddressEvent(false, null));
            }

            @Override
            public void onFailure(int requestId, Object errorInfo) {
                hideLoading();
            }
        });
    }

    /**
     * Inner, non-static adapter, so it can reach the activity's getContext and the row click can
     * call finish.
     */
    class CityAdapter extends RecyclerView.Adapter<CityViewHolder> {

        /**
         * The adapter owns this list. Callers' lists are copied into it.
         */
        private final List<IndexAddress> cities = new ArrayList<>();

        public void setCities(List<IndexAddress> cities) {
            // Clearing first means a null or empty argument leaves the list empty, unlike the
            // hot-city grid in CityAddActivity.
            this.cities.clear();
            if(!CollectionUtils.hasNullOrEmpty(cities)) {
                this.cities.addAll(cities);
            }
            notifyDataSetChanged();
        }

        public List<IndexAddress> getCities(){
            return cities;
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_city_manager, parent, false));
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            // bind returns early when it is given null.
            holder.bind(CollectionUtils.getSafe(cities, position));
        }
    }

    class CityViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView locateIcon;
        TextView descText;

        CityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            locateIcon = itemView.findViewById(R.id.iv_locate);
            descText = itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Fills one row and sets its click action to select this city.
         */
        void bind(final IndexAddress city) {
            if(city == null) {
                return;
            }
            nameText.setText(city.getCityName());
            if(city.isCurrent) {
                ViewUtils.showViews(locateIcon);
            }else {
                ViewUtils.makeViewsInvisible(locateIcon);
            }
            // For example, province "广东省" and city name "广州市" give "广东省-广州市". With no province,
            // only the city name is shown.
            String desc = city.getCityName();
            if(!TextUtils.isEmpty(city.province)) {
                desc = city.province+"-"+city.getCityName();
            }
            descText.setText(desc);
            // A new listener is set on every bind, so a recycled row always captures the city it
            // is currently showing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    city.isSelected = true;
                    // This works like CityAddActivity.sendAndJump but with a false flag and
                    // without opening MainActivity. finish returns to the screen underneath.
                    EventApi.post(new IndexAddressEvent(false, city));
                    finish();
                }
            });
        }
    }
    
}
