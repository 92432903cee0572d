/*
 * Constants for statistics event names; each value is its field name without the EVENT_ prefix.
 */
package com.pelnefen.game.base.statistic;

/**
 * Names of the statistics events that ThirdDotManager sends, written like its "INIT".
 */
public class ThirdEvent {
    public static final String EVENT_CLASSIFY_TAB_SELECT = "CLASSIFY_TAB_SELECT";
    /**
     * Coin dialog: closed, coins taken the ordinary way, shown, and coins taken by watching a
     * video.
     */
    public static final String EVENT_COIN_DIALOG_CLOSE = "COIN_DIALOG_CLOSE";
    public static final String EVENT_COIN_DIALOG_COMMON_GET_COIN = "COIN_DIALOG_COMMON_GET_COIN";
    public static final String EVENT_COIN_DIALOG_SHOW = "COIN_DIALOG_SHOW";
    public static final String EVENT_COIN_DIALOG_VIDEO_GET_COIN = "COIN_DIALOG_VIDEO_GET_COIN";
    /**
     * Floating coin button: clicked, hidden, shown.
     */
    public static final String EVENT_COIN_FLOAT_CLICK = "COIN_FLOAT_CLICK";
    public static final String EVENT_COIN_FLOAT_HIDE = "COIN_FLOAT_HIDE";
    public static final String EVENT_COIN_FLOAT_SHOW = "COIN_FLOAT_SHOW";
    public static final String EVENT_GAME_CENTER_GAME_CLICK = "GAME_CENTER_GAME_CLICK";
    public static final String EVENT_GAME_EXIT = "GAME_EXIT";
    public static final String EVENT_RANK_SCROLL_DOWN = "RANK_SCROLL_DOWN";
    /**
     * Red-packet dialog: closed, coins taken, shown.
     */
    public static final String EVENT_REDPACK_DIALOG_CLOSE = "REDPACK_DIALOG_CLOSE";
    public static final String EVENT_REDPACK_DIALOG_GET_COIN = "REDPACK_DIALOG_GET_COIN";
    public static final String EVENT_REDPACK_DIALOG_SHOW = "REDPACK_DIALOG_SHOW";
    /**
     * Rewarded video shown and watched to the end.
     */
    public static final String EVENT_REWARDED_VIDEO_COMPLETE = "REWARDED_VIDEO_COMPLETE";
    public static final String EVENT_REWARDED_VIDEO_SHOW = "REWARDED_VIDEO_SHOW";
}
