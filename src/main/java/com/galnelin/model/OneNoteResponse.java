/*
 * Wraps one Notepad read from the reply's "data" object, unlike NoteResponse, which reads an array
 * under the same key.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;
import com.galnelin.model.local.Notepad;

public class OneNoteResponse {
    @SerializedName("data")
    private Notepad note;
    /**
     * Boxed, so it stays null when absent and must be null-checked before unboxing.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public Notepad getData() {
        return note;
    }

    public void setData(Notepad notepad) {
        note = notepad;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
