package com.valdeza.reach.event;

/**
 * Posted when the certification screens close, so "Mine" rereads the certification state.
 */
public class InfoEvent extends BaseEvent {
    public int code;

    public InfoEvent(int code) {
        this.code = code;
    }
}
