package com.galnelin.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The file attached to a message, as sent under its "files": name, URL and, for an image, its
 * size in pixels.
 */
public class FilesInfo {
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("image_width")
    private int imageWidth;
    @SerializedName("image_height")
    private int imageHeight;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
