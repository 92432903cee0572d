/*
 * Declares the one callback a city list screen uses to receive its addresses.
 */
package cn.evberex.forecast.location.view;

import cn.evberex.forecast.base.model.IndexAddress;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface CityListView extends BaseView {

    void setCityList(List<IndexAddress> cityList);

}
