package com.pellaro.dclist;

/**
 * One of a product's images, and whether it is the one selected in the image strip.
 */
public class MultiImage {

    private final String url;
    /**
     * url is fixed when the image is made; only the selection changes.
     */
    private boolean selected;

    public MultiImage(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
