package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

/**
 * Choices of a refuse-pay claim (api/member/getRedPacketOrderParams): the platforms and reasons to
 * pick from, and the user's usable red packet (id 0 = none).
 */
public class RedPacketOrderParams {
    private List<String> productList;
    private List<String> reasonList;
    private int redPacketId;
    private int redPacketAmount;

    public List<String> getProductList() {
        return productList;
    }

    public List<String> getReasonList() {
        return reasonList;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public int getRedPacketAmount() {
        return redPacketAmount;
    }
}
