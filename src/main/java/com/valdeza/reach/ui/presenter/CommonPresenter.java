package com.valdeza.reach.ui.presenter;

/**
 * Presenter type of the screens that share the common requests.
 */
public interface CommonPresenter extends ISatPresenter {
}
