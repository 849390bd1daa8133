/*
 * Represents one order as Gson reads it from snake_case JSON. It is Serializable, as are the
 * UserData seller and the OrderImage entries it holds. Every field has a plain getter and setter,
 * and no method derives or checks values. Several text fields start as empty strings so their
 * getters return "" instead of null when the key is missing, while address, end date, title,
 * description, price, prepayment, source and the nested objects start as null. Money arrives in
 * two shapes: price and pre_pay as strings, costprice as a double.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("client_id")
    private int mClientId;
    /**
     * Defaults to "", like the other initialized strings, so display code can use it without a
     * null check unless the JSON sends an explicit null.
     */
    @SerializedName("client_nickname")
    private String mClientNickname = "";
    @SerializedName("date_creation")
    private String mDateCreation = "";
    /**
     * No initializer, so this is null when the reply omits date_end; check it before formatting.
     */
    @SerializedName("date_end")
    private String mDateEnd;
    @SerializedName("date_notify_client")
    private String mDateNotifyClient = "";
    @SerializedName("date_notify_seller")
    private String mDateNotifySeller = "";
    @SerializedName("id")
    private int mId;
    @SerializedName("order_description")
    private String mOrderDescription;
    @SerializedName("order_title")
    private String mOrderTitle;
    @SerializedName("phone")
    private String mPhone = "";
    @SerializedName("employee_name")
    private String employeeName = "";
    /**
     * Price and prepayment are strings, so any arithmetic needs the caller to parse them;
     * costPriceDouble is the only numeric money field.
     */
    @SerializedName("pre_pay")
    private String mPrePay;
    @SerializedName("price")
    private String mPrice;
    /**
     * Full seller profile nested in the order; mSellerId is a separate field, and nothing here
     * keeps it equal to this object's id.
     */
    @SerializedName("seller")
    private UserData mSeller;
    @SerializedName("seller_id")
    private int mSellerId;
    /**
     * Integer code starting at 0; its values are not interpreted anywhere in this class.
     */
    @SerializedName("status")
    private int mStatus = 0;
    /**
     * is_preorder and activate_preorder are kept as ints, not booleans, so the reply must send
     * numbers under these keys.
     */
    @SerializedName("is_preorder")
    private int isPreorder;
    /**
     * Null until deserialized or set; the same OrderImage type serves both server images with url
     * and id and local files.
     */
    @SerializedName("images")
    private ArrayList<OrderImage> images;
    @SerializedName("activate_preorder")
    private int activePreorder;
    /**
     * Read as a double from costprice, and stays 0 when the key is absent.
     */
    @SerializedName("costprice")
    private double costPriceDouble = 0;

    /**
     * Integer code defaulting to 0 when payment_type is missing.
     */
    @SerializedName("payment_type")
    private int paymentType = 0;


    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public int getClientId() {
        return mClientId;
    }

    public void setClientId(int clientId) {
        mClientId = clientId;
    }

    public String getClientNickname() {
        return mClientNickname;
    }

    public void setClientNickname(String clientNickname) {
        mClientNickname = clientNickname;
    }

    public String getDateCreation() {
        return mDateCreation;
    }

    public void setDateCreation(String dateCreation) {
        mDateCreation = dateCreation;
    }

    public String getDateEnd() {
        return mDateEnd;
    }

    public void setDateEnd(String dateEnd) {
        mDateEnd = dateEnd;
    }

    public String getDateNotifyClient() {
        return mDateNotifyClient;
    }

    public void setDateNotifyClient(String dateNotifyClient) {
        mDateNotifyClient = dateNotifyClient;
    }

    public String getDateNotifySeller() {
        return mDateNotifySeller;
    }

    public void setDateNotifySeller(String dateNotifySeller) {
        mDateNotifySeller = dateNotifySeller;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getOrderDescription() {
        return mOrderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        mOrderDescription = orderDescription;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getOrderTitle() {
        return mOrderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        mOrderTitle = orderTitle;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getPrePay() {
        return mPrePay;
    }

    public void setPrePay(String prePay) {
        mPrePay = prePay;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public UserData getSeller() {
        return mSeller;
    }

    public void setSeller(UserData seller) {
        mSeller = seller;
    }

    public int getSellerId() {
        return mSellerId;
    }

    public void setSellerId(int sellerId) {
        mSellerId = sellerId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public ArrayList<OrderImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<OrderImage> images) {
        this.images = images;
    }

    public int getIsPreorder() {
        return isPreorder;
    }

    public void setIsPreorder(int isPreorder) {
        this.isPreorder = isPreorder;
    }

    public int getActivePreorder() {
        return activePreorder;
    }

    public void setActivePreorder(int activePreorder) {
        this.activePreorder = activePreorder;
    }

    public double getCostPriceDouble() {
        return costPriceDouble;
    }

    public void setCostPriceDouble(double costPriceDouble) {
        this.costPriceDouble = costPriceDouble;
    }

    /**
     * Plain string from the source key; null when absent.
     */
    @SerializedName("source")
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Mapped from the items key, not goods, and null when the reply omits it.
     */
    @SerializedName("items")
    private ArrayList<Goods> goods;

    public ArrayList<Goods> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<Goods> goods) {
        this.goods = goods;
    }
}
