/*
 * Lists the user's bank cards, lets them pick a default card, toggles the adapter's edit mode, and
 * opens a web page for adding a card. getBanks reloads the list on creation, on every onResume, on
 * pull-to-refresh, and on a BankCardsChangeEvent with code 311. Each 200 response replaces the
 * adapter's list. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * and tvEdit's tag holds the edit-mode flag.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.obrevia.qishiqianbaoer.mine.adapter.BankCardEditAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.BankCardsChangeEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BankInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/qishiqianbaoer/bankcardedit")
public class BankCardEditActivity extends AppCompatActivity {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;

    private Unbinder unbinder;
    private BankCardEditAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcard_edit_activity);
        unbinder = ButterKnife.bind(this);
        // Registration lets onBankCardsChangeEvent receive events, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);//绑定刷新数据广播
        ImmersionBar.with(this).statusBarView(statusBar).init();
        initView();
        initData();
        // Runs after binding because it tints the backgrounds of btnAdd, statusBar and
        // rlStatusBar.
        initAppSkin();
    }

    private void initAppSkin() {
        // The skin is applied only when a skin exists and its color is non-empty. Each of the
        // three backgrounds must be a GradientDrawable, and parseColor throws on an unparseable
        // string.
        if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            String themeColor = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
            ((GradientDrawable) btnAdd.getBackground()).setColor(Color.parseColor(themeColor));
            GradientDrawable gdStatusBar = (GradientDrawable) statusBar.getBackground();
            GradientDrawable rlStatusBarBackground = (GradientDrawable) rlStatusBar.getBackground();
            gdStatusBar.setColor(Color.parseColor(themeColor));
            rlStatusBarBackground.setColor(Color.parseColor(themeColor));
        }
    }

    private void initView() {
        // Seeds the tag with false so the boolean cast in onViewClicked never unboxes null, which
        // would throw a NullPointerException.
        tvEdit.setTag(false);
        initSrl();
        initRv();
    }

    private void initSrl() {
        srl.setEnableLoadMore(false); //是否启用上拉加载功能
        srl.setOnRefreshListener(refreshLayout -> {
            Refresh();
            // Ends the refresh indicator after 1500 ms, whether or not the getBanks request has
            // finished.
            srl.finishRefresh(1500);
        });
    }

    private void initRv() {
        adapter = new BankCardEditAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_rv_divider1));
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, res, position) -> {
            // A card whose defaultState is already 1 is ignored. For any other card the request is
            // sent and the row update is requested at once, before the server replies.
            if (res.getDefaultState() != 1) {
                setMyDefalutBank(res.getBankId());
                adapter.notifyItemChanged(res, position);
            }
        });
    }

    private void setMyDefalutBank(int bankId) {
        JlhbHttpMethods.getInstance().setMyDefalutBank(new ProgressObserver<BaseResponse>(response -> {
            // The server's message is shown whatever the response code.
            Toast.makeText(BankCardEditActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, false), bankId);
    }

    /**
     * Pull-to-refresh and initData both reduce to a single getBanks call.
     */
    private void Refresh() {
        getBanks();
    }

    private void initData() {
        getBanks();
    }

    private void getBanks() {
        JlhbHttpMethods.getInstance().getBanks(new ProgressObserver<BaseResponse<List<BankInfoRes>>>(response -> {
            if (response.getCode() == 200) {
                // Only a 200 response replaces the list. Other codes keep the rows already shown.
                List<BankInfoRes> list = (List<BankInfoRes>) response.getData();
                adapter.setList(list);
            }
        }, this, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardsChangeEvent(BankCardsChangeEvent event) {
        // Events with any code other than 311 are ignored.
        if (event.getCode() == 311) {
            getBanks();
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so a first launch requests the list both here and in
        // initData. It reloads again each time the screen returns to the foreground.
        getBanks();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_edit, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_edit:
                // A true tag means edit mode is on. Tapping turns it off, and tapping again turns
                // it back on, keeping the tag, the adapter and the label in step.
                if ((boolean) tvEdit.getTag()) {
                    adapter.open(false);
                    tvEdit.setTag(false);
                    tvEdit.setText("编辑");
                } else {
                    adapter.open(true);
                    tvEdit.setTag(true);
                    tvEdit.setText("完成");
                }
                break;
            case R.id.btn_add:
                // Navigation happens only when ClickDelayedUtil.noDoubleClick allows this click.
                if (ClickDelayedUtil.noDoubleClick(view)) {
                    ARouter.getInstance().build("/web/common")
                            .withString("url", "#/addBankCard?add=1")
                            .navigation();
                }
                break;
            default:
                break;
        }
    }
}
