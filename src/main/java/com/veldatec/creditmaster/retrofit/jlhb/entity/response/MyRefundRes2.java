/*
 * Read-only holder of one list row: refund id and number, the files, a status text and an order
 * type.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

/**
 * Complaint list item of api/memberRefundOrder/myRefundList. files are image URLs.
 */
public class MyRefundRes2 {

    private int refundId;
    private String refundNo;
    /**
     * Plain strings, unlike the typed FilesBean entries of MyRefundInfoRes2.
     */
    private List<String> files;
    /**
     * The row has no numeric status, only this text to show.
     */
    private String statusDesc;
    private int orderType;

    public int getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getOrderType() {
        return orderType;
    }
}
