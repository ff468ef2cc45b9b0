/*
 * Response bean holding tb-prefixed token and user fields, a relation id, an account name and a
 * special id. It has no logic, and each field has one getter and one setter.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class TaobaoRes {


    /**
     * tbOpenId : null
     * tbExpiresTime : null
     * tbRefreshToken : null
     * tbReExpiresTime : null
     * specialId : null
     */

    private Object tbOpenId;
    /**
     * tbAccessToken is a String, so unlike the Object-typed token fields it can be used as text
     * directly.
     */
    private String tbAccessToken;
    /**
     * tbOpenId, both expiry fields, tbRefreshToken and specialId are typed Object, matching the
     * null values in the sample above, so no concrete type is fixed for them. Callers must check
     * the runtime type before casting.
     */
    private Object tbExpiresTime;
    private Object tbRefreshToken;
    private Object tbReExpiresTime;
    private String tbUserNick;
    /**
     * tbUserId is kept as text rather than a number, so long values and leading zeros survive
     * unchanged.
     */
    private String tbUserId;
    /**
     * relationId is a primitive long, so it reads 0 if absent, and it is wide enough for ids
     * beyond the int range.
     */
    private long relationId;
    private String accountName;
    private Object specialId;

    public Object getTbOpenId() {
        return tbOpenId;
    }

    public void setTbOpenId(Object tbOpenId) {
        this.tbOpenId = tbOpenId;
    }

    public String getTbAccessToken() {
        return tbAccessToken;
    }

    public void setTbAccessToken(String tbAccessToken) {
        this.tbAccessToken = tbAccessToken;
    }

    public Object getTbExpiresTime() {
        return tbExpiresTime;
    }

    public void setTbExpiresTime(Object tbExpiresTime) {
        this.tbExpiresTime = tbExpiresTime;
    }

    public Object getTbRefreshToken() {
        return tbRefreshToken;
    }

    public void setTbRefreshToken(Object tbRefreshToken) {
        this.tbRefreshToken = tbRefreshToken;
    }

    public Object getTbReExpiresTime() {
        return tbReExpiresTime;
    }

    public void setTbReExpiresTime(Object tbReExpiresTime) {
        this.tbReExpiresTime = tbReExpiresTime;
    }

    public String getTbUserNick() {
        return tbUserNick;
    }

    public void setTbUserNick(String tbUserNick) {
        this.tbUserNick = tbUserNick;
    }

    public String getTbUserId() {
        return tbUserId;
    }

    public void setTbUserId(String tbUserId) {
        this.tbUserId = tbUserId;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Object getSpecialId() {
        return specialId;
    }

    public void setSpecialId(Object specialId) {
        this.specialId = specialId;
    }
}
