/*
 * Plain bean for a login request that holds Tel, CodeId and Code, each stored by its setter
 * without checks.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class LoginReq {

    /**
     * CodeId : 1
     * Code : 9999
     */

    private String Tel;
    /**
     * CodeId is a primitive int, so an unset value reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int CodeId;
    private String Code;

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public int getCodeId() {
        return CodeId;
    }

    public void setCodeId(int CodeId) {
        this.CodeId = CodeId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
