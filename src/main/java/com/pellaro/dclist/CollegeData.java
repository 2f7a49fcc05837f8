package com.pellaro.dclist;

import java.util.ArrayList;

/**
 * The album choices of the client: the subcategories and tags an album can have.
 */
public class CollegeData {

    /**
     * Empty until filled, and shared by every screen for the life of the process.
     */
    public static ArrayList<String> subcategoryList = new ArrayList<>();
    public static ArrayList<String> tagsList = new ArrayList<>();
}
