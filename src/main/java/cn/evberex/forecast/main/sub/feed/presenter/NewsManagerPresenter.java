/*
 * Backs the channel manager screen: loadData splits the configured channels into the current
 * selection, the remaining non-video channels and the remaining video channels, and saveChannels
 * writes the selection back and posts a ChannelClickEvent so the news tab reloads. The static
 * readers are shared with NewsIndexPresenter, so both screens see the same selection. Channels are
 * matched by channelId alone, and the view field is the only state; both entry points stop once
 * release has cleared it.
 */
package cn.evberex.forecast.main.sub.feed.presenter;

import android.text.TextUtils;

import cn.evberex.forecast.base.event.ChannelClickEvent;
import cn.evberex.forecast.main.sub.feed.bean.ChannelBean;
import cn.evberex.forecast.main.sub.feed.view.NewsManagerView;

import com.dalnotra.easyuse.base.ViewPresenter;
import com.dalnotra.easyuse.config.ConfigCenter;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.sp.SpHelper;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels of the news tab: every channel comes from the config value "news_channels" (a JSON
 * array of ChannelBean); the user's selection is kept in SpHelper, and until one is saved every
 * channel that is no video channel (type 1) is selected.
 */
public class NewsManagerPresenter implements ViewPresenter {
    public static final String KEY_SELECTED_CHANNELS = "news_selected_channels";
    public NewsManagerView view;

    public NewsManagerPresenter(NewsManagerView view) {
        this.view = view;
    }

    public static List<ChannelBean> readChannels(String json) {
        List<ChannelBean> channels = null;
        try {
            // Any parse failure, including a malformed config value, is logged and then treated as
            // no channels.
            channels = JsonHelper.parseArray(json, ChannelBean.class);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Never returns null, so callers iterate without checks; an empty or broken string yields
        // an empty list.
        return channels == null ? new ArrayList<ChannelBean>() : channels;
    }

    public static List<ChannelBean> readSelected() {
        String saved = SpHelper.getInstance().getString(KEY_SELECTED_CHANNELS, "");
        // A saved empty array "[]" is not empty text, so a user who removed every channel keeps an
        // empty selection instead of getting the defaults back.
        if (!TextUtils.isEmpty(saved)) {
            return readChannels(saved);
        }
        List<ChannelBean> selected = new ArrayList<>();
        for (ChannelBean channel : readChannels(ConfigCenter.getInstance().getString("news_channels", ""))) {
            // Example: config channels of types 0, 1 and 2 default to the selection of the type 0
            // and type 2 channels.
            if (channel.type != 1) selected.add(channel);
        }
        return selected;
    }

    /**
     * Fills the three grids; it never calls view.hideLoading(), which loads again.
     */
    public void loadData(boolean showLoading) {
        if (view == null) return;
        if (showLoading) view.showLoading();
        List<ChannelBean> selected = readSelected();
        List<ChannelBean> recommend = new ArrayList<>();
        List<ChannelBean> videos = new ArrayList<>();
        for (ChannelBean channel : readChannels(ConfigCenter.getInstance().getString("news_channels", ""))) {
            // Selected channels are left out of both other grids, so within one load each
            // configured channel appears in one grid only.
            if (isSelected(selected, channel)) continue;
            if (channel.type == 1) {
                videos.add(channel);
            } else {
                recommend.add(channel);
            }
        }
        view.setSelectedList(selected);
        view.setRecommendList(recommend);
        view.setVideosList(videos);
    }

    private static boolean isSelected(List<ChannelBean> selected, ChannelBean channel) {
        for (ChannelBean item : selected) {
            // Only the id counts, so a channel renamed in the config still matches its saved copy.
            if (item.channelId == channel.channelId) return true;
        }
        return false;
    }

    /**
     * Saves the selected grid in its order and has the news tab reload its channels.
     */
    public void saveChannels(boolean finish) {
        if (view == null) return;
        // Written before the event is posted, so a tab that reloads on the event reads the new
        // selection.
        SpHelper.getInstance().putString(KEY_SELECTED_CHANNELS, JsonHelper.toJson(view.getSelectedList()));
        EventApi.post(new ChannelClickEvent(null));
        if (finish) view.finish();
    }

    @Override
    public void release() {
        // After this, loadData and saveChannels return early on the null view.
        view = null;
    }
}
