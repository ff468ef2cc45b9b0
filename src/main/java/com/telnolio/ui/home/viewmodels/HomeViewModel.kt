/*
 * Serves the home screen's data as LiveData: setting a trigger runs its API call through
 * switchMap, and map unpacks the response data while lowering the shared loading flag. refresh()
 * chooses which triggers to set from the user's login, loan state, membership and launch mode.
 * loadingCount ties refresh(), loading() and onCountedLoad() together: refresh() sets it before
 * requesting the loan list, so the flag stays raised until every counted response has arrived.
 */
package com.telnolio.ui.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.telnolio.retrofit.model.ApiResponse
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.entity.response.CommonList
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexRollRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrderPopHomeRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketPopupRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TodayProduct
import com.veldatec.creditmaster.utils.LaunchModeUtils

class HomeViewModel : ViewModel() {

    private val api = CommonApi.get()
    /**
     * Counted responses still awaited; onCountedLoad() never takes it below zero.
     */
    private var loadingCount: Int = 0
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    private val indexRollListTrigger: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each value set on the trigger starts a new call, and only the latest call's result flows on.
     */
    private val indexRollListRes: LiveData<ApiResponse<List<IndexRollRes>>> =
        indexRollListTrigger.switchMap {
            api.indexRollList()
        }
    val indexRollList: LiveData<List<IndexRollRes>> = indexRollListRes.map {
        // This and the other single results clear the loading flag directly; the loan and red packet
        // lists clear it once every response counted in refresh() has arrived. These maps
        // only run while something observes them.
        onLoad()
        // A null response or null data gives an empty list here, unlike the popup and product
        // maps, which pass null on.
        it?.data ?: arrayListOf()
    }

    val pageTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val loanRes: LiveData<ApiResponse<List<CommonList>>> = pageTrigger.switchMap {
        api.commonList()
    }

    /**
     * Counted, so the flag stays up while the red packet list is still due.
     */
    val loanList: LiveData<List<CommonList>> = loanRes.map {
        onCountedLoad()
        it?.data ?: arrayListOf()
    }

    val rpTrigger: MutableLiveData<Boolean> = MutableLiveData()
    val rpRes: LiveData<ApiResponse<RedPacketHomeListRes>> = rpTrigger.switchMap {
        api.homeList()
    }
    val rpList: LiveData<RedPacketHomeListRes?> = rpRes.map {
        onCountedLoad()
        it?.data
    }

    /**
     * refresh() sets this at most once per view model, for non-members when the launch mode isn't
     * 1.
     */
    val buyMemberTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val todayLoanTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val todayLoanRes: LiveData<ApiResponse<List<TodayProduct>>> = todayLoanTrigger.switchMap {
        api.todayProduct()
    }
    val todayLoanList: LiveData<List<TodayProduct>?> = todayLoanRes.map {
        onLoad()
        it?.data
    }

    val orderPopTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val orderPopRes: LiveData<ApiResponse<OrderPopHomeRes>> = orderPopTrigger.switchMap {
        api.orderPopByIndex()
    }
    val orderPop: LiveData<OrderPopHomeRes?> = orderPopRes.map {
        onLoad()
        it?.data
    }

    private val indexRedPacketPopTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val indexRedPacketPopRes: LiveData<ApiResponse<RedPacketPopupRes>> =
        indexRedPacketPopTrigger.switchMap {
            api.indexRedPacketPopup()
        }
    val indexRedPacketPop: LiveData<RedPacketPopupRes?> = indexRedPacketPopRes.map {
        onLoad()
        it?.data
    }

    fun refresh() {
        // Logged-out users start no request and leave the loading flag unchanged.
        if (!UserInfo.getInstance().isLogin) {
            return
        }

        // Loan state 1 fetches only the roll list; the count and flag are not touched in this
        // branch.
        if (UserInfo.getInstance().loanState == 1) {
            indexRollListTrigger.value = true
        } else {
            if (LaunchModeUtils.getInstance().launchMode != 1) {
                // Members get today's products, everyone else the membership offer; each only once
                if (UserInfo.getInstance().isLogin && UserInfo.getInstance().isMemberState) {
                    // The null check means a later refresh won't fetch these again.
                    if (todayLoanTrigger.value == null) {
                        todayLoanTrigger.value = true
                    }
                } else {
                    if (buyMemberTrigger.value == null) {
                        buyMemberTrigger.value = true
                    }
                }
            }
            // Example: a member starts at 2, so the loan list brings it to 1 and the red packet
            // list to 0, which clears the flag; a non-member starts at 1 and clears on the loan
            // list.
            loadingCount = if (UserInfo.getInstance().isMemberState) 2 else 1
            if (UserInfo.getInstance().isMemberState) {
                rpTrigger.value = true
            }
            // The flag is raised before the loan list is requested. It clears once the loan list
            // and, for members, the red packet list have both arrived.
            loading.value = true
            pageTrigger.value = true
        }
    }

    /**
     * Adds one more awaited response and returns the old count; the next refresh() overwrites it.
     */
    fun loading() = loadingCount++

    fun onLoad() {
        loading.value = false
    }

    private fun onCountedLoad() {
        // A late or repeated response at zero clears the flag again rather than going negative.
        if (loadingCount > 0) loadingCount--
        if (loadingCount == 0) onLoad()
    }
}
