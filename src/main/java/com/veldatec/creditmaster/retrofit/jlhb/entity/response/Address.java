package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Mail address of api/user/address. Passed to the edit screen through ARouter withObject, so it
 * must stay Gson round-trippable.
 */
public class Address {

    private int id;
    private String receiverName;
    private String goodsPhone;
    private String mailAddress;

    public int getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getGoodsPhone() {
        return goodsPhone;
    }

    public String getMailAddress() {
        return mailAddress;
    }
}
