/*
 * Declares the request operations of the HTTP layer in two forms. The getNetRequestObservable
 * variants return an RxJava 2 Observable that emits the reply as an instance of
 * responseEventClazz. The netRequest variants instead report the reply to a DataListener and
 * return a Subscription. The numeric suffixes match those of the request methods in APIService,
 * and method takes the same operation names declared there.
 */
package com.valdeza.reach.network.httpclient;

import com.valdeza.reach.event.BaseEvent;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public interface BaseHttpClient {
    <T extends BaseEvent> Observable<T> getNetRequestObservable2(String method, Object requestEvent, Class<T> responseEventClazz, boolean showLoadingDialog);

    <T extends BaseEvent> Observable<T> getNetRequestObservable4(String method, Object requestEvent, Class<T> responseEventClazz, boolean showLoadingDialog);

    <T extends BaseEvent> Observable<T> getNetRequestObservable5(String method, Object requestEvent, Class<T> responseEventClazz, boolean showLoadingDialog);

    <T extends BaseEvent> Observable<T> getNetRequestObservable(String method, Object requestEvent, Class<T> responseEventClazz, boolean showLoadingDialog);

    <T extends BaseEvent> Observable<T> getNetRequestObservable1(String method, Object requestEvent, Class<T> responseEventClazz, boolean showLoadingDialog);

    /**
     * Most netRequest variants come as a pair of overloads, one with an explicit showLoadingDialog
     * flag and one without; the shorter form's default is chosen by the implementation. The return
     * value is a Reactive Streams Subscription, so calling cancel() on it is how a caller stops
     * further delivery to the listener.
     */
    public Subscription netRequest1(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);

    public Subscription netRequest1(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    public Subscription netRequest2(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);

    public Subscription netRequest2(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    public Subscription netRequest3(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);


    public Subscription netRequest3(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    public Subscription netRequest(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    public Subscription netRequest(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);

    public Subscription netRequest4(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);

    public Subscription netRequest4(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    public Subscription netRequest5(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener, boolean showLoadingDialog);

    public Subscription netRequest5(String method, Object requestEvent, Class<? extends BaseEvent> responseEventClazz, DataListener listener);

    <T extends BaseEvent> Subscription fileRequest(String method, Map<String, RequestBody> requestEvent, Class<T> responseEventClazz, DataListener listener);
}
