package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

/**
 * Red packets on the home page; remark names the next round.
 */
public class RedPacketHomeListRes {

    private List<RedPacketBean> redPacket;
    private String remark;

    public List<RedPacketBean> getRedPacket() {
        return redPacket;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is the card state: "免费领取", "抢光了" or "已领取".
     */
    public static class RedPacketBean {
        private int id;
        private double amount;
        private int totalNum;
        private String remark;
        private String shelfTime;

        public int getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getShelfTime() {
            return shelfTime;
        }
    }
}
