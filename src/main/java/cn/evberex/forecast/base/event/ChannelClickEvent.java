/*
 * Carries a nullable channel position under event code 1031; NewsManagerPresenter posts it with
 * null after it saves the channels.
 */
package cn.evberex.forecast.base.event;

import com.dalnotra.easyuse.event.EventApi;

/**
 * Event 1031 to the news tab: a channel position selects that page; null reloads the channels.
 */
public class ChannelClickEvent extends EventApi.EventMessage {

    public ChannelClickEvent(Integer position) {
        super(1031, position);
    }
}
