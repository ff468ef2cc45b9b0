/*
 * Adapts SmartRefresh's load-more callback to a Listener that also receives the sourceId given at
 * construction, so one Listener can serve several layouts and tell them apart.
 */
package com.obrevia.qishiqianbaoer.generated.callback;

public final class OnLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener.Listener mListener;
    final int mSourceId;
    public OnLoadMoreListener(com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // mListener must be non-null when load-more fires, since it is called directly here.
        mListener._internalCallbackOnLoadMore(mSourceId, refreshLayout);
    }
    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);
    }
}
