/*
 * Holds one customer record as plain fields, each with a getter and setter. Nothing is checked or
 * converted, so values come back exactly as set, and every field except avator is a String, age
 * included. All fields are int or String, so the object serializes whole; a new field must also be
 * serializable or passing it between screens fails.
 */
package com.valdeza.reach.model;

import java.io.Serializable;

/**
 * A customer ("order") of the grab-order lists; a row of listuser, orderlist or todayorder.
 * avator is a drawable id; state is "0" (taken by others), "1" (open) or "2" (grabbed by this user);
 * userphone is the phone of the user who grabbed it (todayorder only). Passed between screens as a Serializable.
 */
public class HomeInfoModel implements Serializable {
    /**
     * Reads 0 until it is set.
     */
    private int avator;
    private String name;
    private String time;
    /**
     * Held as text, so compare it with equals("1") rather than by reference.
     */
    private String state;
    /**
     * The customer's own number, separate from userphone.
     */
    private String phone;
    private String sex;
    /**
     * Kept as text; any arithmetic needs parsing first, which fails on non-numeric input.
     */
    private String age;
    private String education;
    private String work;
    private String location;
    private String security;
    private String house;
    private String car;
    private String userphone;

    public int getAvator() {
        return avator;
    }

    public void setAvator(int avator) {
        this.avator = avator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null until setState is called, so callers that compare it should call equals on the literal.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getUserphone() {
        return userphone;
    }

    /**
     * Stays null for rows that do not carry a grabbing user.
     */
    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }
}
