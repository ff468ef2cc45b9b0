/*
 * Callback that takes each emitted item; ObserverListener adds failure, completion and cancel
 * hooks.
 */
package com.veldatec.creditmaster.retrofit.subscribers;

public interface ObserverOnNextListener<T> {
    void onNext(T t);
}
