/*
 * Selects the Retrofit call adapter for each endpoint by inspecting the type inside LiveData. It
 * then chooses one of three adapters or rejects the method.
 */
package com.telnolio.retrofit.model

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * @Description 对Call<T>拦截适配
 *
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try other registered factories for return types that are
        // not LiveData.
        if (getRawType(returnType) !== LiveData::class.java) {
            return null
        }
        // For LiveData<ApiResponse<UserInfo>> this yields ApiResponse<UserInfo>, and its raw type
        // ApiResponse picks the adapter below.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)

        val rawObservableType = getRawType(observableType)

        if (rawObservableType == ApiResponse::class.java) {
            return LiveDataCallAdapter<Any>(observableType)
        }
        if (rawObservableType == ApiResponse::class.java) {
            return LiveDataCallAdapter<Any>(observableType)
        }
        if (rawObservableType == ApiResponseIsLastPage::class.java) {
            return LiveDataCallAdapterLastPage<Any>(observableType)
        }
        if (rawObservableType == ResponseBody::class.java) {
            return LiveDataCallAdapterResponseBody<Any>(observableType)
        }
        // Any other type inside LiveData makes that method unusable, because this exception aborts
        // its adapter lookup.
        throw IllegalArgumentException("type must be ApiResponse")
    }
}
