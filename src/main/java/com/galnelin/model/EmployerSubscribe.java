/*
 * Holds subscription values that Gson reads from snake_case JSON keys: four integers, a date kept
 * as the raw string, and an end value kept as an integer. It uses the same keys as UserSubscribe
 * plus subscribe_date. No field has an initializer, so missing numeric keys read as 0 and a
 * missing date as null.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class EmployerSubscribe {
    @SerializedName("hidden_subscribe")
    private int hiddedSubscribe;
    @SerializedName("block_trial")
    private int bloackTrial;
    @SerializedName("trial_days")
    private int trailDays;
    @SerializedName("active_subscribe")
    private int activeSubscribe;
    /**
     * Kept as text, and nothing here parses it, so callers get whatever format the reply carries.
     */
    @SerializedName("subscribe_date")
    private String subscribeDate;
    /**
     * Read as an int, unlike subscribeDate, so a non-numeric value under this key makes Gson
     * parsing fail.
     */
    @SerializedName("subscribe_end")
    private int subscribeEndDate;

    public int getHiddedSubscribe() {
        return hiddedSubscribe;
    }

    public void setHiddedSubscribe(int hiddedSubscribe) {
        this.hiddedSubscribe = hiddedSubscribe;
    }

    public int getBloackTrial() {
        return bloackTrial;
    }

    public void setBloackTrial(int bloackTrial) {
        this.bloackTrial = bloackTrial;
    }

    public int getTrailDays() {
        return trailDays;
    }

    public void setTrailDays(int trailDays) {
        this.trailDays = trailDays;
    }

    public int getActiveSubscribe() {
        return activeSubscribe;
    }

    public void setActiveSubscribe(int activeSubscribe) {
        this.activeSubscribe = activeSubscribe;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public int getSubscribeEndDate() {
        return subscribeEndDate;
    }

    public void setSubscribeEndDate(int subscribeEndDate) {
        this.subscribeEndDate = subscribeEndDate;
    }
}
