/*
 * Declares the Retrofit POST endpoints the app calls, with paths resolved against the Retrofit
 * base URL. Each method returns a Call that does nothing until it is executed or enqueued. Most
 * methods send form fields plus an Authorization header. Responses are parsed either into result
 * types or into raw Gson JsonObjects.
 */
package com.normerix.news.API;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("category_posts")
    Call<CategoryResult> CategoryData(@Header("Authorization") String authorization, @Field("categoryId") String categoryId, @Field("limit") String limit);

    /**
     * The contact form is addressed by a fixed numeric form id in the path. Its field names carry
     * the "your-" prefix.
     */
    @FormUrlEncoded
    @POST("wp-json/contact-form-7/v1/contact-forms/78690/feedback")
    Call<JsonObject> ContactUs(@Header("Authorization") String authorization, @Field("your-name") String name, @Field("your-email") String email, @Field("your-reason") String reason, @Field("your-message") String message);

    @FormUrlEncoded
    @POST("post")
    Call<DetailResult> DetailData(@Header("Authorization") String authorization, @Field("postId") String postId, @Field("categoryId") String categoryId, @Field("limit") String limit);

    @POST("homepage")
    Call<JsonObject> HomeData(@Header("Authorization") String authorization);

    /**
     * Login takes no Authorization header and only posts the email and password.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResult> Login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("search")
    Call<SearchResult> SearchData(@Header("Authorization") String authorization, @Field("searchQuery") String searchQuery, @Field("limit") String limit);
}
