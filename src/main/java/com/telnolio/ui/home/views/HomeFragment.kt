/*
 * Runs the home tab. It takes the activity-scoped AppViewModel, NavViewModel and HomeViewModel and
 * reacts to their LiveData. A user-info change sets the customer-service icon and the VIP-expiry
 * banner, then calls HomeViewModel.refresh(). That refresh feeds the observers for the marquee,
 * the loan list, the red packets and the popup dialogs. Every observer uses the activity as its
 * lifecycle owner, so it follows the activity's lifecycle rather than the fragment view's. Two
 * companion flags limit the member-purchase dialog and the today-recommendation dialog to a single
 * showing.
 */
package com.telnolio.ui.home.views

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obrevia.qishiqianbaoer.databinding.NavHomeFragmentBinding
import com.obrevia.qishiqianbaoer.router.h5Router
import com.sydedex.kefu.HuanUtils
import com.telnolio.common_view.loan.createLoanDialog
import com.telnolio.common_view.order.OrderDialog
import com.telnolio.common_view.redpacket.RedPacketDialog
import com.telnolio.member.router.checkApply
import com.telnolio.member.theme.configRectangleShape
import com.telnolio.member.webview.gotoLoan
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.ui.comm.adapter.LoanAdapter
import com.telnolio.ui.comm.adapter.LoanDialogAdapter
import com.telnolio.ui.comm.view.LoadingObserver
import com.telnolio.ui.comm.view.dialog.createDialogOpenMember
import com.telnolio.ui.comm.viewmodels.AppViewModel
import com.telnolio.ui.comm.viewmodels.NavViewModel
import com.telnolio.ui.home.adapter.HomePrivilegeAdapter
import com.telnolio.ui.home.adapter.HomeRedPacketAdapter
import com.telnolio.ui.home.viewmodels.HomeViewModel
import com.veldatec.creditmaster.framework.event.EventOrigin
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.yongrun.rongyidaapp.R

class HomeFragment : Fragment() {

    private lateinit var binding: NavHomeFragmentBinding
    private lateinit var appVM: AppViewModel
    private lateinit var navVM: NavViewModel
    private lateinit var homeVM: HomeViewModel
    /**
     * Built on the first trigger and kept for reuse, so later shows don't build a new dialog.
     */
    var buyMemberDialog: Dialog? = null
    /**
     * Created together with loanDialogAdapter on the first non-empty today-loan list, then reused.
     */
    var todayLoanDialog: Dialog? = null
    var loanDialogAdapter: LoanDialogAdapter? = null
    /**
     * These adapters exist from construction, and initChannel2 attaches them to their
     * RecyclerViews.
     */
    var privilegeAdapter: HomePrivilegeAdapter = HomePrivilegeAdapter()
    var redPacketAdapter: HomeRedPacketAdapter = HomeRedPacketAdapter()
    var loanAdapter: LoanAdapter = LoanAdapter()

    companion object {
        /**
         * 防止弹窗重复弹出，只弹一次
         */
        @JvmField
        var buyMemberIsShow = false
        // Set after the today-recommendation dialog has been shown with a non-empty list.
        @JvmField
        var todayLoanIsShow = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NavHomeFragmentBinding.inflate(inflater, container, false)
        // The ViewModels come from the activity's store, so other fragments of the same activity
        // share these instances. activity!! throws if the fragment is not attached.
        appVM = ViewModelProvider(activity!!).get(AppViewModel::class.java)
        navVM = ViewModelProvider(activity!!).get(NavViewModel::class.java)
        homeVM = ViewModelProvider(activity!!).get(HomeViewModel::class.java)
        // Data-binding expressions follow the activity's lifecycle, like the observers registered
        // below.
        binding.setLifecycleOwner(requireActivity())
        binding.appVm = appVM
        binding.navVm = navVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initCommon registers the user-info observer that calls homeVM.refresh(). The two channel
        // methods register the observers that consume the refreshed data.
        initCommon()
        initChannel1()
        initChannel2()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initCommon() {
        // LoadingObserver shows the activity's loading state while homeVM.loading reports it.
        homeVM.loading.observe(requireActivity(), LoadingObserver(requireActivity()))
        // A null value is ignored, so nothing is toggled or refreshed until user info exists.
        appVM.userInfoLiveData.observe(requireActivity(), { info ->
            if (info != null) {
                if (UserInfo.getInstance().isBindBankState) {
                    binding.ivCustomerService.visibility = View.VISIBLE
                } else {
                    binding.ivCustomerService.visibility = View.GONE
                }
                // The banner and order-popup logic runs only when loanState is not 1. The banner
                // is hidden first, so it stays hidden unless every condition below holds.
                if (UserInfo.getInstance().loanState != 1) {
                    binding.clVipExpire.visibility = View.GONE
                    // 到期会员信息不为空即为会员到期状态
                    if (info.isLogin && !info.isMemberState && null != info.loanMemberInfo) {
                        binding.clVipExpire.visibility = View.VISIBLE
                    }
                    // The order popup is requested only while this fragment is visible, so a
                    // hidden home tab raises no order dialog.
                    if (isVisible) {
                        homeVM.orderPopTrigger.value = true
                    }
                    navVM.refresh()
                }
                // homeVM.refresh() runs for every non-null user info, whatever the loanState.
                homeVM.refresh()
            }
        })
    }

    private fun initChannel1() {
        homeVM.indexRollList.observe(
            requireActivity()
        ) { indexRollRes ->
            if (indexRollRes != null) {
                // Builds one coloured line per roll item. Example: name "Li" and price "500" give
                // "Li已成功下款500元", and the span runs from 5+2=7 to 7+3=10. That covers exactly "500"
                // and leaves "元" uncoloured.
                val contents = ArrayList<SpannableString>()
                for (item in indexRollRes) {
                    val s = SpannableString(item?.name + "已成功下款" + item?.price + "元")
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    // 高亮金额部分，5 为"已成功下款"的长度
                    s.setSpan(colorSpan, 5 + item!!.name.length, 5 + item.name.length + item.price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contents.add(s)
                }
                // Replaces the marquee contents each time the list changes. Flipping itself is
                // started and stopped in onStart and onStop.
                binding.marqueeView.startWithList(contents, R.anim.anim_top_in, R.anim.anim_bottom_out)
            }
        }

        binding.ivLoan.setOnClickListener {
            // noDoubleClick filters rapid repeat taps on the same view before the apply check
            // runs.
            if (ClickDelayedUtil.noDoubleClick(it)) {
                checkApply("home")
            }
        }
    }

    private fun initChannel2() {
        /** 会员到期预提示 */
        configRectangleShape(binding.clVipExpire, "#F5F5F5", 5f)

        /** 会員到期弹窗 */
        homeVM.buyMemberTrigger.observe(requireActivity(), {
            // The flag is checked before the null check, so once it is set, further triggers show
            // nothing.
            if (!buyMemberIsShow) {
                if (buyMemberDialog == null) {
                    buyMemberDialog = createDialogOpenMember(requireContext())
                }
                buyMemberDialog?.show()
                buyMemberIsShow = true
            }
        })

        /** 马上借款 */
        binding.rvLoan.apply {
            // setIsLoan(true) is set before the adapter is attached, so the adapter has the flag
            // before it builds any rows.
            loanAdapter.setIsLoan(true)
            adapter = loanAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        homeVM.loanList.observe(requireActivity(), {
            if (it != null) {
                loanAdapter.setList(it as MutableList<CommonList>)
            }
        })

        /** 今日推荐弹窗*/
        homeVM.todayLoanList.observe(requireActivity(), {
            // A null or empty list neither shows the dialog nor sets the flag, so a later
            // non-empty list can still open it.
            if (!todayLoanIsShow) {
                if (it != null && it.isNotEmpty()) {
                    if (todayLoanDialog == null) {
                        loanDialogAdapter = LoanDialogAdapter(requireContext())
                        todayLoanDialog = createLoanDialog(requireContext(), loanDialogAdapter!!)
                        // A tap opens the loan flow for that productId and closes the dialog.
                        loanDialogAdapter?.setOnItemClick(object : LoanDialogAdapter.OnItemClickCallback {
                            override fun onClick(v: View, url: String?, productId: Int?) {
                                gotoLoan(v.context, productId, true)
                                todayLoanDialog?.dismiss()
                            }
                        })
                    }
                    // The list is set only on this first showing, because the flag then blocks
                    // later updates.
                    loanDialogAdapter?.setList(it)
                    todayLoanDialog?.show()
                    todayLoanIsShow = true
                }
            }
        })

        /** 订单提示弹窗 */
        homeVM.orderPop.observe(requireActivity(), {
            // Builds a new OrderDialog on each emission whose isPopState is true. The view model's
            // orderPopTrigger, set in initCommon, is what requests it.
            if (null != it && it.isPopState) {
                OrderDialog.createOrder(requireContext(), it.refundId, it.status).show()
            }
        })

        /** 折扣红包弹窗 */
        homeVM.indexRedPacketPop.observe(requireActivity(), {
            // A show value of 0 means no popup, and any other value shows the notice.
            if (null != it && it.show != 0) {
                RedPacketDialog.getInstance().createNotice(requireContext(), it.period, it.amount).show()
                // Stores the time until which the red-packet dialog is suppressed: now plus period
                // days in milliseconds. Example: period 3 adds 3*24*60*60*1000 = 259,200,000 ms.
                // The conversion to Long comes before the multiplication, so the product is
                // computed in long arithmetic.
                UserInfo.getInstance().showRBDialog = System.currentTimeMillis() + it.period.toLong() * 24 * 60 * 60 * 1000
            }
        })

        binding.ivHomePic.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)) {
                // A logged-in user goes to the apply check and anyone else goes to the login
                // route. The VIP banner handler below does the same.
                if (UserInfo.getInstance().isLogin) {
                    checkApply("home")
                } else {
                    ARouter.getInstance().build("/main/login").navigation()
                }
            }
        }

        binding.clVipExpire.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)) {
                if (UserInfo.getInstance().isLogin) {
                    checkApply("home")
                } else {
                    ARouter.getInstance().build("/main/login").navigation()
                }
            }
        }

        /** 客服 */
        binding.ivCustomerService.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)) {
                // Opens the common web route with a hash-fragment URL for the customer-service
                // page.
                ARouter.getInstance().build("/web/common/my").withString("url", "#/centermarket").navigation()
            }
        }

        binding.rvPrivilege.apply {
            adapter = privilegeAdapter
            // A 4-column grid. Positions 0–3 map to the actions below, and any other position does
            // nothing.
            layoutManager = GridLayoutManager(requireContext(), 4)
        }
        privilegeAdapter.setListener(object : HomePrivilegeAdapter.OnItemClickListener {
            override fun onItemClick(v: View, pos: Int) {
                when (pos) {
                    // Only position 0 is debounced. Positions 1 and 2 open the same loan route,
                    // with type 1 and type 2.
                    0 -> if (ClickDelayedUtil.noDoubleClick(v)) {
                        ARouter.getInstance().build("/complain/refusePayEntrance")
                            .navigation(this@HomeFragment.context)
                        // Records the label for the complaint-success page's button before leaving
                        // the home tab.
                        EventOrigin.COMPLAIN_SUCCESS_PAGE_BTN = "返回首页"
                    }
                    1 -> ARouter.getInstance().build("/main/loan")
                        .withInt("type", 1)
                        .navigation()
                    2 -> ARouter.getInstance().build("/main/loan")
                        .withInt("type", 2)
                        .navigation()
                    3 -> h5Router("#/signin")
                }
            }
        })

        binding.rvRed.apply {
            adapter = redPacketAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        // A null response leaves the section unchanged. A missing or empty redPacket list hides
        // the whole block.
        homeVM.rpList.observe(requireActivity(), { it: RedPacketHomeListRes? ->
            if (it != null) {
                if (it.redPacket != null && it.redPacket.isNotEmpty()) {
                    binding.llRp.visibility = View.VISIBLE
                    binding.tvNextTime.text =
                        if (TextUtils.isEmpty(it.remark)) "" else "每天可领取一次，下一场次：" + it.remark
                    redPacketAdapter.setList(it.redPacket)
                } else {
                    binding.llRp.visibility = View.GONE
                }
            }
        })

        binding.tvRpAll.setOnClickListener {
            // Only logged-in members get past this check. Everyone else's taps are dropped
            // silently.
            if (!UserInfo.getInstance().isLogin || !UserInfo.getInstance().isMemberState) {
                return@setOnClickListener
            }
            // This guard is keyed on the fragment's root view, not on the tapped view it.
            if (ClickDelayedUtil.noDoubleClick(view)) {
                ARouter.getInstance().build("/web/common")
                    .withString("url", "#/redpacklist")
                    .navigation()
                EventOrigin.COMPLAIN_SUCCESS_PAGE_BTN = "返回首页"
            }
        }

        binding.rlRpTip.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)) {
                checkApply("home")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping starts only when loanState is 1, although the marquee list is filled in either
        // case. onStop uses the same condition, so start and stop stay paired.
        if (UserInfo.getInstance().loanState == 1) {
            binding.marqueeView.startFlipping()
        }
    }

    override fun onStop() {
        super.onStop()
        if (UserInfo.getInstance().loanState == 1) {
            binding.marqueeView.stopFlipping()
        }
    }

    private fun refreshViewModel() {
    }

    override fun onResume() {
        refreshViewModel()
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshViewModel()
        }
    }

    private fun kefuDesc() {
        if (UserInfo.getInstance().isLogin) {
            JlhbHttpMethods.getInstance()
                .kefuDesc(ProgressObserver<BaseResponse<String>>(object : ObserverListener<BaseResponse<String>>() {
                    override fun onNext(response: BaseResponse<String>) {
                        if (response.code == 200) {
                            val data = response.data
                            val mmkv = MMKV.defaultMMKV()
                            mmkv.encode("USER_KEFU_DESC", data)
                        }
                        HuanUtils.getInstance().registerService(context, UserInfo.getInstance().username, null)
                        MobclickAgent.onEvent(context, if (UserInfo.getInstance().isMemberState) "homepage_after-sale" else "homepage_before-sale")
                    }

                    override fun onError() {
                        HuanUtils.getInstance().registerService(context, UserInfo.getInstance().username, null)
                        MobclickAgent.onEvent(context, if (UserInfo.getInstance().isMemberState) "homepage_after-sale" else "homepage_before-sale")
                    }

                    override fun onComplete() {

                    }
                }, requireContext(), false))
        } else {
            ARouter.getInstance().build("/main/login").navigation()
        }
    }
}
