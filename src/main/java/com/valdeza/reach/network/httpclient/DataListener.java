/*
 * Callback pair that receives a request's reply as a BaseEvent, split by outcome.
 */
package com.valdeza.reach.network.httpclient;

import com.valdeza.reach.event.BaseEvent;

public interface DataListener {
    public void onFail(BaseEvent response);

    public void onSuccess(BaseEvent response);
}
