/*
 * Shows a vertical list of HomeInfoModel records with a scrolling text banner above it. The base
 * class runs onBindView from onCreateView after ButterKnife has filled recyclerView and
 * marqueeView. onBindView starts the banner, wires the adapter and its click handler, and then
 * fills the list. The rows come from DemoDBManager or, when the stored list is missing or empty,
 * from sixteen built-in records that are also saved so later loads find them. A matching
 * RefreshEvent on the EventBus reloads the rows from the same store, and tapping a row opens
 * OrderFragment only for states "1" and "2".
 */
package com.valdeza.reach.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdeza.reach.adapter.CommonAdapter;
import com.valdeza.reach.adapter.HomeAdapter;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.event.RefreshEvent;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.util.UIHelper;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends ISatFragment{
    /**
     * Filled by ButterKnife.bind in the base onCreateView, through HomeFragment_ViewBinding,
     * before onBindView reads it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Set only in onBindView; onEvent also dereferences it, so it relies on the view having been
     * created first.
     */
    HomeAdapter adapter;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @Override
    public int getLayoutId() {
        // The layout must contain views with ids recyclerview and marqueeView, because the binding
        // class requires both and throws when either is missing.
        return R.layout.fragment_home;
    }

    @Override
    public String getTitleString() {
        // Returning null leaves the title view untouched, since setCenterTitle ignores null
        // titles.
        return null;
    }

    @Override
    public void onBindView() {
        // The base onBindView calls initData, which does nothing unless a subclass overrides it.
        super.onBindView();
        initMarqueeView();
        // Must be assigned before the list load below and before onEvent runs, since both read it.
        demoDBManager = DemoDBManager.getInstance(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Keeps the list out of nested scrolling with any enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HomeAdapter(getContext());
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder holder, View view, int position) {
                // The record is looked up by the clicked position in the adapter's current list.
                final HomeInfoModel model = adapter.getItem(position);
                // Rows in state "0" ignore taps, while "1" and "2" open the order screen. A null
                // state would throw on equals here, so every record needs a state.
                if(model.getState().equals("1") || model.getState().equals("2")){
                    Bundle bundle = new Bundle();
                    // putSerializable compiles only because HomeInfoModel is Serializable; the
                    // state is also passed separately as a plain string under "state".
                    bundle.putSerializable("info",model);
                    bundle.putString("state",model.getState());
                    // OrderFragment is named by its class name and handed to UIHelper together
                    // with this bundle.
                    UIHelper.showIsatCommonActivity(getContext(), OrderFragment.class.getName(),bundle);
                }
            }

        });
        recyclerView.setAdapter(adapter);
        // The stored list is used only when it is non-null and non-empty. An empty stored list
        // falls through to the built-in records, unlike onEvent, which accepts an empty list.
        if(demoDBManager.getHomeList()!=null && demoDBManager.getHomeList().size()>0){
            adapter.setList(demoDBManager.getHomeList());
        }else{
            // Sixteen built-in records mix states "0", "1" and "2", so both tappable and ignored
            // rows appear.
            List<HomeInfoModel> list = new ArrayList<>();
            HomeInfoModel model = new HomeInfoModel();
            // The avatar is stored as a drawable resource id, not as an image path.
            model.setAvator(R.drawable.ease_avator_1);
            model.setName("王先生");
            model.setTime("2020-09-11 12:24:39");
            // State "1": tapping this row opens the order screen.
            model.setState("1");
            model.setPhone("13800000001");
            model.setSex("男");
            model.setEducation("本科");
            model.setAge("29");
            model.setWork("工程师");
            model.setLocation("城镇户口");
            model.setSecurity("缴纳中");
            model.setHouse("一套");
            model.setCar("无");
            list.add(model);
            HomeInfoModel model2 = new HomeInfoModel();
            model2.setAvator(R.drawable.ease_avator_2);
            model2.setName("李先生");
            model2.setTime("2020-09-13 12:44:12");
            // State "2": also tappable.
            model2.setState("2");
            model2.setPhone("13800000002");
            model2.setSex("男");
            model2.setEducation("本科");
            model2.setAge("34");
            model2.setWork("个体户");
            model2.setLocation("城镇户口");
            model2.setSecurity("缴纳中");
            model2.setHouse("无");
            model2.setCar("无");
            list.add(model2);
            HomeInfoModel model3 = new HomeInfoModel();
            model3.setAvator(R.drawable.ease_avator_3);
            model3.setName("周女士");
            model3.setTime("2020-09-16 11:14:39");
            // State "0": taps on this row do nothing.
            model3.setState("0");
            model3.setPhone("13800000003");
            model3.setSex("女");
            model3.setEducation("本科");
            model3.setAge("27");
            model3.setWork("美妆");
            model3.setLocation("城镇户口");
            model3.setSecurity("缴纳中");
            model3.setHouse("无");
            model3.setCar("无");
            list.add(model3);
            HomeInfoModel model4 = new HomeInfoModel();
            model4.setAvator(R.drawable.ease_avator_4);
            model4.setName("赵女士");
            model4.setTime("2020-09-16 11:14:39");
            model4.setState("1");
            // This phone value repeats the first record's; nothing in this code needs phone values
            // to be unique.
            model4.setPhone("13800000001");
            model4.setSex("女");
            model4.setEducation("本科");
            model4.setAge("27");
            model4.setWork("美妆");
            model4.setLocation("城镇户口");
            model4.setSecurity("缴纳中");
            model4.setHouse("无");
            model4.setCar("无");
            list.add(model4);
            HomeInfoModel model5 = new HomeInfoModel();
            model5.setAvator(R.drawable.ease_avator_5);
            model5.setName("古先生");
            model5.setTime("2020-09-26 17:11:29");
            model5.setState("0");
            model5.setPhone("13800000004");
            model5.setSex("男");
            model5.setEducation("高中");
            model5.setAge("27");
            model5.setWork("厨师");
            model5.setLocation("城镇户口");
            model5.setSecurity("缴纳中");
            model5.setHouse("无");
            model5.setCar("无");
            list.add(model5);
            HomeInfoModel model6 = new HomeInfoModel();
            model6.setAvator(R.drawable.ease_avator_6);
            model6.setName("海先生");
            model6.setTime("2020-09-16 14:12:31");
            model6.setState("0");
            model6.setPhone("13800000005");
            model6.setSex("男");
            model6.setEducation("本科");
            model6.setAge("25");
            model6.setWork("销售");
            model6.setLocation("城镇户口");
            model6.setSecurity("缴纳中");
            model6.setHouse("无");
            model6.setCar("无");
            list.add(model6);
            HomeInfoModel model7 = new HomeInfoModel();
            model7.setAvator(R.drawable.ease_avator_7);
            model7.setName("赞先生");
            model7.setTime("2020-08-16 16:43:29");
            model7.setState("1");
            model7.setPhone("13800000005");
            model7.setSex("男");
            model7.setEducation("本科");
            model7.setAge("27");
            model7.setWork("地质工程师");
            model7.setLocation("城镇户口");
            model7.setSecurity("缴纳中");
            model7.setHouse("无");
            model7.setCar("无");
            list.add(model7);
            HomeInfoModel model8 = new HomeInfoModel();
            model8.setAvator(R.drawable.ease_avator_8);
            model8.setName("卢先生");
            model8.setTime("2020-08-16 16:43:29");
            model8.setState("0");
            model8.setPhone("13800000006");
            model8.setSex("男");
            model8.setEducation("本科");
            model8.setAge("27");
            model8.setWork("个体户");
            model8.setLocation("城镇户口");
            model8.setSecurity("缴纳中");
            model8.setHouse("无");
            model8.setCar("无");
            list.add(model8);
            HomeInfoModel model9 = new HomeInfoModel();
            model9.setAvator(R.drawable.ease_avator_18);
            model9.setName("朱先生");
            model9.setTime("2020-08-26 18:23:32");
            model9.setState("1");
            model9.setPhone("13800000006");
            model9.setSex("男");
            model9.setEducation("高中");
            model9.setAge("27");
            model9.setWork("司机");
            model9.setLocation("城镇户口");
            model9.setSecurity("缴纳中");
            model9.setHouse("无");
            model9.setCar("无");
            list.add(model9);
            HomeInfoModel model10 = new HomeInfoModel();
            model10.setAvator(R.drawable.ease_avator_19);
            model10.setName("郑先生");
            model10.setTime("2020-08-26 13:13:38");
            model10.setState("2");
            model10.setPhone("13800000007");
            model10.setSex("男");
            model10.setEducation("高中");
            model10.setAge("27");
            model10.setWork("司机");
            model10.setLocation("城镇户口");
            model10.setSecurity("缴纳中");
            model10.setHouse("无");
            model10.setCar("无");
            list.add(model10);
            HomeInfoModel model11 = new HomeInfoModel();
            model11.setAvator(R.drawable.ease_avator_20);
            model11.setName("白先生");
            model11.setTime("2020-08-26 23:31:23");
            model11.setState("0");
            model11.setPhone("13800000007");
            model11.setSex("男");
            model11.setEducation("专科");
            model11.setAge("27");
            model11.setWork("司机");
            model11.setLocation("城镇户口");
            model11.setSecurity("缴纳中");
            model11.setHouse("无");
            model11.setCar("无");
            list.add(model11);
            HomeInfoModel model12 = new HomeInfoModel();
            model12.setAvator(R.drawable.ease_avator_21);
            model12.setName("沙先生");
            model12.setTime("2020-08-26 11:36:22");
            model12.setState("1");
            model12.setPhone("13800000007");
            model12.setSex("男");
            model12.setEducation("专科");
            model12.setAge("27");
            model12.setWork("司机");
            model12.setLocation("城镇户口");
            model12.setSecurity("缴纳中");
            model12.setHouse("无");
            model12.setCar("无");
            list.add(model12);
            HomeInfoModel model13 = new HomeInfoModel();
            model13.setAvator(R.drawable.ease_avator_22);
            model13.setName("沈先生");
            model13.setTime("2020-08-26 16:34:22");
            model13.setState("1");
            model13.setPhone("13800000008");
            model13.setSex("男");
            model13.setEducation("专科");
            model13.setAge("28");
            model13.setWork("司机");
            model13.setLocation("城镇户口");
            model13.setSecurity("缴纳中");
            model13.setHouse("无");
            model13.setCar("无");
            list.add(model13);
            HomeInfoModel model14 = new HomeInfoModel();
            model14.setAvator(R.drawable.ease_avator_23);
            model14.setName("烈先生");
            model14.setTime("2020-08-26 11:36:22");
            model14.setState("0");
            model14.setPhone("13800000009");
            model14.setSex("男");
            model14.setEducation("专科");
            model14.setAge("27");
            model14.setWork("司机");
            model14.setLocation("城镇户口");
            model14.setSecurity("缴纳中");
            model14.setHouse("无");
            model14.setCar("无");
            list.add(model14);
            HomeInfoModel model15 = new HomeInfoModel();
            model15.setAvator(R.drawable.ease_avator_24);
            model15.setName("魏先生");
            model15.setTime("2020-08-26 16:37:16");
            model15.setState("2");
            model15.setPhone("13800000009");
            model15.setSex("男");
            model15.setEducation("专科");
            model15.setAge("27");
            model15.setWork("司机");
            model15.setLocation("城镇户口");
            model15.setSecurity("缴纳中");
            model15.setHouse("无");
            model15.setCar("无");
            list.add(model15);
            HomeInfoModel model16 = new HomeInfoModel();
            model16.setAvator(R.drawable.ease_avator_25);
            model16.setName("楚先生");
            model16.setTime("2020-08-15 15:21:32");
            model16.setState("1");
            model16.setPhone("13800000009");
            model16.setSex("男");
            model16.setEducation("专科");
            model16.setAge("27");
            model16.setWork("司机");
            model16.setLocation("城镇户口");
            model16.setSecurity("缴纳中");
            model16.setHouse("无");
            model16.setCar("无");
            list.add(model16);
            // The list is shown first and then persisted. The next onBindView or RefreshEvent
            // therefore reads these same sixteen records from the store instead of rebuilding
            // them.
            adapter.setList(list);
            demoDBManager.saveHomeList(list);
        }
    }
    /**
     * Shared by onBindView and onEvent; Java allows a field to be declared after the methods that
     * use it.
     */
    DemoDBManager demoDBManager;
    /**
     * Builds twenty banner lines, each with its own number and coloured span, and starts the
     * marquee cycling through them.
     */
    private void initMarqueeView(){
        List<SpannableString> info = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // nextInt(1000) yields 0 to 999, so the number ranges from 2381 to 3380 and always has
            // four digits; for example, 0 gives 2381 and 999 gives 3380.
            int length = new Random().nextInt(1000)+2381;
            // With a two-character prefix, a four-digit number and four more characters, each line
            // has the same length up to the span below.
            SpannableString str = new SpannableString("尾号"+length+"的用户，1分钟前抢到了一笔订单!");
            // Because the number always has four digits, offsets 10 to 13 land on the same three
            // characters, starting at the digit 1, in every line. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge uncoloured. requireContext throws when the fragment is
            // detached; it runs here inside onCreateView, while the fragment is attached.
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.melvolin.auth.R.color.colorPrimary)),10,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.add(str);
        }
        // The two animation resources are used as the enter and exit transitions between lines.
        marqueeView.startWithList(info,R.anim.anim_top_in,R.anim.anim_bottom_out);
    }

    @Override
    public ISatPresenter initPresenter() {
        // With no presenter, the inherited presenter field stays null, so onDetach skips
        // presenter.onDestroy.
        return null;
    }
    /**
     * Registered by the base onCreate. Because presenter is null here, only a RefreshEvent whose
     * presenter is also null passes the check; an event tagged with any other presenter is
     * ignored.
     */
    @Subscribe
    public void onEvent(RefreshEvent event){
        if(event.presenter != this.presenter){
            return;
        }
        // Only null is rejected here, so an empty stored list replaces the rows and leaves the
        // screen empty.
        if(demoDBManager.getHomeList()!=null){
            adapter.setList(demoDBManager.getHomeList());
        }
    }
}
