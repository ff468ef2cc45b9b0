package com.valdeza.reach.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mmkv.MMKV;
import com.valdeza.reach.ui.fragment.HomeFragment;
import com.valdeza.reach.ui.fragment.ISatFragment;
import com.valdeza.reach.ui.fragment.MyInfoFragment;
import com.valdeza.reach.ui.fragment.MyOderFragment;
import com.valdeza.reach.ui.fragment.SquareFragment;
import com.yongrun.rongyidaapp.R;

/**
 * The home of the reach front after login: a bottom tab bar over grab orders (HomeFragment), my
 * orders (MyOderFragment), the Square (SquareFragment) and "Mine" (MyInfoFragment). The four
 * fragments are made together when the screen opens, so the order tabs follow each other's
 * changes (RefreshEvent), and are kept while other tabs show.
 * UIHelper.showMain's extras: "position" picks the tab (-1: the first), and "reLogin" ends the
 * session and opens the login screen instead.
 */
public class MainActivity extends BaseApCompatActivity {
    private static final String[] TABS = {HomeFragment.class.getName(), MyOderFragment.class.getName(),
            SquareFragment.class.getName(), MyInfoFragment.class.getName()};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_order, R.id.rb_square, R.id.rb_mine};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("reLogin", false)) {
            MMKV.defaultMMKV().encode("phone", "");
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        setContentView(R.layout.reach_activity_main);
        RadioGroup tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        int position = getIntent().getIntExtra("position", -1);
        tabs.check(TAB_IDS[Math.max(position, 0)]);
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TABS[i]);
            if (fragment == null) {
                fragment = ISatFragment.newInstance(TABS[i], null);
                transaction.add(R.id.fl_content, fragment, TABS[i]);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }
}
