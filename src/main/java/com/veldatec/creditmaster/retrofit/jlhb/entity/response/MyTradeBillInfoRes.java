package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Bill detail. type 1 is shown with a plus sign, any other value with a minus sign.
 */
public class MyTradeBillInfoRes {

    private int type;
    private double money;
    private String accountInfo;
    private String tradeExplain;
    private String tradeTime;
    private String serialNum;

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public String getTradeExplain() {
        return tradeExplain;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
