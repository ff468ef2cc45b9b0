package com.veldatec.creditmaster.retrofit.jlhb.entity.response.base;

/**
 * Envelope of paged lists: BaseResponse plus isLastPage, true on the last page.
 */
public class BaseResponse1<T> extends BaseResponse<T> {

    private boolean isLastPage;

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
