/*
 * Channel manager screen contract: three grid setters fed by loadData, and the selected grid read
 * back on save.
 */
package cn.evberex.forecast.main.sub.feed.view;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface NewsManagerView extends BaseView {
    void setSelectedList(List list);

    void setRecommendList(List list);

    void setVideosList(List list);

    List getSelectedList();
}
