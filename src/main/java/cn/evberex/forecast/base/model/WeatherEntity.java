/*
 * Status, success flag and message wrap the city's data and its current weather, with the voice
 * text and hint list held beside them; every field is null or false until filled.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * One city's page as shown and cached: now, air and forecast, with the voice text and hints.
 */
public class WeatherEntity implements BuiEntity {
    public int status;
    public boolean success;
    public String message;
    public WeatherData data;
    public RealWeatherResponse realWeatherResponse;
    public String voice;
    public List<Hint> hints;

    /**
     * A tip of the cute man: its text and a page to open.
     */
    public static class Hint implements BuiEntity {
        public String text;
        public String url;
    }
}
