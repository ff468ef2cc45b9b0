/*
 * Response bean with two account strings, encryAccount and alipayAccount. They are filled
 * separately and nothing here derives one from the other, so either may be null on its own.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class AlipayAccountRes {

    private String encryAccount;
    private String alipayAccount;

    public String getEncryAccount() {
        return encryAccount;
    }

    public void setEncryAccount(String encryAccount) {
        this.encryAccount = encryAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
