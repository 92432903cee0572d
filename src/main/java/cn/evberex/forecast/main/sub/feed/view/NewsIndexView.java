package cn.evberex.forecast.main.sub.feed.view;

import com.dalnotra.easyuse.base.ListContract;

/**
 * The news tab: setData gets the selected channels, one title and one page each.
 */
public interface NewsIndexView extends ListContract {
}
