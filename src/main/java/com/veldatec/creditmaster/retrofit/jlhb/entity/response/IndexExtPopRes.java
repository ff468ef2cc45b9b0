/*
 * Response bean with a show flag, an integer popType and a payload in dataInfo, and no logic.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class IndexExtPopRes {

    /**
     * dataInfo : 你修改了任务的信息：你修改了任务信息
     * show : true
     * popType : 1
     */

    private Object dataInfo;
    private boolean show;
    private int popType;

    /**
     * dataInfo is typed Object, so it may hold a string as in the sample or some other structure.
     * Check its runtime type before casting.
     */
    public Object getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(Object dataInfo) {
        this.dataInfo = dataInfo;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }
}
