/*
 * Fetches the user's coupon info when refresh is called. While the returned amount is above zero,
 * it runs a Timer that posts the current time to timerTrigger every 100 ms, starting immediately.
 * Each new response replaces or stops the previous timer, and onCleared stops it.
 */
package com.telnolio.ui.comm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.telnolio.retrofit.model.ApiResponse
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.entity.response.MyCouponInfo
import com.veldatec.creditmaster.framework.model.UserInfo
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class NavViewModel : ViewModel() {
  private val api = CommonApi.get()
  var timer: Timer? = null
  val couponTrigger = MutableLiveData<Boolean>()
  private val couponRes: LiveData<ApiResponse<MyCouponInfo>> =
    Transformations.switchMap(couponTrigger) {
      api.myCouponInfo()
    }
  val couponInfo: LiveData<MyCouponInfo> = Transformations.map(couponRes) {
    // The earlier timer is cancelled first, so only one timer ticks at a time. postValue is used
    // because TimerTask runs on the timer's background thread.
    if (it.data != null && it.data?.amount!! > 0) {
      timer?.cancel()
      timer?.purge()
      timer = Timer()
      timer?.schedule(object : TimerTask() {
        override fun run() {
          try {
            timerTrigger.postValue(System.currentTimeMillis())
          } catch (e: IOException) {
            e.printStackTrace()
          }
        }
      }, 0, 100)
    } else {
      timer?.cancel()
      timer?.purge()
      timer = null
    }
    it.data
  }

  val timerTrigger = MutableLiveData<Long>()

  fun refresh() {
    // No request is made when logged out or when loanState equals 1, so couponInfo keeps its last
    // value.
    if (!UserInfo.getInstance().isLogin || UserInfo.getInstance().loanState == 1) return
    couponTrigger.value = true
  }

  override fun onCleared() {
    super.onCleared()
    timer?.cancel()
    timer?.purge()
    timer = null
  }
}
