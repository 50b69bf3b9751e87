package com.normerix.news.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.Activities.DetailsActivity;
import com.normerix.news.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One category row of the home feed: each post's image and title; a tap opens the post. A null
 * array means the feed has no such row, and gives no items.
 */
public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataAdapter.ViewHolder> {
    Context context;
    JSONArray posts;
    String catName;

    public HomeDataAdapter(Context context, JSONArray posts, String catName) {
        this.context = context;
        this.posts = posts;
        this.catName = catName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject post = posts.optJSONObject(position);
        holder.bind(post.optString("imageUri"), post.optString("post_title"), post.optString("ID"), post.optString("category_id"), catName);
    }

    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.length();
    }

    /**
     * Starts DetailsActivity for one post, with the extras it reads.
     */
    public static void openPost(Context context, String postId, String catId, String catName) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("Post_id", postId);
        intent.putExtra("Cat_id", catId);
        intent.putExtra("Cat_name", catName);
        context.startActivity(intent);
    }

    /**
     * A post's image and title (layout item_news); the lists of posts share it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.Image_news);
            title = itemView.findViewById(R.id.Text_title);
        }

        /**
         * Shows the post, and a tap opens it.
         */
        public void bind(String imageUri, String postTitle, final String postId, final String catId, final String catName) {
            title.setText(postTitle);
            Picasso.with(itemView.getContext()).load(imageUri).placeholder(R.drawable.ic_list_image).into(image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(v.getContext(), postId, catId, catName);
                }
            });
        }
    }
}
