package com.pelnefen.game.base.event;

/**
 * EventBus event: the balance in MGCSharedModel changed; the coin views redraw it.
 */
public class UserCoinUpdatedEvent {
}
