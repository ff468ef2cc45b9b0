/*
 * Pairs a name with a finishStatus flag. The flag is a primitive boolean, so it reads false until
 * set and is never null.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class StatusRes {
    private boolean finishStatus;
    private String name;

    public boolean isFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(boolean finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
