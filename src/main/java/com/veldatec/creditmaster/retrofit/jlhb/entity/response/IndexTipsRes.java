/*
 * Response bean for one tip: the message text, an integer type and id, and a time string.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class IndexTipsRes {


    /**
     * tipsMsg : 通知：你有新的退款单
     * tipsType : 3
     * tipsId : 31
     * tipsTime : 06-23 11:31
     */

    private String tipsMsg;
    /**
     * tipsType and tipsId are primitive ints, so both read 0 if they are absent.
     */
    private int tipsType;
    private int tipsId;
    /**
     * tipsTime is plain text in the form shown above and is never parsed here.
     */
    private String tipsTime;

    public String getTipsMsg() {
        return tipsMsg;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public int getTipsId() {
        return tipsId;
    }

    public void setTipsId(int tipsId) {
        this.tipsId = tipsId;
    }

    public String getTipsTime() {
        return tipsTime;
    }

    public void setTipsTime(String tipsTime) {
        this.tipsTime = tipsTime;
    }
}
