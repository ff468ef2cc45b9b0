package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Bill list item; id opens the detail (MyTradeBillInfoRes), the rest is its summary.
 */
public class MyTradeBillRes {

    private int id;
    private int type;
    private double money;
    private String tradeExplain;
    private String tradeTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getTradeExplain() {
        return tradeExplain;
    }

    public String getTradeTime() {
        return tradeTime;
    }
}
