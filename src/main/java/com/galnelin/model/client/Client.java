/*
 * Holds one customer as Gson reads it, one field per JSON key named in @SerializedName, plus
 * color. Every field except id and status has a setter, so a card is edited in place.
 */
package com.galnelin.model.client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer card. status 1 marks a client deleted on the server; color is picked on the device
 * for the list avatar. Passed in Intent extras, so Serializable.
 */
public class Client implements Serializable {
    /**
     * No setter, so an edited card keeps the id it was read with.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("wa")
    private String wa;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("vk")
    private String vk;
    @SerializedName("telegram")
    private String telegram;
    @SerializedName("viber")
    private String viber;
    /**
     * No setter; it keeps the value it was read or deserialized with.
     */
    @SerializedName("status")
    private int status;
    private int color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWa() {
        return wa;
    }

    public void setWa(String wa) {
        this.wa = wa;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getVk() {
        return vk;
    }

    public void setVk(String vk) {
        this.vk = vk;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getViber() {
        return viber;
    }

    public void setViber(String viber) {
        this.viber = viber;
    }

    public int getStatus() {
        return status;
    }

    public int getColor() {
        return color;
    }

    /**
     * Accepts any int; nothing here checks that it is a valid color.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
