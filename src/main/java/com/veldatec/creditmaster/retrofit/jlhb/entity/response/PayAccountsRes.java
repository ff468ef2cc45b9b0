/*
 * One page of accounts: a pageKey string plus a list of AccountListRes entries.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

import java.util.List;

public class PayAccountsRes {

    /**
     * pageKey : string
     * accounts : [{"Iden":1,"NickName":"对方的昵称","Icon":"头像","Amount":0,"Time":"2017-12-22 15:16:42"}]
     */

    private String pageKey;
    /**
     * accounts has no initializer, so it is null rather than an empty list until it is set. Check
     * it for null before iterating.
     */
    private List<AccountListRes> accounts;

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public List<AccountListRes> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountListRes> accounts) {
        this.accounts = accounts;
    }
}
