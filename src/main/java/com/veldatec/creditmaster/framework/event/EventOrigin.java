/*
 * String tags for where a flow began, plus one process-wide origin value that starts empty and is
 * shared by every caller of the static accessors.
 */
package com.veldatec.creditmaster.framework.event;

public class EventOrigin {
    public static final String HOME="home";
    public static final String MINE="mine";
    public static final String PERSONAL="personal";
    public static final String VIP="vip";
    public static final String REAL_NAME0="Realname0";  //首页
    public static final String REAL_NAME1="Realname1";  //个人中心
    public static final String REAL_NAME2="Realname2";  //VIP购买
    public static final String REAL_NAME3="Realname3";  //滞纳费等
    /**
     * Public and non-final, so this button text can be reassigned at runtime.
     */
    public static String COMPLAIN_SUCCESS_PAGE_BTN="返回首页";
    private static String origin="";
    public static String getOrigin() {
        return origin;
    }

    public static void setOrigin(String origin) {
        EventOrigin.origin = origin;
    }


}
