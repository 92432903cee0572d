/*
 * Hands the news tab its channel list synchronously: loadData reads the saved or default selection
 * through NewsManagerPresenter.readSelected and passes it to setData; release drops the view so
 * that later calls do nothing.
 */
package cn.evberex.forecast.main.sub.feed.presenter;

import cn.evberex.forecast.main.sub.feed.view.NewsIndexView;

import com.dalnotra.easyuse.base.ViewPresenter;

/**
 * Gives the news tab the channels chosen in the channel manager.
 */
public class NewsIndexPresenter implements ViewPresenter {
    public NewsIndexView view;

    public NewsIndexPresenter(NewsIndexView view) {
        this.view = view;
    }

    public void loadData(boolean showLoading) {
        if (view == null) return;
        if (showLoading) view.showLoading();
        view.setData(NewsManagerPresenter.readSelected());
    }

    @Override
    public void release() {
        view = null;
    }
}
