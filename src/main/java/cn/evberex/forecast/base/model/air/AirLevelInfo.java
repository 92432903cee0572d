/*
 * Holds one air-quality reading for display: a fixed index value, plus label, level, colors,
 * PM2.5, humidity and advice text that can be set later.
 */
package cn.evberex.forecast.base.model.air;

public class AirLevelInfo {
    public String label;
    public final int value;
    public int level;
    public int color;
    public int bgColor;
    public String pm25;
    public String humidity;
    public String summary;
    public String advice;

    public AirLevelInfo(int value) {
        this.value = value;
    }
}
