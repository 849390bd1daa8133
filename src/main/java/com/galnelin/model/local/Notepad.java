/*
 * Holds one note, read by Gson under the keys id, title and text or built by the constructor.
 * Fields are fixed after creation, since there are no setters.
 */
package com.galnelin.model.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A note: title and text. Passed in Intent extras, so Serializable.
 */
public class Notepad implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;

    /**
     * Nothing here checks title or text for null.
     */
    public Notepad(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
