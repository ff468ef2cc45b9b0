/*
 * Shows a paged loan list with two tabs, opened through the "/main/loan" route, whose "type" extra
 * picks the starting tab. Checking a radio tab writes 1 or 2 into the view model's type, and the
 * type observer calls refresh. Each loanList emission replaces the adapter's rows when page is 1
 * and appends them otherwise. An app bar offset listener slides the motion layout left and changes
 * the title's alpha as the bar collapses. The back icon and the back key both navigate to
 * "/main/home".
 */
package com.telnolio.ui.loan

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.obrevia.qishiqianbaoer.databinding.LoanListActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.ui.comm.adapter.LoanAdapter
import com.telnolio.ui.comm.view.LoadingObserver
import com.telnolio.ui.loan.viewmodels.LoanListViewModel
import com.telnolio.utils.dip2px
import com.telnolio.utils.getWidthPixels
import com.yongrun.rongyidaapp.R

import kotlin.jvm.JvmField
import kotlin.math.abs

@Route(path = "/main/loan")
class LoanListActivity : AppCompatActivity() {
    lateinit var binding: LoanListActivityBinding
    private lateinit var loanListVM: LoanListViewModel
    @JvmField
    @Autowired(name = "type")
    var type: Int = 1
    var loanAdapter = LoanAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads type to pick the starting tab and to seed the view
        // model.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.loan_list_activity)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(binding.vStatus).init()
        loanListVM = ViewModelProvider(this).get(LoanListViewModel::class.java)
        binding.lifecycleOwner = this
        binding.vm = loanListVM
        binding.executePendingBindings()
        loanListVM.loading.observe(this, LoadingObserver(this, false))
        initView()
    }

    private fun initView() {
        // Horizontal shift applied to the motion layout when the app bar is fully collapsed
        val offset = getWidthPixels(this) - dip2px(this, 188F) - (getWidthPixels(this) / 2 - dip2px(this, 85F))
        // verticalOffset is 0 when the bar is fully expanded and moves toward -totalScrollRange as
        // it collapses.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.motionLayout.translationX = 0F
                binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                binding.motionLayout.translationX = -offset.toFloat()
                binding.tvTitle.setTextColor(Color.argb(0, 0, 0, 0))
            } else {
                // Linear between the two ends: with a scroll range of 200 and an offset of -50,
                // the percent is 0.25, so the layout moves a quarter of offset to the left.
                val animPercent =
                        if (abs(verticalOffset) > appBarLayout.totalScrollRange)
                            1F
                        else
                            abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                binding.motionLayout.translationX = -(animPercent * offset)

                // Between 0 and 70 px of scroll, alpha rises with distance: an offset of -35 gives
                // alpha 0.5, so the title's alpha is 127.
                var alpha = if (abs(verticalOffset) > 70)
                    0F
                else
                    abs(verticalOffset) / 70F

                binding.tvTitle.setTextColor(Color.argb(((1 - alpha) * 255).toInt(), 0, 0, 0))
            }
        })
        // Only a type other than 1 changes the tab. The click waits for the first layout pass, and
        // the listener removes itself so it fires only once. Checking rb2 goes through the rg
        // listener below, which sets the view model's type to 2.
        if (type != 1) {
            binding.llRoot.run {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.rb2.performClick()
                    }
                })
            }
        }
        // The checked tab is disabled so it can't be tapped again, and only the other tab stays
        // clickable; this starts with rb1 locked.
        binding.rb1.isEnabled = false
        binding.rb1.isClickable = false
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> {
                    binding.rb1.isEnabled = false
                    binding.rb1.isClickable = false
                    binding.rb2.isEnabled = true
                    binding.rb2.isClickable = true
                    binding.vm?.type?.value = 1

                }
                R.id.rb_2 -> {
                    binding.rb1.isEnabled = true
                    binding.rb1.isClickable = true
                    binding.rb2.isEnabled = false
                    binding.rb2.isClickable = false
                    binding.vm?.type?.value = 2
                }
            }
        }
        binding.ivBack.setOnClickListener {
            onBack()
        }
        // Set before observing. LiveData delivers the current value to a new observer once the
        // activity is active, so the first refresh uses this seeded type.
        binding.vm?.type?.value = type
        binding.vm?.type?.observe(this, Observer {
            binding.vm?.refresh()
        })
        binding.rvLoan.run {
            loanAdapter.setIsLoan(true)
            adapter = loanAdapter
            layoutManager = LinearLayoutManager(this@LoanListActivity, RecyclerView.VERTICAL, false)
            binding.vm?.loanList?.observe(this@LoanListActivity, Observer {
                it?.let {
                    // Page 1 means a fresh load, so the rows replace the list; any later page is
                    // appended to the rows already shown.
                    if (binding.vm?.page?.value == 1) {
                        loanAdapter.setList(it as MutableList<CommonList>)
                    } else {
                        loanAdapter.addList(it as MutableList<CommonList>)
                    }
                }
            })

        }


    }

    /**
     * The back key is consumed here and goes to the home route; the home screen is single-task, so
     * that route clears this activity off its task.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBack()
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onBack() {
        ARouter.getInstance().build("/main/home").navigation()

    }
}
