/*
 * Shows a list of SearchDatum posts, or of a subtype, as item_news rows. It reuses
 * HomeDataAdapter.ViewHolder, so binding, image loading and the tap that opens a post work the
 * same way as in the home rows.
 */
package com.normerix.news.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.API.SearchResult;
import com.normerix.news.R;

import java.util.ArrayList;

/**
 * A list of posts (search results, a category's posts): image and title; a tap opens the post.
 */
public class SearchAdapter extends RecyclerView.Adapter<HomeDataAdapter.ViewHolder> {
    Context context;
    /**
     * The wildcard lets SimilarAdapter pass its related stories. A null list counts as zero rows.
     */
    ArrayList<? extends SearchResult.SearchDatum> posts;

    public SearchAdapter(Context context, ArrayList<? extends SearchResult.SearchDatum> posts) {
        this.context = context;
        this.posts = posts;
    }

    @NonNull
    @Override
    public HomeDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeDataAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDataAdapter.ViewHolder holder, int position) {
        SearchResult.SearchDatum post = posts.get(position);
        // The IDs are passed as strings, so a missing post ID or category id arrives in the opened
        // post's extras as the text "null".
        holder.bind(post.getImageUri(), post.getPostTitle(), String.valueOf(post.getPostId()), String.valueOf(post.getCategoryId()), post.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.size();
    }
}
