package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

import java.util.List;

/**
 * Body of api/member/submitRedPacketOrder, a refuse-pay claim: the platform that refused, the
 * reason, the screenshot URLs and the red packet used (0 = none).
 */
public class RedPacketOrderReq {
    private String productName;
    private String refuseReason;
    private List<String> refuseImgs;
    private int redPacketId;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setRefuseImgs(List<String> refuseImgs) {
        this.refuseImgs = refuseImgs;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }
}
