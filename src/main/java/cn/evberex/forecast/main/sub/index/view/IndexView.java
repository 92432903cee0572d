/*
 * View contract for the index screen, extending BaseView, that receives the address list, a
 * location-found notice and the selected city key.
 */
package cn.evberex.forecast.main.sub.index.view;

import cn.evberex.forecast.base.model.IndexAddress;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface IndexView extends BaseView {
    void setAddressList(List<IndexAddress> list);

    void notifyLocationGet();

    void setCurSelectedKey(String cityKey);
}
