package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * ID card OCR result, parsed from the raw api/faceid/ocridcard body.
 */
public class OrcRes {

    private String name;
    private String idcard;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
