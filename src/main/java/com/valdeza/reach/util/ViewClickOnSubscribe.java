package com.valdeza.reach.util;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Emits once for every click on the view until the subscriber unsubscribes, which removes the
 * click listener again.
 */
class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
    private final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        });
        subscriber.add(Subscriptions.create(() -> view.setOnClickListener(null)));
    }
}
