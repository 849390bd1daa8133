/*
 * Holds five integer subscription values that Gson reads from the same snake_case keys
 * EmployerSubscribe uses, without subscribe_date. Each starts at 0, so a missing key reads as 0.
 * It is Serializable so it can stay inside a serialized UserData.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSubscribe implements Serializable {
    @SerializedName("hidden_subscribe")
    private int hiddenSubscribe = 0;
    @SerializedName("block_trial")
    private int blockTrial = 0;
    @SerializedName("trial_days")
    private int trialDays = 0;
    @SerializedName("active_subscribe")
    private int activeSubscribe = 0;
    /**
     * subscribe_end is read as an int here, so a non-numeric value under that key makes parsing
     * fail.
     */
    @SerializedName("subscribe_end")
    private int subscribedEnd = 0;

    public int getHiddenSubscribe() {
        return hiddenSubscribe;
    }

    public void setHiddenSubscribe(int hiddenSubscribe) {
        this.hiddenSubscribe = hiddenSubscribe;
    }

    public int getBlockTrial() {
        return blockTrial;
    }

    public void setBlockTrial(int blockTrial) {
        this.blockTrial = blockTrial;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public int getActiveSubscribe() {
        return activeSubscribe;
    }

    public void setActiveSubscribe(int activeSubscribe) {
        this.activeSubscribe = activeSubscribe;
    }

    public int getSubscribedEnd() {
        return subscribedEnd;
    }

    public void setSubscribedEnd(int subscribedEnd) {
        this.subscribedEnd = subscribedEnd;
    }
}
