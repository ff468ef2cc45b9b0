/*
 * Turns a Retrofit call into a LiveData that runs the request once, on the first active observer,
 * and posts the body. Both a failure and a missing body post null, so an observer cannot tell the
 * two apart.
 */
package com.telnolio.retrofit.model

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description 实现Call<ResponseBody>适配成LiveData, 失败时为null
 *
 */
class LiveDataCallAdapterResponseBody<T>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>) = object : LiveData<T>() {

        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // The call is enqueued only on the first activation, because a Retrofit Call cannot be
            // enqueued twice.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<T> {

                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        postValue(response.body())
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        // postValue is used because the callback may not run on the main thread.
                        postValue(null)
                    }
                })
            }
        }

    }

}
