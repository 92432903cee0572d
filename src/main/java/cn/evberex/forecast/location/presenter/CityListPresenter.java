/*
 * Connects the city-list screen to a CityInfoModel stored under the "metadata" file path.
 * loadCities shows loading, asks the model for the saved list and either fills the view or shows a
 * no-data toast; loading is hidden in both outcomes. saveCities hands a list back to the model for
 * saving through saveCityListAsync.
 */
package cn.evberex.forecast.location.presenter;

import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.view.CityListView;
import cn.evberex.forecast.main.sub.index.model.CityInfoModel;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;

import java.util.List;

public class CityListPresenter extends BasePresenter {

    private final CityListView view;
    private final CityInfoModel model;

    public CityListPresenter(CityListView view) {
        this.view = view;
        // getFileStreamPath resolves "metadata" in the app's private files directory;
        // LocationPresenter builds its model from the same path, so both screens share one saved
        // list.
        model = new CityInfoModel(this.view.getContext().getFileStreamPath("metadata"));
    }

    public void loadCities() {
        view.showLoading();
        model.requestCityList(new MarkSelectListener<List<IndexAddress>>() {
            @Override
            public void onDeselect(int code, Object o) {
                // The toast says there is no data yet and to add a city from below.
                view.toast("暂无数据，点击下方添加城市");
                view.hideLoading();
            }

            @Override
            public void onSelect(int code, List<IndexAddress> params) {
                view.setCityList(params);
                view.hideLoading();
            }
        });
    }


    public void saveCities(List<IndexAddress> addresses, MarkListener listener) {
        model.saveCityListAsync(addresses, listener);
    }

}
