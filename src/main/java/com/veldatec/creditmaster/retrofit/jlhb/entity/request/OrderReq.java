/*
 * Bean for creating an order. It holds the poster's id, the type, title and display name, the
 * price and cycle, a location split into province, city, area, short address and full address,
 * start and end times, details, one attachment string and an urgent flag. Every field goes through
 * a plain getter and setter with no validation, so any format checks must happen before the values
 * are set.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class OrderReq {

    /**
     * UserId : 1
     * OType : 产品
     * Title : 标题
     * DisplayName : 自定义显示名
     * Price : 100
     * Cycle : 返款周期
     * Province : 河北
     * City : 石家庄
     * Area : 新华区
     * Address : 简要地址
     * FullAddress : 详细地址
     * StartTime : 2017-12-22 12:15:10
     * EndTime : 2017-12-25
     * Details : 详细内容
     * Attachment : 图片
     * ISUrgent : 是否急单
     */

    private int UserId;
    /**
     * PhoneNumber is missing from the sample above but works like the other fields: it stays null
     * unless it is set.
     */
    private String OType;
    private String PhoneNumber;
    private String Title;
    private String DisplayName;
    /**
     * Price is held as text, not as a number, so the caller decides its format, such as 100 in the
     * sample. Nothing here parses or rounds it.
     */
    private String Price;
    private String Cycle;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String FullAddress;
    /**
     * StartTime and EndTime are free strings. The sample shows one with a time of day and one as a
     * date only, and no parsing here enforces either form.
     */
    private String StartTime;
    private String EndTime;
    private String Details;
    private String Attachment;
    /**
     * ISUrgent is a primitive boolean, so it is false until set and is never null, even though the
     * sample above describes it in words.
     */
    private boolean ISUrgent;

    /**
     * UserId is a primitive int, so a missing id reads as 0.
     */
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getOType() {
        return OType;
    }

    public void setOType(String OType) {
        this.OType = OType;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getCycle() {
        return Cycle;
    }

    public void setCycle(String Cycle) {
        this.Cycle = Cycle;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String FullAddress) {
        this.FullAddress = FullAddress;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String Attachment) {
        this.Attachment = Attachment;
    }

    public boolean getISUrgent() {
        return ISUrgent;
    }

    public void setISUrgent(boolean ISUrgent) {
        this.ISUrgent = ISUrgent;
    }
}
