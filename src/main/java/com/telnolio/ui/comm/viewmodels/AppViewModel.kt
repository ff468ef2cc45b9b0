/*
 * Loads the user profile and the service configuration on demand. Setting a trigger makes
 * switchMap issue the matching API call, and map copies each result into the shared UserInfo or
 * ServiceConfig singleton before emitting it. As with any LiveData transformation, no request runs
 * until the output LiveData has an active observer.
 */
package com.telnolio.ui.comm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.telnolio.retrofit.model.ApiResponse
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.getConfigInfoString
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.framework.model.UserInfo
import okhttp3.ResponseBody

class AppViewModel : ViewModel() {
  private val api = CommonApi.get()

  val userInfoTrigger = MutableLiveData<Boolean>()

  /**
   * Transformations.switchMap 返回一个新的LiveData ，该 LiveData 在每次发出新值时调用transform，
   * switchMap() 允许在源 LiveData 更改值时切换提供新值的 LiveData
   */
  private val userInfoRes: LiveData<ApiResponse<UserInfo>> =
    Transformations.switchMap(userInfoTrigger) {
      api.getUserInfo()
    }

  /**
   * Transformations.map 返回一个新的 LiveData ，该 LiveData 在应用transform到此 LiveData 中存储的值后发出该值
   */
  val userInfoLiveData: LiveData<UserInfo> = Transformations.map(userInfoRes) {
    // The response is written into the UserInfo singleton before it is emitted, so other readers
    // see it. A null response leaves the singleton unchanged.
    if (it != null) UserInfo.getInstance().setInstance(it.data)
    it?.data
  }

  private val configTrigger = MutableLiveData<Boolean>()
  private val configInfoRes: LiveData<ResponseBody> = Transformations.switchMap(configTrigger) {
    api.getConfigInfo(getConfigInfoString())
  }

  val configLiveData: LiveData<ServiceConfig>? = Transformations.map(configInfoRes) {
    // string() reads the whole body. The singleton is emitted even when the body is null, so
    // observers then get the previous config.
    if (it != null) ServiceConfig.instance.setInstance(it.string())
    ServiceConfig.instance
  }

  fun refresh() {
    refreshUserInfo()
    refreshConfig()
  }

  /**
   * 触发用户信息请求
   */
  fun refreshUserInfo() {
    // Logged-out users never trigger the user info request.
    if (!UserInfo.getInstance().isLogin) return
    userInfoTrigger.value = true
  }

  fun refreshConfig() {
    configTrigger.value = true
  }
}
