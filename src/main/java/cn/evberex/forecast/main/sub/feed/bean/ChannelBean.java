/*
 * A channel entry with a display name, an id and a type; type 1 sends a removed channel to the
 * video grid.
 */
package cn.evberex.forecast.main.sub.feed.bean;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.base.mark.BuiEntity;

//频道
@Keep
public class ChannelBean implements BuiEntity {
    public String name;
    public int channelId;
    public int type;
    public static final long serialVersionUID = 1001L;
}
