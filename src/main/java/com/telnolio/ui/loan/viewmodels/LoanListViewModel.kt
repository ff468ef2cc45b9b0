/*
 * Keeps the state for a paged loan list. refresh() sets page to 1 and loadMore() moves it up by
 * one. Each page change makes switchMap send a new request with the current page, type and a limit
 * of 10. loanList then clears the loading, refreshing and moreLoading flags, sets hasMore from
 * isLastPage and gives back the data, or an empty list. type must be set before the first page
 * change.
 */
package com.telnolio.ui.loan.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.telnolio.retrofit.model.ApiResponseIsLastPage
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.entity.response.CommonList

class LoanListViewModel : ViewModel() {

    //刷新状态
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    var type: MutableLiveData<Int> = MutableLiveData()
    val page: MutableLiveData<Int> = MutableLiveData()
    private val api = CommonApi.get()

    val refreshing = MutableLiveData<Boolean>()
    val moreLoading = MutableLiveData<Boolean>()
    val hasMore = MutableLiveData<Boolean>()

    val loanRes: LiveData<ApiResponseIsLastPage<List<CommonList>>> = Transformations.switchMap(page) {
        val map: HashMap<String, Int> = HashMap()
        val pageNum = page.value
        val category = type.value
        // Both values are read with !!, so a page change while type is unset throws
        // NullPointerException.
        map["page"] = pageNum!!
        map["type"] = category!!
        map["limit"] = 10
        api.list(map)
    }

    val loanList: LiveData<List<CommonList>> = Transformations.map(loanRes) {
        loading.setValue(false)
        // A null response counts as not the last page, so hasMore becomes true.
        hasMore.setValue(!(it?.isLastPage ?: false))
        refreshing.setValue(false)
        moreLoading.setValue(false)
        it?.data ?: ArrayList()
    }

    fun refresh() {
        //开始刷新时，才设置当前是第一页
        loading.setValue(true)
        page.setValue(1)
        refreshing.setValue(true)
    }

    fun loadMore() {
        // With no page yet this asks for page 1; after refresh it asks for page 2.
        val pageValue = page.value ?: 0
        page.value = pageValue + 1;
        moreLoading.setValue(true)
    }
}
