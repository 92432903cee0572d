// Stand-in for the game platform's statistics events (a server that can't be had, not rebuilt); a log names its event by ordinal.
package com.pelnefen.game.base.statistic;

public enum StatisticEvent {
    LETO_INGAMEAD_REQUEST,
}
