/*
 * Turns a view's clicks into an RxJava Observable and forwards them to a listener, throttled so at
 * most one click per second reaches it.
 */
package com.valdeza.reach.util;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class ViewClickUtil {

    @CheckResult
    @NonNull
    private static Observable<Void> clicks(@NonNull View view) {
        return Observable.create(new ViewClickOnSubscribe(view));
    }


    public static void click(View view, final View.OnClickListener listener) {
        // With a null view or listener nothing is subscribed and clicks are not handled here.
        if (view != null && listener != null) {
            // throttleFirst passes the first click and drops every click in the following 1000 ms
            // window.
            clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            listener.onClick(view);
                        }
                    })
            ;

        }
    }
}
