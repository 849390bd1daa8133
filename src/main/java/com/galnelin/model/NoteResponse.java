/*
 * Maps a reply whose "data" array becomes Notepad entries from the local model package, plus a
 * boxed "success" flag.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;
import com.galnelin.model.local.Notepad;

import java.util.ArrayList;

public class NoteResponse {
    /**
     * Declared as ArrayList rather than List, so setData needs an ArrayList; it starts empty so a
     * missing key still yields a usable list.
     */
    @SerializedName("data")
    private ArrayList<Notepad> notes = new ArrayList<>();
    @SerializedName("success")
    private Boolean mSuccess;

    public ArrayList<Notepad> getData() {
        return notes;
    }

    public void setData(ArrayList<Notepad> productsPayment) {
        notes = productsPayment;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
