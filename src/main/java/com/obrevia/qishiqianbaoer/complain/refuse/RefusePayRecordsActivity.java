/*
 * Shows the user's refund records in a pull-to-refresh, paged list and opens a detail screen for a
 * tapped record. onCreate fills btnDesc and binds views, initView wires refresh, load-more and the
 * adapter, and initData loads the first page. Refresh and LoadMore share the page counter: Refresh
 * resets it to 1 and replaces the list, while LoadMore advances it and appends. Every request
 * sends orderType 1 with the page and a page size of 10.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.obrevia.qishiqianbaoer.complain.adapter.RefusePayRecordAdapter;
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

@Route(path = "/qishiqianbaoer/refusepay/records")
public class RefusePayRecordsActivity extends AppCompatActivity {
    /**
     * Package-visible so RefusePayRecordsActivity_ViewBinding can assign it during
     * ButterKnife.bind.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private RefusePayRecordAdapter adapter;

    private Unbinder unbinder;
    /**
     * 1-based number of the last requested page; Refresh resets it and LoadMore moves it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Must stay non-private because the ARouter injector writes it directly; it is forwarded
     * unchanged to the detail screen.
     */
    @Autowired(name = "btnDesc")
    public String btnDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuse_pay_records_activity);
        ARouter.getInstance().inject(this);
        // Binding follows setContentView because views are looked up in the inflated layout. It
        // precedes ImmersionBar and initView, which use statusBar, recyclerView and
        // smartRefreshLayout.
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initView();
        // initView must run first, because Refresh's response handler calls adapter.setList on the
        // adapter created there.
        initData();
    }

    private void initView() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            Refresh();
            // Turned back on here because LoadMore switches load-more off once the server reports
            // the last page.
            smartRefreshLayout.setEnableLoadMore(true);
            // Closes the refresh indicator after 1500 ms, whatever the request's outcome.
            smartRefreshLayout.finishRefresh(1500);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadMore();
            smartRefreshLayout.finishLoadMore(1500);
        });

        adapter = new RefusePayRecordAdapter<>(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_rv_divider1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((RefusePayRecordAdapter.OnItemClickListener<MyRefundRes2>) (view, item, position) -> {
            // Opens the detail route with the tapped record's refundId and passes btnDesc along.
            ARouter.getInstance()
                    .build("/qishiqianbaoer/refusepay/detail")
                    .withInt("refundId", item.getRefundId())
                    .withString("btnDesc",btnDesc)
                    .navigation();
        });
    }

    private void Refresh() {
        // Back to the first page, so the list replaced below and the next LoadMore request for
        // page 2 line up.
        page = 1;
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", 1);
        map.put("page", page);
        map.put("limit", limit);
        JlhbHttpMethods.getInstance().getMyRefundList2(new ProgressObserver<>((ObserverOnNextListener<BaseResponse1<List<MyRefundRes2>>>) baseResponse -> {
            if (200 == baseResponse.getCode()) {
                // Replaces the whole list. On any other code the adapter keeps its old rows and
                // the server's message is shown.
                adapter.setList((List) baseResponse.getData());
            } else {
                Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true), map);
    }

    private void LoadMore() {
        // Advanced before the request, and cancel, error or an empty reply subtract one again. For
        // example, page 2 becomes 3; an empty reply sets it back to 2, so the next pull asks for
        // page 3 again.
        page++;
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", 1);
        map.put("page", page);
        map.put("limit", limit);
        JlhbHttpMethods.getInstance().getMyRefundList2(new ProgressObserver<>(new ObserverListener() {
            @Override
            protected void onCancelProgress() {
                smartRefreshLayout.finishLoadMore();
                page--;
            }

            @Override
            public void onNext(Object data) {
                BaseResponse1 baseResponse = (BaseResponse1) data;
                if (baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {
                    adapter.addList((List) baseResponse.getData());
                } else {
                    page--;
                }

                // Checked even when rows were appended, so the last page is still shown while
                // paging stops until the next Refresh.
                if (baseResponse.isIsLastPage()) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    Toast.makeText(RefusePayRecordsActivity.this, "\u5df2\u7ecf\u5230\u5e95\u4e86\u54e6~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError() {
                smartRefreshLayout.finishLoadMore();
                page--;
            }

            @Override
            protected void onComplete() {
                // Ends the load-more spinner when the request finishes, alongside the delayed
                // finish set in initView.
                smartRefreshLayout.finishLoadMore();
            }
        }, this, true), map);
    }

    private void initData() {
        Refresh();
    }


    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
