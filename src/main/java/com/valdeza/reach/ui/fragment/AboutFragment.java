/*
 * Supplies the about-us screen: the layout to inflate and a fixed title string, and returns null
 * from initPresenter, so no presenter is attached.
 */
package com.valdeza.reach.ui.fragment;

import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.yongrun.rongyidaapp.R;

public class AboutFragment extends ISatFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public String getTitleString() {
        return "关于我们";
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }
}
