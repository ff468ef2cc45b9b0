/*
 * Plain holder for one post: each field is set on its own and read back unchanged, with no checks,
 * so null or empty photo values pass straight through to whoever reads them, such as
 * EasePostAdapter's Glide loads.
 */
package com.valdeza.reach.model;

/**
 * A post of the user, a row of the postings table; the photos are image URIs, null or empty when unused.
 */
public class PostInfo {
    private int id;
    /**
     * A String URI, unlike SquareInfo's int drawable id, so the two models are not
     * interchangeable.
     */
    private String avator;
    private String nickName;
    /**
     * Stored and shown as text; nothing here parses it.
     */
    private String date;
    /**
     * Goes straight to Glide's load in EasePostAdapter; an empty or null value leaves that slot
     * without an image.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String content;
    private String location;

    public void setId(int id) {
        this.id = id;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
