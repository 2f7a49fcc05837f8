/*
 * Holds four text fields of an album, each written through its own setter; being Serializable, an
 * album can be put whole into an Intent extra or a Bundle.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * A user's album of products: its name, description, category and tag.
 */
public class Album implements Serializable {

    private String albumName;
    private String description;
    private String categoryName;
    private String tag;

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
