/*
 * Static screen that shows the fragment_sercet layout under a privacy agreement title, with no
 * presenter and no behaviour of its own.
 */
package com.valdeza.reach.ui.fragment;

import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.yongrun.rongyidaapp.R;

public class SercetFragment extends ISatFragment {

    @Override
    public ISatPresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sercet;
    }

    @Override
    public String getTitleString() {
        return "隐私协议";
    }
}
