package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

/**
 * Complaint detail of api/memberRefundOrder/refundInfo. status 1 offers resubmitting; orderType 0
 * is a merchant complaint, 1 a refuse-pay claim. Passed on with ARouter withObject, so it must
 * stay Gson round-trippable.
 */
public class MyRefundInfoRes2 {

    private int refundId;
    private String refundNo;
    private int status;
    private String moneyInfo;
    private int orderType;
    private List<FilesBean> files;
    private List<RecordsBean> records;
    private String productInfo;
    private String refuseReason;
    private String redPacketInfo;
    private int redPacketId;

    public int getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public int getStatus() {
        return status;
    }

    public String getMoneyInfo() {
        return moneyInfo;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRedPacketInfo() {
        return redPacketInfo;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    /**
     * type 0 product, 1 bank card, 2 ID card, 3 hand-held ID card photo.
     */
    public static class FilesBean {
        private int type;
        private String img;

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * One step of the complaint's progress.
     */
    public static class RecordsBean {
        private String title;
        private String remark;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
