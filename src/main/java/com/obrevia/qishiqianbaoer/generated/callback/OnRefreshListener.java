/*
 * Adapts SmartRefresh's refresh callback to a Listener that also receives the sourceId given at
 * construction, so one Listener can serve several layouts and tell them apart.
 */
package com.obrevia.qishiqianbaoer.generated.callback;

public final class OnRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener.Listener mListener;
    final int mSourceId;
    public OnRefreshListener(com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // mListener must be non-null when a refresh fires, since it is called directly here.
        mListener._internalCallbackOnRefresh(mSourceId, refreshLayout);
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);
    }
}
