/*
 * Shows the fixed user registration agreement layout titled 用户注册协议, with no presenter and no bound
 * views.
 */
package com.valdeza.reach.ui.fragment;

import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.yongrun.rongyidaapp.R;

public class UserRegisterFragment extends ISatFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userregister;
    }

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public String getTitleString() {
        return "用户注册协议";
    }
}
