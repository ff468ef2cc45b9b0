/*
 * Shows a loan list driven by view models scoped to the activity. The radio group sets the list
 * type, and each type change refreshes the list. Pages from loanList either replace or extend the
 * adapter's contents, depending on the current page number. The banner and the tip row both call
 * checkApply; only the tip row is guarded against double clicks. On resume and when unhidden it
 * asks AppViewModel to reload user info, and the list reloads only if that info carries a new
 * token.
 */
package com.telnolio.ui.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrevia.qishiqianbaoer.databinding.NavLoanFragmentBinding
import com.telnolio.member.router.checkApply
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.ui.comm.adapter.LoanAdapter
import com.telnolio.ui.comm.view.LoadingObserver
import com.telnolio.ui.comm.viewmodels.AppViewModel
import com.telnolio.ui.comm.viewmodels.NavViewModel
import com.telnolio.ui.loan.viewmodels.LoanListViewModel
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import com.yongrun.rongyidaapp.R

class LoanFragment : Fragment() {

    private lateinit var binding: NavLoanFragmentBinding
    private lateinit var appVM: AppViewModel
    private lateinit var navVM: NavViewModel
    private lateinit var loanVM: LoanListViewModel
    var loanAdapter = LoanAdapter()
    /**
     * Token the current list was loaded with. It is read once, when the fragment is constructed,
     * and updated only by the user-info observer below.
     */
    private var listToken = UserInfo.getInstance().token


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NavLoanFragmentBinding.inflate(inflater, container, false)
        // Taken from the activity, so these view models outlive this fragment's view and are
        // shared with other fragments that use the same activity provider.
        appVM = ViewModelProvider(activity!!).get(AppViewModel::class.java)
        navVM = ViewModelProvider(activity!!).get(NavViewModel::class.java)
        loanVM = ViewModelProvider(activity!!).get(LoanListViewModel::class.java)
        binding.lifecycleOwner = requireActivity()
        binding.appVm = appVM
        binding.navVm = navVM
        binding.loanVm = loanVM
        initView()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        // Every observer here is bound to the activity's lifecycle, not the view's, so it keeps
        // receiving updates while the activity lives.
        loanVM.loading.observe(requireActivity(), LoadingObserver(requireActivity(),false))
        binding.ivBanner.setOnClickListener {
            checkApply()
        }
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_1->{
                    loanVM.type.value=1
                }
                R.id.rb_2->{
                    loanVM.type.value=2
                }
            }
        }
        binding.rlRpTip.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)){
                checkApply()
            }
        }


        // every type change reloads the list
        loanVM.type.observe(requireActivity()){
            loanVM.refresh()
        }
        // Setting 1 after the observer is attached starts the first load through it, matching
        // rb_1.
        loanVM.type.value=1
        // The list depends on the login: it reloads when user info comes for another login than the
        // one it was loaded with (the home screen is single-task: logging in returns to this fragment).
        appVM.userInfoLiveData.observe(requireActivity()) {
            // Null info is ignored. With token A recorded, info with A does nothing; info with B
            // stores B and refreshes.
            if (it != null && it.token != listToken) { listToken = it.token; loanVM.refresh() }
        }


        binding.rvLoan.apply {
            loanAdapter.setIsLoan(true)
            adapter=loanAdapter
            layoutManager=LinearLayoutManager(requireContext())
        }
        loanVM.loanList.observe(requireActivity()){
            it?.let{_list->
                // first page replaces the list, later pages append
                if (loanVM.page.value!=1){
                    // A null page also counts as "not 1", so the list is appended.
                    loanAdapter.addList(_list as MutableList<CommonList>)
                }else{
                    loanAdapter.setList(_list as MutableList<CommonList>)
                }


            }
        }

    }




    override fun onResume() {
        // Triggers the user-info reload before super.onResume; any list reload follows only
        // through the token check in the observer.
        refreshViewModel()
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Fragment transactions that hide and show this fragment call this method, so returning to
        // it refreshes too.
        if (hidden.not()){
            refreshViewModel()
        }
    }

    private fun refreshViewModel() {
        appVM.refreshUserInfo()
    }
}
