/*
 * Drives the city search screen: it loads hot cities from LocationModel, asks the amap Inputtips
 * service for suggestions matching the view's search text, and saves a chosen city. Suggestions
 * are filtered to those that carry a point before they reach the view. selectCity saves only
 * cities whose key is not yet known, and the first argument of sendAndJump tells the view whether
 * a city was added.
 */
package cn.evberex.forecast.location.presenter;

import android.text.TextUtils;

import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.location.model.LocationModel;
import cn.evberex.forecast.location.view.LocationSearchView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter extends BasePresenter {

    private final LocationModel model;
    private final LocationSearchView view;

    public LocationPresenter(LocationSearchView view) {
        this.view = view;
        this.model = new LocationModel(this.view.getContext().getFileStreamPath("metadata"));
    }

    public void loadHotCities() {
        view.showLoading();
        model.loadHotCities(new MarkSelectListener<List<IndexAddress>>() {
            @Override
            public void onDeselect(int code, Object o) {
                // The error object is turned into text by concatenation, so a null error shows as
                // "null".
                view.showError(o +"");
            }

            @Override
            public void onSelect(int code, List<IndexAddress> params) {
                view.hideLoading();
                view.setHotCityList(params);
            }
        });
    }

    public void searchCitySuggest() {
        String searchKey = view.getSearchKey();
        // Null or empty text clears the suggestions without querying the service.
        if (TextUtils.isEmpty(searchKey)) {
            view.setCitySearchSuggest(null);
            return;
        }
        view.showLoading();
        // The city argument is null, so no city is given for the query.
        InputtipsQuery inputquery = new InputtipsQuery(searchKey, null);
        Inputtips inputTips = new Inputtips(view.getContext(), inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                view.hideLoading();
                // The filtered list goes to the view whatever result code the service reports.
                view.setCitySearchSuggest(keepTipsWithPoint(list));
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * returns items with point info from a {@link Tip} list.
     * @param tips tips to filter
     * @return filtered tips
     */
    private List<Tip> keepTipsWithPoint(List<Tip> tips) {
        // A list that hasNullOrEmpty flags is returned unchanged, so the view can receive it as
        // is. Otherwise a new list keeps only tips whose getPoint is non-null; for example three
        // tips, one without a point, yield two.
        if (CollectionUtils.hasNullOrEmpty(tips)) return tips;
        List<Tip> result = new ArrayList<>();
        for (Tip tip : tips) {
            if (tip.getPoint() != null)
                result.add(tip);
        }
        return result;
    }

    public void selectCity(final IndexAddress address) {
        // A key that is already saved skips saving and jumps with false.
        if (model.containsCityKey(address.cityKey)) {
            view.sendAndJump(false, address);
            return;
        }
        // The view jumps, with true, only after the model reports the save succeeded; on failure
        // the error is logged and the screen stays.
        model.addAddress(address, new MarkListener() {
            @Override
            public void onSuccess(int code, Object o) {
                view.sendAndJump(true, address);
            }

            @Override
            public void onFailure(int code, Object o) {
                LogUtils.error("saveCityFailed", o);
            }
        });
    }

}
