package com.valdeza.reach.event;

import com.valdeza.reach.ui.presenter.ISatPresenter;

/**
 * Base of the EventBus payloads. A subscriber acts on an event only when its presenter is the
 * one the event carries (both null for the presenter-less fragments). A failed request carries
 * its cause in throwable.
 */
public class BaseEvent {
    public ISatPresenter presenter;
    public Throwable throwable;
}
