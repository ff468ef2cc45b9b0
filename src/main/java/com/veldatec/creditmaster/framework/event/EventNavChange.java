/*
 * Mutable event naming a navigation tab by index: HOME 0, MEMBER 1 or PERSON 2; the no-arg
 * constructor selects 0, HOME.
 */
package com.veldatec.creditmaster.framework.event;

public class EventNavChange {
    private int nav;

    public static final int HOME = 0;
    public static final int MEMBER = 1;
    public static final int PERSON = 2;


    public EventNavChange() {
    }

    public EventNavChange(int nav) {
        this.nav = nav;
    }

    public int getNav() {
        return nav;
    }

    public void setNav(int nav) {
        this.nav = nav;
    }
}
