package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Identity step of api/material/identity. The three image fields are URLs; a non-empty one
 * marks that part as done.
 */
public class IdentityRes {

    private String realName;
    private String idCard;
    private String idcardSideU;
    private String idcardSideD;
    private String imageBest;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdcardSideU() {
        return idcardSideU;
    }

    public String getIdcardSideD() {
        return idcardSideD;
    }

    public String getImageBest() {
        return imageBest;
    }
}
