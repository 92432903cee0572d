/*
 * Screen for adding a city: it shows a three-column grid of hot cities, and when text is typed it
 * swaps the grid for a list of search tips. The activity is the presenter's view. The presenter
 * reads the query through getSearchKey and pushes results into setHotCityList or
 * setCitySearchSuggest, and each of those decides which of the two lists is visible. A hot-city
 * click goes to presenter.selectCity. A tip click builds an IndexAddress here and calls
 * sendAndJump, which posts an IndexAddressEvent, opens MainActivity and closes this screen.
 */
package cn.evberex.forecast.location;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import cn.evberex.forecast.base.event.IndexAddressEvent;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.adapter.HotCityAdapter;
import cn.evberex.forecast.location.adapter.SearchTipAdapter;
import cn.evberex.forecast.location.presenter.LocationPresenter;
import cn.evberex.forecast.location.view.LocationSearchView;
import cn.evberex.forecast.main.MainActivity;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

import java.util.List;

public class CityAddActivity extends AppBaseActivity implements LocationSearchView {

    @BindView(R.id.title_layout)
    WhiteTitleLayoutView titleLayout;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.ll_input)
    LinearLayout llInput;

    @BindView(R.id.tv_hot_text)
    TextView tvHotText;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    @BindView(R.id.rv_address_suggest)
    RecyclerView rvAdressSuggest;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    private LocationPresenter presenter;
    
    private HotCityAdapter hotCityAdapter;

    private SearchTipAdapter searchTipAdapter;

    @Override
    public String getSearchKey() {
        // The presenter pulls the query from here instead of being given it. The text is returned
        // exactly as typed, with no trimming.
        return etInput.getText().toString();
    }

    @Override
    public void sendAndJump(boolean loaction, IndexAddress city) {
        // The passed object itself is changed before it is posted, so receivers of the event see
        // it as selected. Tip clicks always pass true for the flag.
        city.isSelected = true;
        EventApi.post(new IndexAddressEvent(loaction, city));
        Router.getInstance().open(this, MainActivity.class);
        // Finishing after the route call takes this screen off the back stack, so going back does
        // not return to the search.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_add;
    }

    @Override
    public void initData() {
        titleLayout.setCenterText("添加城市");
        WindowUtils.fitStatusBar(titleLayout);

        // The presenter must exist before the listeners below and loadHotCities use it.
        presenter = new LocationPresenter(this);

        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setClickListener(new HotCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(IndexAddress city) {
                presenter.selectCity(city);
            }
        });
        rvAddress.setAdapter(hotCityAdapter);
        rvAddress.setLayoutManager(new GridLayoutManager(getContext(), 3));
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.log("#onEditorAction");
                presenter.searchCitySuggest();
                // Returning false leaves the default editor-action handling in place. Since
                // afterTextChanged also searches, submitting can query the same text a second
                // time.
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Clearing the box passes null, which brings the hot-city grid back. The grid
                // keeps its earlier cities because setHotCityList skips updating on null.
                if(TextUtils.isEmpty(s.toString())){
                    setHotCityList(null);
                }else{
                    presenter.searchCitySuggest();
                }
            }
        });
        // hotCityAdapter is already attached at this point, so a hot-city result from the
        // presenter has an adapter to fill.
        presenter.loadHotCities();

        searchTipAdapter = new SearchTipAdapter();
        searchTipAdapter.setClickListener(new SearchTipAdapter.OnTipClickListener() {
            @Override
            public void onTipClick(Tip tip) {
          
                // Tips with no district are ignored, so tapping one does nothing.
                if(TextUtils.isEmpty(tip.getDistrict())){
                    return;
                }

                IndexAddress indexAddress = new IndexAddress();
                indexAddress.name = tip.getName();
                try {
                    // take the part after the province marker up to and including the city marker
                    String province = tip.getDistrict();
                    // For example, "广东省广州市天河区" gives "广州市". With no 省 the start index is 0, so
                    // "北京市朝阳区" gives "北京市". With 省 but no 市 the end index is 0, the start is past
                    // it, substring throws, and city keeps its default.
                    indexAddress.city = province.substring(province.indexOf("省") + 1, province.indexOf("市") + 1);
                } catch (Exception e) {
                    LogUtils.log(e.getMessage());
                }

                // Tips without a point leave longitude and latitude at their defaults.
                if(tip.getPoint()!=null) {
                    indexAddress.longitude = tip.getPoint().getLongitude();
                    indexAddress.latitude = tip.getPoint().getLatitude();
                }
                // The full district string is kept next to the city that was cut out of it.
                indexAddress.district = tip.getDistrict();
                sendAndJump(true, indexAddress);
            }
        });
        
        rvAdressSuggest.setAdapter(searchTipAdapter);
        rvAdressSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setHotCityList(List<IndexAddress> cities) {
        // The grid is shown and the suggestions hidden even when the list is empty. The adapter is
        // updated only when CollectionUtils.hasNullOrEmpty reports the list as non-empty.
        ViewUtils.showViews(tvHotText, rvAddress);
        ViewUtils.hideViews(rvAdressSuggest);
        if(!CollectionUtils.hasNullOrEmpty(cities)) {
            hotCityAdapter.setCities(cities);
        }
    }

    @Override
    public void setCitySearchSuggest(List<Tip> tips) {
        // This mirrors setHotCityList. An empty result still switches to the suggestion list, but
        // the previous tips stay in it.
        ViewUtils.showViews(rvAdressSuggest);
        ViewUtils.hideViews(tvHotText, rvAddress);
        if(!CollectionUtils.hasNullOrEmpty(tips)){
            searchTipAdapter.setTips(tips);
        }
    }
}
