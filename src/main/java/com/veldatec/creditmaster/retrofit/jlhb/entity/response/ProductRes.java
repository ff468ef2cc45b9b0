/*
 * Read-only holder of one product: id, name, image and a member-only flag.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Product of api/product/commonList. memStatus 1 is for members only.
 */
public class ProductRes {

    private int id;
    private String name;
    private String imgUrl;
    /**
     * Any value other than 1, including 0 when the field is absent, means the product is not
     * members-only.
     */
    private int memStatus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMemStatus() {
        return memStatus;
    }
}
