package com.normerix.news.API;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the category_posts call: the newest posts of one category.
 */
public class CategoryResult {
    private Integer success;
    @SerializedName("category_data")
    private ArrayList<SearchResult.SearchDatum> categoryData;

    public Integer getSuccess() {
        return success;
    }

    public ArrayList<SearchResult.SearchDatum> getCategoryData() {
        return categoryData;
    }
}
