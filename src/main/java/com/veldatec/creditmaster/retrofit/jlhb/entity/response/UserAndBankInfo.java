/*
 * Read-only holder of a person's name and ID card string from one response.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class UserAndBankInfo {

    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
