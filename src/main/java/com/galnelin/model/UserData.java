/*
 * Holds a user profile as Gson reads it, and is Serializable along with the Product, Order and
 * UserSubscribe objects it nests. Most strings start as "" and counters and flags as 0, so a
 * sparse reply still gives non-null text. The product list, order list, subscription and employee
 * blocks stay null until the reply sends them. The no-argument constructor lets Gson keep these
 * field defaults, while the four-argument one builds a minimal record holding only email, name, id
 * and role.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserData implements Serializable {

    @SerializedName("city")
    private String mCity = "";
    @SerializedName("full_name")
    private String mFullName = "";
    @SerializedName("id")
    private int mId = 0;
    @SerializedName("image_url")
    private String mImageUrl = "";
    @SerializedName("banner_url")
    private String mBannerUrl = "";
    @SerializedName("main_info")
    private String mMainInfo = "";
    @SerializedName("profession")
    private String mProfession = "";
    /**
     * Mapped from phone_number and read through getmPhone and setmPhone.
     */
    @SerializedName("phone_number")
    private String mPhone = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("tags")
    private String mTags = "";
    /**
     * View count; stays 0 when the key is absent.
     */
    @SerializedName("views")
    private int mViews = 0;
    /**
     * Held as ArrayList and exposed through getData and setData rather than product-named
     * accessors; null when the reply omits products.
     */
    @SerializedName("products")
    private ArrayList<Product> products;
    @SerializedName("short_url")
    private String shortUrl = "";
    /**
     * List of Orders, each of which may itself nest a seller UserData.
     */
    @SerializedName("orders")
    private List<Order> orders;
    /**
     * hasProducts and hasOrders are int flags; isHasProducts and isHasOrders return the int, so
     * callers compare against a number rather than test a boolean.
     */
    @SerializedName("hasProducts")
    private int hasProducts = 0;
    @SerializedName("hasOrders")
    private int hasOrders = 0;
    /**
     * Integer role code, 0 by default and set directly by the four-argument constructor.
     */
    @SerializedName("employeeRole")
    private int employeeRole = 0;
    /**
     * Null when the reply has no subscribe object, so check it before reading any subscription
     * value.
     */
    @SerializedName("subscribe")
    private UserSubscribe userSubscribe;
    /**
     * Null until the reply includes an employee object.
     */
    @SerializedName("employee")
    private EmployeeUserData employeeUserData;

    public UserData() {
    }

    /**
     * Fills only full name, id, role and email; city, phone and the other strings keep their ""
     * defaults, and the nested objects stay null.
     */
    public UserData(String email, String name, int employeeId, int role) {
        this.mFullName = name;
        this.mId = employeeId;
        this.employeeRole = role;
        this.email = email;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getMainInfo() {
        return mMainInfo;
    }

    public void setMainInfo(String mainInfo) {
        mMainInfo = mainInfo;
    }

    public String getProfession() {
        return mProfession;
    }

    public void setProfession(String profession) {
        mProfession = profession;
    }

    public String getTags() {
        return mTags;
    }

    public void setTags(String tags) {
        mTags = tags;
    }

    public int getViews() {
        return mViews;
    }

    public void setViews(int views) {
        mViews = views;
    }

    public ArrayList<Product> getData() {
        return products;
    }

    public void setData(ArrayList<Product> data) {
        products = data;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getmBannerUrl() {
        return mBannerUrl;
    }

    public void setmBannerUrl(String mBannerUrl) {
        this.mBannerUrl = mBannerUrl;
    }

    public int isHasProducts() {
        return hasProducts;
    }

    public void setHasProducts(int hasProducts) {
        this.hasProducts = hasProducts;
    }

    public int isHasOrders() {
        return hasOrders;
    }

    public void setHasOrders(int hasOrders) {
        this.hasOrders = hasOrders;
    }

    public UserSubscribe getUserSubscribe() {
        return userSubscribe;
    }

    public void setUserSubscribe(UserSubscribe userSubscribe) {
        this.userSubscribe = userSubscribe;
    }

    public int getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(int employeeRole) {
        this.employeeRole = employeeRole;
    }

    public EmployeeUserData getEmployeeUserData() {
        return employeeUserData;
    }

    public void setEmployeeUserData(EmployeeUserData employeeUserData) {
        this.employeeUserData = employeeUserData;
    }
}
