/*
 * Lists the user's trade bills in a paged RecyclerView inside a SmartRefreshLayout, routed at
 * /mine/bill. initView wires pull-to-refresh, load-more and item clicks before initData loads the
 * first page, so the adapter exists when the first response arrives. Refresh always requests page
 * 1 and replaces the list, while LoadMore requests the next page and appends to it. page and
 * isIsLastPage are shared between the two paths: page advances before a load-more request and
 * steps back on an empty result, onError or onCancelProgress. isIsLastPage blocks further
 * load-more requests until a refresh clears it.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.mine.adapter.MyBillAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyTradeBillRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse1;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/mine/bill")
public class MyBillActivity extends AppCompatActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    // 记录处于第几页
    private int page = 1;
    // 每页展示10条
    private int limit = 10;
    /**
     * Set only by a load-more response flagged as the last page and cleared only by
     * pull-to-refresh; while it is true, load-more shows the no-more-data state without sending a
     * request.
     */
    private boolean isIsLastPage = false;
    private Unbinder unbinder;
    private MyBillAdapter<MyTradeBillRes> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bill_activity);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();
        initView();
        initData();
    }

    private void initData() {
       // The first load uses the same path as pull-to-refresh but skips resetting isIsLastPage,
       // which already starts false.
       Refresh();
    }

    private void initView() {
        srl.setOnRefreshListener(refreshLayout -> {
            isIsLastPage = false;
            Refresh();
            // The refresh indicator closes after a fixed delay, whether or not the response has
            // arrived.
            srl.finishRefresh(1500);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            if (isIsLastPage) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                LoadMore();
                // Closes the load-more indicator after a delay; LoadMore's onError,
                // onCancelProgress and onComplete also close it once the request settles.
                srl.finishLoadMore(1500);
            }
        });

        adapter = new MyBillAdapter<>(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_rv_divider2));
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        // The cast fixes the listener's generic type so data is a MyTradeBillRes and its id can be
        // sent as the "id" extra.
        adapter.setOnItemClickListener((MyBillAdapter.OnItemClickListener<MyTradeBillRes>) (view, data, position) -> {
            ARouter.getInstance().build("/mine/billdetail")
                    .withInt("id",data.getId())
                    .navigation(this);
        });

    }

    private void Refresh() {
        // Resetting page means a refresh after several load-mores starts again from the top; with
        // limit 10 the request carries page=1, limit=10.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        JlhbHttpMethods.getInstance().getMyTradeBills(
                new ProgressObserver<BaseResponse1<List<MyTradeBillRes>>>((onNext -> {
                    // Code 200 replaces the whole list with the returned data; any other code
                    // keeps the current list and toasts the server message.
                    if (200 == onNext.getCode()) {
                        adapter.setList(onNext.getData());
                    } else {
                        Toast.makeText(this, onNext.getMsg(), Toast.LENGTH_SHORT).show();
                    }
        }), MyBillActivity.this, true), map);
    }

    private void LoadMore() {
        // page advances before the request so the map carries the next number; for example, from
        // page 1 the request asks for page 2, and a failed or empty result brings it back to 1.
        page++;
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(limit));
        JlhbHttpMethods.getInstance().getMyTradeBills(
                new ProgressObserver<BaseResponse1<List<MyTradeBillRes>>>(new ObserverListener<BaseResponse1<List<MyTradeBillRes>>>() {
                    @Override
                    public void onNext(BaseResponse1<List<MyTradeBillRes>> listBaseResponse1) {
                        if(listBaseResponse1.getData()!=null&&listBaseResponse1.getData().size()>0){
                            adapter.addList(listBaseResponse1.getData());
                        }else{
                            // A null or empty page undoes the increment, so the next load-more
                            // asks for the same page again.
                            page--;
                        }
                        // Checked even when the page was empty, so any response flagged as the
                        // last page stops later loads.
                        if(listBaseResponse1.isIsLastPage()){
                            isIsLastPage = true;
                        }
                    }

                    @Override
                    protected void onError() {
                        srl.finishLoadMore();
                        // Failed and cancelled requests also undo the increment, while onComplete
                        // only closes the indicator.
                        page--;
                    }

                    @Override
                    protected void onCancelProgress() {
                        srl.finishLoadMore();
                        page--;
                    }

                    @Override
                    protected void onComplete() {
                        srl.finishLoadMore();
                    }
                }, MyBillActivity.this, true), map);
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
