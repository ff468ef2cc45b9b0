/*
 * Lists the user's red packets filtered by a status tab and pages through server results into a
 * RedPacketAdapter. Refresh resets to page 1 and replaces the list; LoadMore moves to the next
 * page and appends. LoadMore moves page back when the request is cancelled, fails or returns an
 * empty page, and the server's last-page flag stops further loading. Both requests read the shared
 * status, page and limit fields. Refresh runs on every onResume and on each tab change. The
 * introduction dialog is built once and reused.
 */
package com.obrevia.qishiqianbaoer.redpacket.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.gyf.immersionbar.ImmersionBar;
import com.telnolio.member.theme.ConfigThemeKt;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketListRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse1;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/packet")
public class RedPacketListActivity extends AppCompatActivity {
    private Unbinder unbinder;
    /**
     * Page number sent to the server, starting at 1.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int limit = 10;
    /**
     * Status sent to the server, set by the tabs: 1 not used, 2 used, 3 expired.
     */
    private int status = 1;
    private RedPacketAdapter adapter;
    /**
     * Static reference to the most recently created instance. It is cleared when that instance is
     * destroyed.
     */
    public static RedPacketListActivity sRedPacketListActivity;
    private Dialog introduceDialog;
    /**
     * Set from the server's last-page flag. Every refresh clears it.
     */
    private boolean isIsLastPage = false;

    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_tip)
    TextView tipTV;
    @BindView(R.id.v_status)
    View statusV;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_introduce)
    TextView introduceTV;
    @BindView(R.id.iv_close)
    ImageView closeIV;
    @BindView(R.id.rb_not_used)
    RadioButton notUsedRB;
    @BindView(R.id.rb_used)
    RadioButton usedRB;
    @BindView(R.id.rb_useless)
    RadioButton uselessRB;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_red_packet)
    LinearLayout redPacketLL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_list_activity);
        sRedPacketListActivity = RedPacketListActivity.this;
        // Fields must be bound before the theme and status-bar calls below use them.
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusV)
                .statusBarDarkFont(false)
                .init();
        ConfigThemeKt.configThemeTitle(statusV, cl, rg, redPacketLL);
        ConfigThemeKt.configThemeTextColor(titleTV, introduceTV, notUsedRB, usedRB, uselessRB, tipTV);
        ConfigThemeKt.configThemeTitle(cl, rg, redPacketLL);
        initView();
    }

    private void initView() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isIsLastPage = false;
                Refresh();
                // The header closes after a fixed 1500 ms, not when the response arrives.
                srl.finishRefresh(1500);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the server has reported the last page, the footer shows no-more-data and no
                // request is sent.
                if (isIsLastPage) {
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    LoadMore();
                    srl.finishLoadMore(1500);
                }
            }
        });
        adapter = new RedPacketAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // Each tab sets status and reloads from page 1, so rows from another status are never
        // mixed in.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_not_used:
                    status = 1;
                    Refresh();
                    break;
                case R.id.rb_used:
                    status = 2;
                    Refresh();
                    break;
                case R.id.rb_useless:
                    status = 3;
                    Refresh();
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.tv_introduce, R.id.iv_close, R.id.ll_red_packet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_introduce:
                showIntroduce();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_red_packet:
                // Drops the tap when noDoubleClick returns false, so rapid repeat taps don't open
                // the page twice.
                if (!ClickDelayedUtil.noDoubleClick(view))
                    return;
                ARouter.getInstance()
                        .build("/web/common")
                        .withString("url", "#/redpacklist")
                        .navigation();
                break;
            default:
                break;
        }
    }

    private void showIntroduce() {
        // The dialog is built on first use only; later calls show the same instance.
        if (introduceDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.com_apply_dialog);
            View view1 = LayoutInflater.from(this)
                    .inflate(R.layout.red_packet_dialog_introduce, new RelativeLayout(this), true);
            builder.setView(view1);
            introduceDialog = builder.setCancelable(true).create();

            // The window is set up after create so it exists; zero padding and MATCH_PARENT width
            // make the dialog span the screen.
            Window window = introduceDialog.getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER);
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            TextView sureTV = view1.findViewById(R.id.tv_sure);
            ImageView closeIcon = view1.findViewById(R.id.iv_close);
            ConfigThemeKt.configThemeTitle(sureTV);
            ConfigThemeKt.configThemeTextColor(sureTV);
            sureTV.setOnClickListener(v -> introduceDialog.dismiss());
            closeIcon.setOnClickListener(v -> introduceDialog.dismiss());
        }
        introduceDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Only clears the static field if it still points at this instance, since a newer instance
        // may have replaced it.
        if (sRedPacketListActivity == this) {
            sRedPacketListActivity = null;
        }
        super.onDestroy();
    }

    private void Refresh() {
        // A refresh always restarts paging, so a later LoadMore asks for page 2.
        page = 1;
        isIsLastPage = false;
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        ProgressObserver<BaseResponse1<List<RedPacketListRes>>> observer = new ProgressObserver<>((ObserverOnNextListener<BaseResponse1<List<RedPacketListRes>>>) response -> {
            // Only code 200 replaces the list; any other code shows the server message and keeps
            // the current rows.
            if (200 == response.getCode()) {
                adapter.setList(response.getData());
            } else {
                Toast.makeText(RedPacketListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, RedPacketListActivity.this, true);
        JlhbHttpMethods.getInstance().recordList(observer, params);
    }

    private void LoadMore() {
        // Page is raised before the request and lowered again on failure, e.g. a failed request
        // for page 3 sets page back to 2 so the next load retries page 3.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        ProgressObserver<BaseResponse1<List<RedPacketListRes>>> observer = new ProgressObserver<>(new ObserverListener() {
            @Override
            protected void onCancelProgress() {
                srl.finishLoadMore();
                page--;
            }

            @Override
            public void onNext(Object httpResponse) {

                BaseResponse1<List<RedPacketListRes>> myBill = (BaseResponse1<List<RedPacketListRes>>) httpResponse;
                if (myBill.getData() != null && myBill.getData().size() > 0) {
                    adapter.addList(myBill.getData());
                } else {
                    // An empty page is not counted, so the same page number is asked for next
                    // time.
                    page--;

                }
                // This only ever sets the flag; only a refresh clears it.
                if (myBill.isIsLastPage()) {
                    isIsLastPage = true;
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
        }, RedPacketListActivity.this, true);
        JlhbHttpMethods.getInstance().recordList(observer, params);
    }

    @Override
    protected void onResume() {
        // Runs on the first display too, since onResume follows onCreate, and reloads when the
        // user returns from another screen.
        Refresh();
        super.onResume();
    }
}
