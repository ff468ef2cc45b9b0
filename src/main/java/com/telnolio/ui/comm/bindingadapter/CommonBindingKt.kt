/*
 * Data-binding adapters that drive a SmartRefreshLayout from layout attributes. One ends the
 * refresh and load-more animations when their flags are false and toggles load-more by hasMore;
 * the other installs both listeners.
 */
@file:JvmName("CommonBindingKt")

package com.telnolio.ui.comm.bindingadapter

import androidx.databinding.BindingAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

//通用下拉刷新、上划加载更多
@BindingAdapter(value = ["refreshing", "moreLoading", "hasMore"], requireAll = false)
fun bindSmartRefreshLayout(
    smartLayout: SmartRefreshLayout,
    refreshing: Boolean,
    moreLoading: Boolean,
    hasMore: Boolean
) {
    // Because requireAll is false, an omitted attribute arrives as false, so leaving out
    // refreshing or moreLoading finishes that animation on every binding, and leaving out hasMore
    // disables load-more.
    if (!refreshing) {
        smartLayout.finishRefresh()
    }
    if (!moreLoading) {
        smartLayout.finishLoadMore()
    }
    smartLayout.setEnableLoadMore(hasMore)
}

@BindingAdapter(value = ["onRefreshListener", "onLoadMoreListener"], requireAll = false)
fun bindListener(
    smartLayout: SmartRefreshLayout,
    refreshListener: OnRefreshListener?,
    loadMoreListener: OnLoadMoreListener?
) {
    smartLayout.setOnRefreshListener(refreshListener)
    smartLayout.setOnLoadMoreListener(loadMoreListener)
}
