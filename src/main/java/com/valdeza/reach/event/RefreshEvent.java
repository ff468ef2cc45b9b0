package com.valdeza.reach.event;

/**
 * Posted after an order changes state, so the lists and counters reload from the database.
 */
public class RefreshEvent extends BaseEvent {
    public int code;

    public RefreshEvent(int code) {
        this.code = code;
    }
}
