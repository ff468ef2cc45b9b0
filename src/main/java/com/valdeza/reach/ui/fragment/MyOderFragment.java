/*
 * Shows the user's orders in a vertical RecyclerView fed from DemoDBManager, and opens the detail
 * screen for a tapped entry in state "1" or "2". On bind, a missing or empty stored list is
 * replaced by six built-in entries, which are both shown and saved, so later binds read them back
 * instead. OrderFragment receives the tapped HomeInfoModel and its state through a Bundle. After
 * it changes an order it posts a RefreshEvent, which onEvent answers by reloading the stored list
 * into the same adapter.
 */
package com.valdeza.reach.ui.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdeza.reach.adapter.CommonAdapter;
import com.valdeza.reach.adapter.HomeAdapter;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.event.RefreshEvent;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.util.UIHelper;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * This screen has no presenter of its own and takes its data straight from DemoDBManager. The
 * adapter field is shared by onBindView, the item click handler and onEvent.
 */
public class MyOderFragment extends ISatFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    HomeAdapter adapter;

    SQLiteDatabase db;
    DbOpenHelper dbOpenHelper;
    DemoDBManager demoDBManager;

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public String getTitleString() {
        return "我的订单";
    }

    @Override
    public void onBindView() {
        super.onBindView();
        // The manager is fetched first because the seeding branch below and onEvent both read and
        // write orders through this one shared instance.
        demoDBManager = DemoDBManager.getInstance(getContext());
        //        创建布局管理器
        mLayoutManager = new LinearLayoutManager(getContext());
        //设置排列方向
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets its listener before setList is called, so the click handler reads
        // entries by position from whatever list was last passed to setList.
        adapter = new HomeAdapter(getContext());
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View v, int position) {
                HomeInfoModel homeInfoModel = adapter.getItem(position);
                // Only states "1" and "2" open the detail screen, so a state "0" entry, such as
                // the third built-in one, does nothing when tapped. OrderFragment uses the same
                // two values to choose between its order button ("1") and its phone row ("2").
                if (homeInfoModel.getState().equals("1") || homeInfoModel.getState().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", homeInfoModel);
                    bundle.putString("state", homeInfoModel.getState());
                    // OrderFragment is named by class rather than created here, and it reads back
                    // exactly the "info" and "state" keys put into this bundle.
                    UIHelper.showIsatCommonActivity(getContext(), OrderFragment.class.getName(), bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // If no manager is returned, the list stays empty and nothing is seeded or saved.
        if (demoDBManager != null) {
            // A null result and a zero-size list both count as no data. On a first run with
            // nothing stored, the six entries below are built and saved; on the next bind
            // getOrderList returns those six, so the else branch shows them instead.
            if (demoDBManager.getOrderList() == null || demoDBManager.getOrderList().size() <= 0) {
                // No stored orders yet: seed the list with sample entries
                List<HomeInfoModel> list = new ArrayList<>();
                // The avatar is stored as a drawable resource id, which OrderFragment later hands
                // to Glide and writes into its todayorder table.
                HomeInfoModel homeInfoModel = new HomeInfoModel();
                homeInfoModel.setName("王先生");
                homeInfoModel.setAvator(R.drawable.ease_avator_1);
                homeInfoModel.setTime("2020-09-11 12:24:39");
                homeInfoModel.setState("1");
                homeInfoModel.setPhone("13800000001");
                homeInfoModel.setSex("男");
                homeInfoModel.setEducation("本科");
                homeInfoModel.setAge("29");
                homeInfoModel.setWork("工程师");
                homeInfoModel.setLocation("城镇户口");
                homeInfoModel.setSecurity("缴纳中");
                homeInfoModel.setHouse("一套");
                homeInfoModel.setCar("无");
                list.add(homeInfoModel);

                HomeInfoModel homeInfoModel1 = new HomeInfoModel();
                homeInfoModel1.setName("李先生");
                homeInfoModel1.setAvator(R.drawable.ease_avator_2);
                homeInfoModel1.setTime("2020-09-13 12:44:12");
                homeInfoModel1.setState("2");
                homeInfoModel1.setPhone("13800000002");
                homeInfoModel1.setSex("男");
                homeInfoModel1.setEducation("本科");
                homeInfoModel1.setAge("34");
                homeInfoModel1.setWork("个体户");
                homeInfoModel1.setLocation("城镇户口");
                homeInfoModel1.setSecurity("缴纳中");
                homeInfoModel1.setHouse("无");
                homeInfoModel1.setCar("无");
                list.add(homeInfoModel1);

                HomeInfoModel homeInfoModel2 = new HomeInfoModel();
                homeInfoModel2.setName("周女士");
                homeInfoModel2.setAvator(R.drawable.ease_avator_3);
                homeInfoModel2.setTime("2020-09-16 11:14:39");
                homeInfoModel2.setState("0");
                homeInfoModel2.setPhone("13800000003");
                homeInfoModel2.setSex("女");
                homeInfoModel2.setEducation("本科");
                homeInfoModel2.setAge("27");
                homeInfoModel2.setWork("美妆");
                homeInfoModel2.setLocation("城镇户口");
                homeInfoModel2.setSecurity("缴纳中");
                homeInfoModel2.setHouse("无");
                homeInfoModel2.setCar("无");
                list.add(homeInfoModel2);

                HomeInfoModel homeInfoModel3 = new HomeInfoModel();
                homeInfoModel3.setAvator(R.drawable.ease_avator_4);
                homeInfoModel3.setName("赵女士");
                homeInfoModel3.setTime("2020-09-16 11:14:39");
                homeInfoModel3.setState("1");
                homeInfoModel3.setPhone("13800000001");
                homeInfoModel3.setSex("女");
                homeInfoModel3.setEducation("本科");
                homeInfoModel3.setAge("27");
                homeInfoModel3.setWork("美妆");
                homeInfoModel3.setLocation("城镇户口");
                homeInfoModel3.setSecurity("缴纳中");
                homeInfoModel3.setHouse("无");
                homeInfoModel3.setCar("无");
                list.add(homeInfoModel3);

                HomeInfoModel homeInfoModel4 = new HomeInfoModel();
                homeInfoModel4.setAvator(R.drawable.ease_avator_4);
                // Three entries share this name. OrderFragment updates listuser and orderlist by
                // matching name, so placing an order for any one of them changes every stored row
                // that carries that name.
                homeInfoModel4.setName("李先生");
                homeInfoModel4.setTime("2020-09-26 17:11:29");
                homeInfoModel4.setState("0");
                homeInfoModel4.setPhone("13800000004");
                homeInfoModel4.setSex("男");
                homeInfoModel4.setEducation("高中");
                homeInfoModel4.setAge("27");
                homeInfoModel4.setWork("厨师");
                homeInfoModel4.setLocation("城镇户口");
                homeInfoModel4.setSecurity("缴纳中");
                homeInfoModel4.setHouse("无");
                homeInfoModel4.setCar("无");
                list.add(homeInfoModel4);

                HomeInfoModel homeInfoModel5 = new HomeInfoModel();
                homeInfoModel5.setAvator(R.drawable.ease_avator_6);
                homeInfoModel5.setName("李先生");
                homeInfoModel5.setTime("2020-09-16 14:12:31");
                homeInfoModel5.setState("0");
                homeInfoModel5.setPhone("13800000005");
                homeInfoModel5.setSex("男");
                homeInfoModel5.setEducation("本科");
                homeInfoModel5.setAge("25");
                homeInfoModel5.setWork("销售");
                homeInfoModel5.setLocation("城镇户口");
                homeInfoModel5.setSecurity("缴纳中");
                homeInfoModel5.setHouse("无");
                homeInfoModel5.setCar("无");
                list.add(homeInfoModel5);

                // The list is shown first and then saved. Saving it makes later binds take the
                // else branch instead of building the entries again.
                adapter.setList(list);
                demoDBManager.saveOrderList(list);
            } else {
                // getOrderList is called again here rather than reusing the earlier result, so the
                // adapter gets whatever the manager returns at this point.
                adapter.setList(demoDBManager.getOrderList());
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // An event whose presenter differs from this fragment's inherited presenter field is
        // ignored, so only matching posts cause a reload.
        if (event.presenter != presenter) {
            return;
        }
        Log.e("1", "2");
        // A null result leaves the current rows in place, while any non-null list, even an empty
        // one, is passed to setList.
        if (demoDBManager.getOrderList() != null) {
            adapter.setList(demoDBManager.getOrderList());
        }
    }
}
