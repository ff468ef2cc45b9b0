package com.valdeza.reach.model;

/**
 * The ID card a user submitted, kept as Gson JSON in MMKV under EASE_ID_CARD_INFO.
 * urls holds the front and back photo URIs.
 */
public class IdCardInfo {
    private String name;
    private String idNo;
    private String[] urls;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String[] getUrls() {
        return urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }
}
