package com.pellaro.dclist;

/**
 * A named filter value that the user can tick, such as a size or a day of the week.
 */
public class SizeFilter {

    /**
     * The name is fixed at construction; only the tick can change, through setSelected.
     */
    private String name;
    private boolean selected;

    public SizeFilter(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
