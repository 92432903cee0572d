/*
 * Hot-list screen contract: setItems gets the list that ZhihuPresenter has checked to be
 * non-empty.
 */
package cn.evberex.forecast.zhihu.view;

import cn.evberex.forecast.base.model.ZhihuResponse;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface ZhihuView extends BaseView {
    void setItems(List<ZhihuResponse.ZhihuItem> items);
}
