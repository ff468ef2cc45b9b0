/*
 * Loads a list through CommonApi whenever page gets a new value, and exposes it as loanList with
 * flags tracking the request. refresh() starts a load by setting page to 1 and raising loading and
 * refreshing. loanList's mapping then clears the flags and yields an empty list when the response
 * or its data is null. That mapping runs only while loanList is observed.
 */
package com.telnolio.ui.personal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.telnolio.retrofit.model.ApiResponse
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.entity.response.CommonList
import com.veldatec.creditmaster.framework.model.UserInfo

import java.util.ArrayList

class PersonViewModel : ViewModel() {

    private val api = CommonApi.get()

    val refreshing = MutableLiveData<Boolean>()

    val moreLoading = MutableLiveData<Boolean>()

    val hasMore = MutableLiveData<Boolean>()

    val page = MutableLiveData<Int>()

    val loading = MutableLiveData<Boolean>()

    /**
     * switchMap drops the previous request's LiveData each time page changes; the page value is
     * not passed to commonList.
     */
    val loanRes: LiveData<ApiResponse<List<CommonList>>> = Transformations.switchMap(page) {
        api.commonList()
    }

    fun refresh() {
        // Nothing loads while loanState equals 1.
        if (UserInfo.getInstance().loanState != 1) {
            loading.value = true
            page.value = 1
            refreshing.value = true
        }
    }

    val loanList: LiveData<List<CommonList>> = Transformations.map(loanRes) { result ->
        onLoad()
        hasMore.value = false
        refreshing.value = false
        moreLoading.value = false
        (result?.data ?: ArrayList())
    }

    var loadingCount = 0

    /**
     * Returns the count before incrementing, because the increment is postfix.
     */
    fun loading() = loadingCount++

    fun onLoad() {
        // Pre-decrements, then clamps the counter at zero so surplus onLoad calls leave it at 0.
        if (--loadingCount <= 0) {
            loadingCount = 0
            loading.value = false
        }

        loading.value = false
    }

}
