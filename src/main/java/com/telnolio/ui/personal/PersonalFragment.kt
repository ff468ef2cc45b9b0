/*
 * Runs the personal-centre screen. It inflates a data-bound layout shared with three
 * activity-scoped view models, fills a service grid and a loan banner from their LiveData, and
 * sends taps to ARouter paths, dialogs or the image cropper. User info flows from
 * AppViewModel.userInfoLiveData into the name, label and service-grid items, and each emission
 * refreshes the other two view models. An avatar tap runs crop, then upload, then updateInfo,
 * which posts UserStatusChangeEvent(3); this fragment receives that event and sets
 * AppViewModel.userInfoTrigger. EventBus registration spans onCreateView to onDestroyView.
 */
package com.telnolio.ui.personal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.obrevia.qishiqianbaoer.databinding.NavPersonalFragmentBinding
import com.sydedex.kefu.HuanUtils
import com.telnolio.member.router.checkApply
import com.telnolio.member.theme.configOvalShape
import com.telnolio.member.webview.gotoLoan
import com.telnolio.retrofit.model.entity.response.CommonList
import com.telnolio.ui.comm.adapter.PersonalLoanAdapter
import com.telnolio.ui.comm.view.LoadingObserver
import com.telnolio.ui.comm.view.dialog.createDialogOpenMemberOnLoanClick
import com.telnolio.ui.comm.view.dialog.createDialogReturn
import com.telnolio.ui.comm.viewmodels.AppViewModel
import com.telnolio.ui.comm.viewmodels.NavViewModel
import com.telnolio.ui.personal.adapter.PersonalServiceAdapter
import com.telnolio.ui.personal.viewmodels.PersonViewModel
import com.telnolio.viewpager.ViewPagerAdapter
import com.veldatec.creditmaster.framework.event.EventOrigin
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
import com.veldatec.creditmaster.retrofit.service.CommonService
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver
import com.veldatec.creditmaster.utils.ClickDelayedUtil
import com.veldatec.creditmaster.utils.ToastUtils
import com.tencent.mmkv.MMKV
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.umeng.analytics.MobclickAgent
import com.yongrun.rongyidaapp.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PersonalFragment : Fragment() {
    /**
     * Grid adapter whose item set is switched between a member list and two non-member lists by
     * initCommon and showHelpOrKefu; its click callback is keyed by string resource ids.
     */
    var serviceAdapter = PersonalServiceAdapter()
    var personalLoanAdapter = PersonalLoanAdapter()
    /**
     * Banner adapter, assigned in initChannel2 before the loan-list observer can use it.
     */
    private lateinit var mAdapter: ViewPagerAdapter
    private var width = 0

    /**
     * Created lazily on the first tap of any return entry point and then reused, so every return
     * tap shows the same dialog instance.
     */
    var returnDialog: Dialog? = null
    /**
     * Members-only loan dialog, also created once on first need and reused for later banner taps.
     */
    var dialog: Dialog? = null

    /**
     * All three view models are obtained from the activity's ViewModelProvider, so this fragment
     * shares them with anything else scoped to the same activity.
     */
    private lateinit var appVM: AppViewModel
    private lateinit var personVM: PersonViewModel
    private lateinit var navVM: NavViewModel

    private lateinit var binding: NavPersonalFragmentBinding

    private var currentIndex = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so events are delivered only while a
        // view exists; creating a view twice without destroying it would register twice.
        EventBus.getDefault().register(this)
        binding = NavPersonalFragmentBinding.inflate(inflater, container, false)

        // activity!! throws if the fragment is not attached; onCreateView is only called while
        // attached.
        appVM = ViewModelProvider(activity!!).get(AppViewModel::class.java)
        navVM = ViewModelProvider(activity!!).get(NavViewModel::class.java)
        personVM = ViewModelProvider(activity!!).get(PersonViewModel::class.java)
        // The binding observes with the activity as lifecycle owner, matching the activity-scoped
        // view models.
        binding.lifecycleOwner = requireActivity()
        binding.appVm = appVM
        binding.navVm = navVM
        binding.personVm = personVM

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initCommon must run before initChannel2 so serviceAdapter is given its first item set by
        // the user-info observer; both only touch views that exist after onCreateView.
        initCommon()
        initChannel1()
        initChannel2()
    }

    private fun initCommon() {
        // Observers here use the activity as lifecycle owner, so they stay active until the
        // activity is destroyed, not just this view.
        personVM.loading.observe(requireActivity(), LoadingObserver(requireActivity()))
        appVM.userInfoLiveData.observe(requireActivity()) { userInfoData ->
            userInfoData?.let {
                // The name label shows only the first character of the real name plus one of two
                // fixed suffixes chosen by sex == 1, e.g. sex 1 takes the first suffix and sex 2
                // or 0 the second. Missing or empty names leave the label unchanged.
                val realName = userInfoData.realAuthInfo?.realName
                if (realName != null && !TextUtils.isEmpty(realName)) {
                    binding.tvName.text =
                        realName.substring(0, 1) + if (userInfoData.sex == 1) "先生" else "女士"
                }
                // Members get the first label and background and the member service items;
                // everyone else gets the plain label and an item set from showHelpOrKefu.
                if (userInfoData.isMemberState) {
                    binding.tvLabel.text = "黑金会员"
                    binding.tvLabel.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.personal_shape_rect_brown_gra
                    )
                    serviceAdapter.showMemberItem()
                } else {
                    binding.tvLabel.text = "普通用户"
                    binding.tvLabel.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.personal_shape_rect_border_black
                    )
                    showHelpOrKefu()
                }
                // Each user-info emission triggers both refreshes, so the loan list and nav data
                // follow the latest user state.
                personVM.refresh()
                navVM.refresh()
            }
        }
    }

    /**
     * Picks the non-member grid items from the global UserInfo loan state. loanState 1 gives the
     * help item; loanState 2 gives help when no bank card is bound and customer service once one
     * is. Any other value leaves the adapter's current items untouched.
     */
    fun showHelpOrKefu() {
        if (UserInfo.getInstance().loanState == 1) {
            serviceAdapter.showUserItemWithHelp()
        } else if (UserInfo.getInstance().loanState == 2) {
            if (!UserInfo.getInstance().isBindBankState) {
                serviceAdapter.showUserItemWithHelp()
            } else {
                serviceAdapter.showUserItemWithKefu()
            }
        }
    }

    /**
     * Wires the icon and text pairs of the top row so both halves of each pair do the same thing.
     */
    fun initChannel1() {
        binding.ivReturn.setOnClickListener {
            if (returnDialog == null) {
                returnDialog = createDialogReturn(requireContext())
            }
            returnDialog?.show()
        }
        binding.tvReturn.setOnClickListener {
            if (returnDialog == null) {
                returnDialog = createDialogReturn(requireContext())
            }
            returnDialog?.show()
        }
        binding.ivHelp.setOnClickListener {
            // view here is the fragment's root view, not the clicked view; the action runs only
            // when ClickDelayedUtil.noDoubleClick returns true.
            if (ClickDelayedUtil.noDoubleClick(view)) {
                MobclickAgent.onEvent(context, "Helpcenter")
                ARouter.getInstance().build("/web/common/my")
                    .withString("url", "#/centerbase").navigation()
            }
        }
        binding.tvHelp.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(view)) {
                MobclickAgent.onEvent(context, "Helpcenter")
                ARouter.getInstance().build("/web/common/my")
                    .withString("url", "#/centerbase").navigation()
            }
        }
        binding.ivSetting.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(view)) {
                MobclickAgent.onEvent(context, "Moresettings")
                ARouter.getInstance().build("/qishiqianbaoer/setting")
                    .navigation(context)
            }
        }
        binding.tvSetting.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(view)) {
                MobclickAgent.onEvent(context, "Moresettings")
                ARouter.getInstance().build("/qishiqianbaoer/setting")
                    .navigation(context)
            }
        }
        binding.ivOther.setOnClickListener {
        }
        binding.tvOther.setOnClickListener {
        }
    }

    /**
     * Sets up the service grid, the loan banner, the avatar cropper and the remaining shortcut
     * buttons.
     */
    private fun initChannel2() {
        width = (activity
            ?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

        binding.rvService.adapter = serviceAdapter
        // Three columns, so the grid's rows hold three service items each.
        binding.rvService.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.bannerLoan.setAdapter(
            ViewPagerAdapter().also { mAdapter = it }
        )
        // Each emission rebuilds every banner page from scratch and replaces the adapter's views
        // and click listener.
        personVM.loanList?.observe(requireActivity()) { loanList ->
            loanList?.let {
                val views: MutableList<View> = ArrayList()
                var i = 0
                while (i < loanList.size) {
                    val v = LayoutInflater.from(requireContext())
                        .inflate(R.layout.loan_personal_item, binding.bannerLoan, false)
                    // Entries may be null; a null entry still gets a page, with an empty name and
                    // "null" in the amount text. For example, amountMin 1000 and amountMax 5000
                    // give a line ending in 1000~5000.
                    val commonListDTO: CommonList? = loanList[i]
                    val ivDetail = v.findViewById<ImageView>((R.id.iv_detail))
                    configOvalShape(ivDetail, "#FEE133")
                    Glide.with(requireContext()).load(commonListDTO?.imgUrl)
                        .into(v.findViewById<ImageView>(R.id.iv_logo))
                    v.findViewById<TextView>(R.id.tv_name).text = commonListDTO?.name
                    v.findViewById<TextView>(R.id.textView2).text =
                        "额度：${commonListDTO?.amountMin}~${commonListDTO?.amountMax}"
                    views.add(v)
                    i++
                }
                mAdapter.setDataViews(views)
                // The position indexes the same loanList captured here, so pages and entries stay
                // aligned as long as views were built from this list.
                mAdapter.setOnPageClickListener { view, position ->
                    val bean = loanList[position]
                    if (bean != null) {
                        // Only entries with memStatus 1 are gated: a non-member sees the
                        // open-member dialog and the handler returns without navigating. Members,
                        // non-null entries with other statuses, and null entries fall through to
                        // gotoLoan, a null entry with a null id.
                        if (bean.memStatus == 1) {
                            if (!UserInfo.getInstance().isMemberState) {
                                if (dialog == null) {
                                    dialog = createDialogOpenMemberOnLoanClick(requireContext())
                                }
                                dialog?.show()
                                return@setOnPageClickListener
                            }
                        }
                    }
                    gotoLoan(view!!.context, loanList[position]?.id, true)
                }
            }
        }
        // Logged-in users open the cropper; it is started with this fragment, so its result
        // arrives in this fragment's onActivityResult. Others are sent to login.
        binding.ivAvatar.setOnClickListener {
            if (UserInfo.getInstance().isLogin) {
                // Crops with guidelines hidden and center-crop scaling, requesting an 800 by 800
                // result.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.OFF)
                    .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                    .setRequestedSize(800, 800)
                    .start(context!!, this)
            } else {
                ARouter.getInstance().build("/main/login").navigation()
            }
        }
        binding.ivLoanList.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(view)) {
                // Non-members pass the double-click check but return without any feedback.
                if (!UserInfo.getInstance().isMemberState) {
                    return@setOnClickListener
                }
                MobclickAgent.onEvent(context, "Highchannel")
                ARouter.getInstance().build("/main/loan")
                    .withInt("type", 1)
                    .navigation()
            }
        }
        // pos is the string resource id of the tapped item, not a list index; ids not matched
        // below do nothing.
        serviceAdapter.setListener { view, pos ->
            when (pos) {
                R.string.service_bill -> {
                    //账单
                    if (ClickDelayedUtil.noDoubleClick(view)) {
                        MobclickAgent.onEvent(context, "balance")
                        ARouter.getInstance().build("/mine/myaccount")
                            .navigation(context)
                    }
                }
                R.string.service_help -> {
                    //帮助
                    if (ClickDelayedUtil.noDoubleClick(view)) {
                        MobclickAgent.onEvent(context, "Helpcenter")
                        ARouter.getInstance().build("/web/common/my")
                            .withString("url", "#/centerbase").navigation()
                    }
                }
                R.string.service_kf -> {
                    //客服
                    if (ClickDelayedUtil.noDoubleClick(view)) {
                        MobclickAgent.onEvent(context, "customerservice")
                        ARouter.getInstance().build("/web/common/my")
                            .withString("url", "#/centermarket").navigation()
                    }
                }
                // Shares the lazily created returnDialog with the top-row return buttons.
                R.string.service_return -> {
                    if (returnDialog == null) {
                        returnDialog = createDialogReturn(requireContext())
                    }
                    returnDialog?.show()
                }
                R.string.service_setting -> {
                    if (ClickDelayedUtil.noDoubleClick(view)) {
                        MobclickAgent.onEvent(context, "Moresettings")
                        ARouter.getInstance().build("/qishiqianbaoer/setting")
                            .navigation(context)
                    }
                }
            }
        }

        binding.ivComplaint.setOnClickListener {
            if (ClickDelayedUtil.noDoubleClick(it)) {
                MobclickAgent.onEvent(context, "ComplaintCenter")
                ARouter.getInstance().build("/complain/refusePayEntrance")
                    .withString("btnDesc", "返回我的")
                    .navigation(context)
            }
        }
        // Login and membership are both required; failing either shows a toast before the
        // double-click check is consulted.
        binding.ivRp.setOnClickListener {
            if (!UserInfo.getInstance().isLogin || !UserInfo.getInstance().isMemberState) {
                ToastUtils.getInstance().show(requireContext(), getString(R.string.personal_no_vip))
                return@setOnClickListener
            }
            if (ClickDelayedUtil.noDoubleClick(it)) {
                ARouter.getInstance().build("/main/packet")
                    .navigation(requireContext())
                // The global is set after navigation is requested, so the target page can read it
                // only if it reads it after this line runs.
                EventOrigin.COMPLAIN_SUCCESS_PAGE_BTN = "返回我的"
            }
        }

        // Both the icon and the coupon area call checkApply with the same "mine" source tag.
        binding.ivOpenMember.setOnClickListener {
            checkApply("mine")
        }
        binding.clOpenMemberCoupon.setOnClickListener {
            checkApply("mine")
        }
    }

    /**
     * Passes a successful crop's Uri to upload and shows a toast for a cropper error; other
     * request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the cropper's results are read. A cancelled crop shows nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                upload(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtils.getInstance()
                    .show(activity, getString(R.string.mine_add_pic_failed), Toast.LENGTH_SHORT)
            }
        }
    }


    /**
     * Uploads the cropped image and then saves its URL as the avatar through updateInfo.
     */
    private fun upload(resultUri: Uri) {
        // An empty upload server means the upload config has not been loaded. In that case this
        // branch fetches and stores the config first, then sends the image at resultUri once an
        // upload server is known.
        if (TextUtils.isEmpty(ServiceConfig.instance.uploadConfig!!.uploadServer)) {
            // After the config is stored, upload is called once more only if a server is now
            // known, so a config without a server ends the chain instead of looping.
            JlhbHttpMethods.getInstance().getConfigInfo(ProgressObserver<ResponseBody>(object :
                ObserverOnNextListener<ResponseBody> {
                override fun onNext(response: ResponseBody?) {
                    if (response != null) {
                        try {
                            ServiceConfig.instance.setInstance(response.string())
                            if (!TextUtils.isEmpty(ServiceConfig.instance.uploadConfig!!.uploadServer)) {
                                upload(resultUri)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }, context, false))
        } else {
            // A client with a 5-second connect timeout is built for each upload; the upload server
            // is passed with each call, not taken from the Retrofit base URL.
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(5, TimeUnit.SECONDS)
            val server = ServiceConfig.instance.uploadConfig!!.uploadServer
            val retrofit = Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.example/")
                .build()
            val commonService = retrofit.create(
                CommonService::class.java
            )
            // Uses the Uri's path directly as a local file path; the !! throws if the Uri has no
            // path.
            val file = File(
                resultUri.path!!
            )
            val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The multipart field name is "file" and the file name is that of the cropped file.
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val uploadObservable =
                commonService.upload(server, part)
            val uploadObserver = ProgressObserver(
                object : ObserverOnNextListener<BaseResponse<List<String>>> {
                    override fun onNext(response: BaseResponse<List<String>>) {
                        // On success, only the first returned path is used; an empty data list
                        // would throw here.
                        if (response.codeEnum == "SUCCESS") {
                            updateInfo(response.data[0])
                        } else {
                            ToastUtils.getInstance()
                                .show(
                                    this@PersonalFragment.activity,
                                    response.msg,
                                    Toast.LENGTH_SHORT
                                )
                        }
                    }
                },
                context, true, false
            )
            // Network work runs on the io scheduler and the callbacks on the main thread, where
            // views and toasts are touched.
            uploadObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadObserver)
        }
    }

    /**
     * Saves the uploaded image as the user's avatar and, on server code 200, updates the global
     * UserInfo and tells listeners.
     */
    private fun updateInfo(imageUrl: String) {
        val params = HashMap<String, String>()
        val uploadConfig = ServiceConfig.instance.uploadConfig!!
        // The stored URL is the config domain joined directly to the returned path, e.g. domain D/
        // and path p.jpg give D/p.jpg, with no separator added.
        params["headimgurl"] = uploadConfig.domain + imageUrl
        JlhbHttpMethods.getInstance().updateInfo(
            ProgressObserver(
                object : ObserverOnNextListener<com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse<*>> {
                    override fun onNext(response: com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse<*>) {
                        // The local headimgurl is rebuilt the same way as the request value, so
                        // local and server copies match.
                        if (response.code == 200) {
                            val config = ServiceConfig.instance.uploadConfig!!
                            UserInfo.getInstance().headimgurl = config.domain + imageUrl
                            EventBus.getDefault()
                                .post(UserStatusChangeEvent(3))
                        } else {
                            Toast.makeText(context, response.msg, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }, context, false
            ), params
        )
    }

    /**
     * Caches the customer-service description under USER_KEFU_DESC, then registers the current
     * username with HuanUtils and logs an analytics event named for membership. Logged-out users
     * go to login instead.
     */
    private fun kefuDesc() {
        if (UserInfo.getInstance().isLogin) {
            JlhbHttpMethods.getInstance().kefuDesc(
                ProgressObserver(object :
                    ObserverListener<com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse<String>>() {
                    override fun onNext(baseResponse: com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse<String>) {
                        // Only a 200 response updates the cache; any other code keeps the previous
                        // value but still registers and logs.
                        if (baseResponse.code == 200) {
                            val data = baseResponse.data
                            MMKV.defaultMMKV()
                                .encode("USER_KEFU_DESC", data)
                        }
                        HuanUtils.getInstance()
                            .registerService(context, UserInfo.getInstance().username, null)
                        MobclickAgent.onEvent(
                            context,
                            if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale"
                        )
                    }

                    // Errors still register and log the same event, so customer-service setup does
                    // not depend on the description request.
                    override fun onError() {
                        HuanUtils.getInstance()
                            .registerService(context, UserInfo.getInstance().username, null)
                        MobclickAgent.onEvent(
                            context,
                            if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale"
                        )
                        super.onError()
                    }

                    // Left empty so the base class's completion handling does not run.
                    override fun onComplete() {}
                }, requireContext(), false)
            )
        } else {
            ARouter.getInstance().build("/main/login").navigation()
        }
    }


    /**
     * Delivered on the main thread, so the toast and the view-model write can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStatusChangeEvent(event: UserStatusChangeEvent) {
        when (event.code) {
            // logged out
            -1 -> {
                Toast.makeText(context, event.data, Toast.LENGTH_SHORT)
                    .show()
                HuanUtils.getInstance().logout()
            }
            // avatar updated
            3 -> {
                // Code 3 is the event posted by updateInfo after a successful avatar save.
                appVM.userInfoTrigger.value = true
            }
        }
    }

    /**
     * Unregisters before the base call, pairing the register in onCreateView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * User info is reloaded every time the fragment resumes, which feeds the userInfoLiveData
     * observer set in initCommon.
     */
    override fun onResume() {
        refreshViewModel()
        super.onResume()
    }

    /**
     * Fragments shown and hidden through transactions do not get onResume again, so reappearing
     * here also triggers a reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshViewModel()
        }
    }

    /**
     * Only AppViewModel is refreshed directly; the other two view models refresh when the
     * resulting user info reaches the observer in initCommon.
     */
    private fun refreshViewModel() {
        appVM.refreshUserInfo()
    }
}
