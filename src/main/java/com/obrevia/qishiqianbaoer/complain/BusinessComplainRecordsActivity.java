/*
 * Paged list of the user's complaint records. Refresh resets page to 1 and replaces the adapter's
 * list with the first page. LoadMore advances page first and steps it back when the request is
 * cancelled, fails or returns nothing. Reaching the last page turns off load-more until the next
 * pull-to-refresh turns it on again. Tapping a record opens the detail route, passing its refundId
 * along with the btnDesc received at launch.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.adapter.ReportRecordAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse1;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报记录页
 */
@Route(path = "/qishiqianbaoer/reportRecords")
public class BusinessComplainRecordsActivity extends AppCompatActivity {
    private ReportRecordAdapter adapter;

    private Unbinder unbinder;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_status_bar)
    RelativeLayout relativeLayout;
    /**
     * Passed on unchanged to the detail screen on each item click.
     */
    @Autowired(name = "btnDesc")
    public String btnDesc;
    /**
     * The last page requested, counted from 1; limit is the page size sent with each request.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_records_activity);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initView();
        initData();
    }

    private void initData() {
        Refresh();
    }

    private void initView() {
        // Pull-to-refresh turns load-more back on, since a last-page response may have turned it
        // off. finishRefresh(1500) ends the animation after 1500 ms, whatever the response does.
        srl.setOnRefreshListener(refreshLayout -> {
            Refresh();
            srl.setEnableLoadMore(true);
            srl.finishRefresh(1500);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            LoadMore();
            srl.finishLoadMore(1500);
        });
        adapter = new ReportRecordAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((v, entity, position) ->
                ARouter.getInstance()
                        .build("/qishiqianbaoer/reportDetail")
                        .withInt("refundId", entity.getRefundId())
                        .withString("btnDesc", btnDesc)
                        .navigation());


    }

    /**
     * Always asks for page 1 with orderType 0. Only a response code of 200 replaces the list; any
     * other code shows the server message and leaves the list as it was.
     */
    private void Refresh() {
        page = 1;
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", 0);
        map.put("page", page);
        map.put("limit", limit);
        JlhbHttpMethods.getInstance().getMyRefundList2(new ProgressObserver<BaseResponse1<List<MyRefundRes2>>>(new ObserverOnNextListener<BaseResponse1<List<MyRefundRes2>>>() {
            @Override
            public void onNext(BaseResponse1<List<MyRefundRes2>> listBaseResponse) {
                if (200 == listBaseResponse.getCode()) {
                    adapter.setRecordResList(listBaseResponse.getData());
                } else
                    Toast.makeText(BusinessComplainRecordsActivity.this, listBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, BusinessComplainRecordsActivity.this, true), map);
    }

    /**
     * Increments page before the request. For example, after page 1, the request asks for page 2;
     * if page 2 comes back empty, page returns to 1, so the next pull asks for page 2 again.
     */
    private void LoadMore() {
        page++;
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", 0);
        map.put("page", page);
        map.put("limit", limit);

        JlhbHttpMethods.getInstance().getMyRefundList2(new ProgressObserver<BaseResponse1<List<MyRefundRes2>>>(new ObserverListener<BaseResponse1<List<MyRefundRes2>>>() {
            @Override
            protected void onCancelProgress() {
                srl.finishLoadMore();
                page--;
            }

            @Override
            public void onNext(BaseResponse1<List<MyRefundRes2>> listBaseResponse) {
                if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                    adapter.addRecordResList(listBaseResponse.getData());
                } else {
                    page--;
                }

                // Checked even when data was added, so a full last page still shows the
                // end-of-list toast and disables load-more.
                if (listBaseResponse.isIsLastPage()) {
                    srl.setEnableLoadMore(false);
                    Toast.makeText(BusinessComplainRecordsActivity.this, "已经到底了哦~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError() {
                srl.finishLoadMore();
                page--;
            }

            @Override
            protected void onComplete() {
                srl.finishLoadMore();
            }
        }, BusinessComplainRecordsActivity.this, true), map);

    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        finish();
    }

    /**
     * Unbinding clears the bound views and click listeners before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
