/*
 * Describes an order picture in one of two ways: Gson fills url and id, which have no setters,
 * from the reply JSON, while the only constructor stores a local File.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class OrderImage implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("id")
    private int id;

    private File file;

    public OrderImage(File file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
