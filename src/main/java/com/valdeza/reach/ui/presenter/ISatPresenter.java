package com.valdeza.reach.ui.presenter;

/**
 * A fragment's presenter. ISatFragment releases it when the fragment detaches.
 */
public interface ISatPresenter {
    void onDestroy();
}
