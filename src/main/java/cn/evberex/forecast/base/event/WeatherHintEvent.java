/*
 * Posts code 1029 with the show flag as the event data, while the hint to show rides in the
 * separate info field, which is null when hiding.
 */
package cn.evberex.forecast.base.event;

import cn.evberex.forecast.base.model.WeatherEntity;

import com.dalnotra.easyuse.event.EventApi;

/**
 * Event 1029: show the cute man's tip info (data true) or hide it (data false).
 */
public class WeatherHintEvent extends EventApi.EventMessage {
    public final WeatherEntity.Hint info;

    public WeatherHintEvent(boolean show) {
        this(show, null);
    }

    public WeatherHintEvent(boolean show, WeatherEntity.Hint info) {
        super(1029, show);
        this.info = info;
    }
}
