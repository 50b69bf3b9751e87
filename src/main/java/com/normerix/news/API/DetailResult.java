/*
 * Gson fills these fields from the post call's JSON: success and message, the full post under
 * post_detail, and the related stories under related_stories. PostDetail and RelatedStory both
 * extend SearchResult.SearchDatum, so they carry its ID, title, image and category keys, and lists
 * built on SearchAdapter can show them.
 */
package com.normerix.news.API;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the post call: one post in full and the related stories of its category.
 */
public class DetailResult {
    private Integer success;
    private String message;
    @SerializedName("post_detail")
    private PostDetail postDetail;
    @SerializedName("related_stories")
    private ArrayList<RelatedStory> relatedStories;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PostDetail getPostDetail() {
        return postDetail;
    }

    public ArrayList<RelatedStory> getRelatedStories() {
        return relatedStories;
    }

    /**
     * Adds the keys that only the full post has; the ID, title, image and category come from
     * SearchDatum.
     */
    public static class PostDetail extends SearchResult.SearchDatum {
        @SerializedName("post_content")
        private String postContent;
        @SerializedName("comment_count")
        private Integer commentCount;
        @SerializedName("post_date")
        private String postDate;
        private String guid;

        /**
         * Another name for getPostId, the ID key that SearchDatum reads.
         */
        public Integer getID() {
            return getPostId();
        }

        public String getPostContent() {
            return postContent;
        }

        public Integer getCommentCount() {
            return commentCount;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * Adds no fields; the separate type lets SimilarAdapter's constructor take related stories
     * only.
     */
    public static class RelatedStory extends SearchResult.SearchDatum {
    }
}
