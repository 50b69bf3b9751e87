package com.normerix.news.API;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the search call: the posts whose titles hold the searched text.
 */
public class SearchResult {
    private String message;
    @SerializedName("search_data")
    private ArrayList<SearchDatum> searchData;

    public String getMessage() {
        return message;
    }

    public ArrayList<SearchDatum> getSearchData() {
        return searchData;
    }

    /**
     * One post in a list, with the keys the home feed uses too.
     */
    public static class SearchDatum {
        @SerializedName("ID")
        private Integer postId;
        @SerializedName("post_title")
        private String postTitle;
        private String imageUri;
        @SerializedName("category_id")
        private Integer categoryId;
        @SerializedName("category_name")
        private String categoryName;

        public Integer getPostId() {
            return postId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getImageUri() {
            return imageUri;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
