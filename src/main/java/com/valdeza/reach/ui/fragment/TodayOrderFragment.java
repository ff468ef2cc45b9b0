/*
 * Lists the logged-in user's orders for today under the title 我的订单. On bind, it reads today's
 * orders from DemoDBManager, keeps those whose phone equals the phone string held in MMKV, and
 * shows an empty-state picture when none remain. Tapping an order with state "1" or "2" opens
 * OrderFragment in a shared container activity, passing the order and its state in a Bundle. The
 * list is built only once per view binding.
 */
package com.valdeza.reach.ui.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdeza.reach.adapter.CommonAdapter;
import com.valdeza.reach.adapter.HomeAdapter;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.util.UIHelper;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

public class TodayOrderFragment extends ISatFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    DemoDBManager demoDBManager;
    LinearLayoutManager mLayoutManager;
    HomeAdapter adapter;
    DbOpenHelper dbOpenHelper;
    SQLiteDatabase db;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void onBindView() {
        super.onBindView();

        demoDBManager = DemoDBManager.getInstance(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HomeAdapter(getContext());
        // Orders in any state other than "1" or "2" ignore taps. getState() is called with equals,
        // so a null state throws here.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                HomeInfoModel data = adapter.getItem(position);
                if (data.getState().equals("1") || data.getState().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", data);
                    bundle.putString("state", data.getState());
                    // OrderFragment reads the order from the Bundle key "info" and its state from
                    // "state".
                    UIHelper.showIsatCommonActivity(getContext(), OrderFragment.class.getName(), bundle);

                }

            }
        });
        recyclerView.setAdapter(adapter);

        if (demoDBManager != null) {
            List<HomeInfoModel> list = new ArrayList<>();
            // getTodayList() is called again for the null check, the size check and the copy, so
            // it is queried up to three times per bind.
            if (demoDBManager.getTodayList() != null && demoDBManager.getTodayList().size() > 0) {
                List<HomeInfoModel> todayList = demoDBManager.getTodayList();
                // keep only today's orders of the logged-in phone number
                for (int i = 0; i < todayList.size(); i++) {
                    // equals is called on each order's phone, so an order with a null phone
                    // throws. The MMKV value is read again for every order.
                    if (todayList.get(i).getUserphone().equals(MMKV.defaultMMKV().decodeString("phone"))) {
                        list.add(todayList.get(i));
                    }
                }
                adapter.setList(list);
                iv_picture.setVisibility(View.GONE);
            } else {
                iv_picture.setVisibility(View.VISIBLE);
            }
            // This check overrides the branch above. For example, if today has three orders and
            // none match the phone, the first branch hides the picture, but the empty list shows
            // it again here. If demoDBManager is null, neither check runs and the picture keeps
            // its layout visibility.
            if (list.size() > 0) {
                iv_picture.setVisibility(View.GONE);
            } else {
                iv_picture.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public String getTitleString() {
        return "我的订单";
    }
}
