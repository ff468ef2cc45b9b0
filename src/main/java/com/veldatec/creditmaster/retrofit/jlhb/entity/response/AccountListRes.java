package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * One payee account of api/user/myPayeeAccounts. defaultState 1 marks the default account;
 * type and account are sent back with extractBalSms and extractBal.
 */
public class AccountListRes {

    private int type;
    private String account;
    private String accountName;
    private String accountIco;
    private int defaultState;

    public int getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountIco() {
        return accountIco;
    }

    public int getDefaultState() {
        return defaultState;
    }
}
