package com.caldenex.westernmedicine.bean;

/**
 * Answer of the file upload: the address of the stored file.
 */
public class UpImageResult {
    /**
     * The address of the stored file, and the only field this answer carries.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
