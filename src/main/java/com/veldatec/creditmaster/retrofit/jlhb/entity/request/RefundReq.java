/*
 * Body for a first refund submission: the account to pay the refund to, and four lists of image
 * strings grouped by kind. AgainRefundReq repeats these fields and adds a refund id.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

import java.util.ArrayList;
import java.util.List;

public class RefundReq {

    private String alipayAccount;//退款人支付宝账户
    /**
     * Each list starts as an empty ArrayList, so a getter returns a list that can be added to. A
     * setter given null replaces the list with null.
     */
    private List<String> productImges = new ArrayList<>();
    private List<String> bankImges = new ArrayList<>();
    private List<String> idCardImges = new ArrayList<>();
    private List<String> handImgs = new ArrayList<>();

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
