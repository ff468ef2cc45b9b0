/*
 * Carries a refund resubmission: the id of the refund being repeated, the account to pay back, and
 * four lists of image strings. It has the same fields as RefundReq plus refundId, and it has no
 * logic.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

import java.util.ArrayList;
import java.util.List;

public class AgainRefundReq {

    /**
     * refundId is a primitive int, so it reads 0 until it is set.
     */
    private int refundId;
    private String alipayAccount;//退款人支付宝账户
    /**
     * The four lists start empty rather than null, so a caller can add to a getter's result
     * directly. Passing null to a setter replaces the list with null.
     */
    private List<String> productImges = new ArrayList<>();
    private List<String> bankImges = new ArrayList<>();
    private List<String> idCardImges = new ArrayList<>();
    private List<String> handImgs = new ArrayList<>();

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public List<String> getProductImges() {
        return productImges;
    }

    public void setProductImges(List<String> productImges) {
        this.productImges = productImges;
    }

    public List<String> getBankImges() {
        return bankImges;
    }

    public void setBankImges(List<String> bankImges) {
        this.bankImges = bankImges;
    }

    public List<String> getIdCardImges() {
        return idCardImges;
    }

    public void setIdCardImges(List<String> idCardImges) {
        this.idCardImges = idCardImges;
    }

    public List<String> getHandImgs() {
        return handImgs;
    }

    public void setHandImgs(List<String> handImgs) {
        this.handImgs = handImgs;
    }
}
