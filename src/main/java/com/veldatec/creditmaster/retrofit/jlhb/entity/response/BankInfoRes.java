package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Bank card of /api/user/myBanks. status 0 marks an invalid card, defaultState 1 the default
 * one. open is client state only (the swipe menu), never sent by the server.
 */
public class BankInfoRes {

    private int bankId;
    private String bankName;
    private String bankType;
    private String bankNumber;
    private String bankImg;
    private String bankDesc;
    private int status;
    private int defaultState;
    private boolean open;

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankImg() {
        return bankImg;
    }

    public String getBankDesc() {
        return bankDesc;
    }

    public int getStatus() {
        return status;
    }

    public int getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(int defaultState) {
        this.defaultState = defaultState;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
