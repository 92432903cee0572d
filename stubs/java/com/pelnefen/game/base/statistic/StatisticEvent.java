// Stand-in for the game platform's statistics events (a server that can't be had, not rebuilt); a log names its event by ordinal.
package com.pelnefen.game.base.statistic;

public enum StatisticEvent {
    LETO_INGAMEAD_REQUEST,
    LETO_BENEFITS_SCENE_RED_PACK_DIALOG_SHOW,
    LETO_BENEFITS_SCENE_RED_PACK_DIALOG_CLICK_GET_COIN,
    LETO_BENEFITS_SCENE_RED_PACK_DIALOG_ABORT,
    LETO_BENEFITS_VIEW_VIDEO_DRAWCASH_COIN,
}
