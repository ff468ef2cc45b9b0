/*
 * Bean for refund images held as nine single strings rather than lists: four numbered image slots,
 * bank front and negative photos, id-card front and negative photos, and an id-card hand-front
 * photo. Unlike RefundReq and AgainRefundReq, each slot holds at most one string, and every field
 * is null until set.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class SaveRefundReq {
    /**
     * The four numbered slots hold one image string each, so a fifth image has no place here,
     * while the lists in RefundReq take any number.
     */
    private String oneImg;
    private String twoImg;
    private String threeImg;
    private String fourImg;
    /**
     * The photos come in front and negative pairs. Each field is read and written on its own, so
     * setting one does not touch its pair.
     */
    private String bankFrontPhoto;
    private String bankNegativePhoto;
    private String idcardFrontPhoto;
    private String idcardNegativePhoto;
    private String idcardHandFrontPhoto;

    public String getOneImg() {
        return oneImg;
    }

    public void setOneImg(String oneImg) {
        this.oneImg = oneImg;
    }

    public String getTwoImg() {
        return twoImg;
    }

    public void setTwoImg(String twoImg) {
        this.twoImg = twoImg;
    }

    public String getThreeImg() {
        return threeImg;
    }

    public void setThreeImg(String threeImg) {
        this.threeImg = threeImg;
    }

    public String getFourImg() {
        return fourImg;
    }

    public void setFourImg(String fourImg) {
        this.fourImg = fourImg;
    }

    public String getBankFrontPhoto() {
        return bankFrontPhoto;
    }

    public void setBankFrontPhoto(String bankFrontPhoto) {
        this.bankFrontPhoto = bankFrontPhoto;
    }

    public String getBankNegativePhoto() {
        return bankNegativePhoto;
    }

    public void setBankNegativePhoto(String bankNegativePhoto) {
        this.bankNegativePhoto = bankNegativePhoto;
    }

    public String getIdcardFrontPhoto() {
        return idcardFrontPhoto;
    }

    public void setIdcardFrontPhoto(String idcardFrontPhoto) {
        this.idcardFrontPhoto = idcardFrontPhoto;
    }

    public String getIdcardNegativePhoto() {
        return idcardNegativePhoto;
    }

    public void setIdcardNegativePhoto(String idcardNegativePhoto) {
        this.idcardNegativePhoto = idcardNegativePhoto;
    }

    public String getIdcardHandFrontPhoto() {
        return idcardHandFrontPhoto;
    }

    public void setIdcardHandFrontPhoto(String idcardHandFrontPhoto) {
        this.idcardHandFrontPhoto = idcardHandFrontPhoto;
    }
}
