/*
 * Declares the backend endpoints as a Retrofit interface whose calls return LiveData, and builds
 * the client that serves them. get() wires OkHttp with the header and error interceptors, the
 * LiveData call adapter factory and Gson. Because of that factory, each declared return type must
 * be LiveData of ApiResponse, ApiResponseIsLastPage or ResponseBody. getConfigInfoString builds
 * the comma-separated key list for the config request.
 */
package com.telnolio.retrofit.model

import androidx.lifecycle.LiveData
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.retrofit.model.entity.response.MyCouponInfo
import com.veldatec.creditmaster.framework.config.Env
import com.veldatec.creditmaster.framework.model.Config
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.Interceptor.ErrorHandlerInterceptor
import com.veldatec.creditmaster.retrofit.Interceptor.HeaderInterceptor
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexRollRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrderPopHomeRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketPopupRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TodayProduct
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommonApi {


    /**
     * Each map entry becomes a query parameter. The reply carries isLastPage, so it goes through
     * the last-page adapter.
     */
    @GET("api/product/list")
    fun list(@QueryMap map: Map<String, Int>): LiveData<ApiResponseIsLastPage<List<CommonList>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the other endpoints.
     */
    @GET("/api/indexRollList")
    fun indexRollList(): LiveData<ApiResponse<List<IndexRollRes>>>

    /**
     * 首页弹窗
     */
    @GET("api/indexRedPacketPopup")
    fun indexRedPacketPopup(): LiveData<ApiResponse<RedPacketPopupRes>>

    @POST("api/product/popRecomList")
    fun todayProduct(): LiveData<ApiResponse<List<TodayProduct>>>

    @GET("api/product/commonList")
    fun commonList(): LiveData<ApiResponse<List<CommonList>>>

    @GET("api/user/info")
    fun getUserInfo(): LiveData<ApiResponse<UserInfo>>?


    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("api/member/orderPopByIndex")
    fun orderPopByIndex(): LiveData<ApiResponse<OrderPopHomeRes>>


    @GET("api/productRrecord/increa")
    fun increa(@Query("productId") productId: Int): LiveData<ApiResponse<Any>>

    /**
     * Returns the raw body unparsed. keys takes a comma-separated list like the one
     * getConfigInfoString builds.
     */
    @GET("api/appConfigInfo")
    fun getConfigInfo(@Query("keys") keys: String?): LiveData<ResponseBody>?


    @GET("api/redPacket/homeList")
    fun homeList(): LiveData<ApiResponse<RedPacketHomeListRes>>

    @GET("api/coupon/myCouponInfo")
    fun myCouponInfo(): LiveData<ApiResponse<MyCouponInfo>>


    companion object {
        // Builds a new OkHttp client and a new Retrofit instance on every call instead of sharing
        // one.
        fun get(): CommonApi {
            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            client.addInterceptor(HeaderInterceptor())
            client.addInterceptor(ErrorHandlerInterceptor())
            return Retrofit.Builder().baseUrl(Env.getDomain())
                .client(client.build())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(CommonApi::class.java)
        }
    }

}


/**
 * Joins every Config value with commas by appending a comma after each value and cutting off the
 * last one. For example, the values "a" and "b" give "a,b," and then "a,b".
 */
fun getConfigInfoString(): String {
    val mValues = Config.values()
    val lastKeyIndex = mValues.size - 1
    var string = ""
    for (i in 0..lastKeyIndex) {
        string = string + mValues[i].value + ","
    }
    // drop the trailing comma
    return string.substring(0, string.length - 1)
}
