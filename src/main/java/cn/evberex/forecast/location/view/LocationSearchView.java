/*
 * Declares what a location search screen provides: its search text, suggestion tips, a hot city
 * list, and a call that passes on a chosen address.
 */
package cn.evberex.forecast.location.view;

import cn.evberex.forecast.base.model.IndexAddress;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface LocationSearchView extends BaseView {

    String getSearchKey();

    void setCitySearchSuggest(List<Tip> tips);

    void sendAndJump(boolean isAdd, IndexAddress indexAddress);

    void setHotCityList(List<IndexAddress> hotCityList);
}
