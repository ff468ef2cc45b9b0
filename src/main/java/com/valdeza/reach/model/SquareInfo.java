/*
 * Plain holder for one Square post: each field has a getter and setter, and nothing is checked or
 * converted. Images are int ids, so a field that was never set reads 0, the same value that marks
 * an unused photo slot.
 */
package com.valdeza.reach.model;

/**
 * A post of the Square feed, a row of the square table; avator and the photos are drawable ids,
 * 0 for an unused photo slot.
 */
public class SquareInfo {
    private int id;
    /**
     * An int drawable id, unlike PostInfo's String URI.
     */
    private int avator;
    private String nickName;
    private String date;
    /**
     * Reads 0 until set, which callers treat as an empty slot.
     */
    private int photo1;
    private int photo2;
    private int photo3;
    private String content;
    private String location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAvator() {
        return avator;
    }

    public void setAvator(int avator) {
        this.avator = avator;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Text as stored; no parsing or formatting.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPhoto1() {
        return photo1;
    }

    public void setPhoto1(int photo1) {
        this.photo1 = photo1;
    }

    public int getPhoto2() {
        return photo2;
    }

    public void setPhoto2(int photo2) {
        this.photo2 = photo2;
    }

    public int getPhoto3() {
        return photo3;
    }

    public void setPhoto3(int photo3) {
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
