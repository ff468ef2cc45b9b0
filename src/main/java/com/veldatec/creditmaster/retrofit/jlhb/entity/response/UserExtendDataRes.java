/*
 * Keeps two counts and a button flag in one shared instance. getInstance creates it lazily, and
 * setInstance lets a caller replace it. Anyone still holding the old reference keeps seeing the
 * old values.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class UserExtendDataRes {
    private static volatile UserExtendDataRes instance = null;

    public static UserExtendDataRes getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance, and volatile makes the new
        // object visible to every thread.
        if (instance == null) {
            synchronized (UserExtendDataRes.class) {
                if (instance == null) {
                    instance = new UserExtendDataRes();
                }
            }
        }
        return instance;
    }
    /**
     * Although this is an instance method, it sets the static field. A null argument is ignored,
     * so the current instance is kept.
     */
    public void setInstance( UserExtendDataRes instance){
        if(instance == null){
            return;
        }
        UserExtendDataRes.instance = instance;
    }

    private UserExtendDataRes() {
    }

    /**
     * refundOrderCount : 3
     * redPacketCount : 1
     * refungBtnShow : true
     */

    private long refundOrderCount;
    private long redPacketCount;
    private boolean refungBtnShow;

    public long getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(long redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public long getRefundOrderCount() {
        return refundOrderCount;
    }

    public void setRefundOrderCount(long refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public boolean isRefungBtnShow() {
        return refungBtnShow;
    }

    public void setRefungBtnShow(boolean refungBtnShow) {
        this.refungBtnShow = refungBtnShow;
    }
}
