/*
 * Shows a fixed document screen with a centered title and a toolbar whose back icon closes the
 * activity. Views are bound after setContentView. The toolbar is then made the action bar with its
 * own title hidden, so only the centered text shows. Finally, ImmersionBar sets dark status bar
 * text and uses statusBar to fill the status bar area.
 */
package com.valdeza.reach.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.helpdesk.R;

public class SercetActivity extends BaseApCompatActivity {
    @BindView(com.yongrun.rongyidaapp.R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(com.yongrun.rongyidaapp.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Its id comes from a different R class than the other two fields. The layout must hold a view
     * with that id, or binding fails.
     */
    @BindView(R.id.status_bar)
    View statusBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.yongrun.rongyidaapp.R.layout.fragment_sercet);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(com.melvolin.auth.R.drawable.ic_back_black);
        tv_center_title.setText("隐私协议");
        // getSupportActionBar on the next line reads the bar set here, so this order is needed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(statusBar)
                .init();

    }
}
