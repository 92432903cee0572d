package com.pelnefen.game.base.event;

/**
 * EventBus event: coins were granted; the coin views reload the balance.
 */
public class GetCoinEvent {
}
