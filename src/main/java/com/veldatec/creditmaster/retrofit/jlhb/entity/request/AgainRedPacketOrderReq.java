package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

/**
 * Body of /api/member/againSubmitRedPacketOrder: a new claim's fields plus the rejected claim's id.
 */
public class AgainRedPacketOrderReq extends RedPacketOrderReq {
    private int refundId;

    public AgainRedPacketOrderReq(int refundId) {
        this.refundId = refundId;
    }
}
