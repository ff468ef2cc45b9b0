package com.veldatec.creditmaster.retrofit.entity.response.base;

/**
 * Envelope of the upload server. Success is codeEnum "SUCCESS", not a numeric code; data holds the
 * stored paths, to be put after upload_config's domain.
 */
public class BaseResponse<T> {

    private String codeEnum;
    private String msg;
    private T data;

    public String getCodeEnum() {
        return codeEnum;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
