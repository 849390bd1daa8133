/*
 * Describes one product with a title, description, price and four image URLs under image_url_lg,
 * image_url_md, image_url_sm and image_url_xs. It is either read by Gson or built by the single
 * constructor. It is Serializable, so it can be serialized inside the product list of UserData.
 * Besides the JSON fields, it carries a selection flag and tags and profession strings.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {
    @SerializedName("description")
    private String mDescription;
    @SerializedName("id")
    private int mId;
    @SerializedName("image_url_lg")
    private String mImageUrlLg;
    @SerializedName("image_url_md")
    private String mImageUrlMd;
    @SerializedName("image_url_sm")
    private String mImageUrlSm;
    @SerializedName("image_url_xs")
    private String mImageUrlXs;
    @SerializedName("price")
    private double mPrice;
    @SerializedName("title")
    private String mTitle;
    /**
     * Changed only through setSelected, and starts false.
     */
    private boolean isSelected;
    /**
     * tags and profession have getters but no setters, so they keep the values the constructor
     * gave them.
     */
    private String tags;
    private String profession;

    /**
     * Sets title, large image URL, price, tags and profession; description, id and the other image
     * URLs stay null or 0 until their setters run.
     */
    public Product(String title, String imageUrlLg, double price, String tags, String profession) {
        mTitle = title;
        mImageUrlLg = imageUrlLg;
        mPrice = price;
        this.tags = tags;
        this.profession = profession;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getImageUrlLg() {
        return mImageUrlLg;
    }

    public void setImageUrlLg(String imageUrlLg) {
        mImageUrlLg = imageUrlLg;
    }

    public String getImageUrlMd() {
        return mImageUrlMd;
    }

    public void setImageUrlMd(String imageUrlMd) {
        mImageUrlMd = imageUrlMd;
    }

    public String getImageUrlSm() {
        return mImageUrlSm;
    }

    public void setImageUrlSm(String imageUrlSm) {
        mImageUrlSm = imageUrlSm;
    }

    public String getImageUrlXs() {
        return mImageUrlXs;
    }

    public void setImageUrlXs(String imageUrlXs) {
        mImageUrlXs = imageUrlXs;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTags() {
        return tags;
    }

    public String getProfession() {
        return profession;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
