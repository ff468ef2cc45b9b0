package com.veldatec.creditmaster.retrofit.subscribers;

/**
 * A listener that also hears about failure, completion and a request cancelled from the loading
 * dialog. Override only what is needed.
 */
public abstract class ObserverListener<T> implements ObserverOnNextListener<T> {

    @Override
    public abstract void onNext(T t);

    protected void onError() {
    }

    protected void onComplete() {
    }

    protected void onCancelProgress() {
    }
}
