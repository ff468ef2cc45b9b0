package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

/**
 * Price of the refuse-pay privilege and the labels shown with it.
 */
public class PayMoneyRes {

    private double payMoney;
    private List<String> priceList;

    public double getPayMoney() {
        return payMoney;
    }

    public List<String> getPriceList() {
        return priceList;
    }
}
