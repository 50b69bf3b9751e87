/*
 * Binds related stories the same way SearchAdapter does, then replaces each row's click listener.
 * A tap therefore calls the addRelatedDetails listener instead of starting DetailsActivity.
 */
package com.normerix.news.Adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.normerix.news.API.DetailResult;
import com.normerix.news.API.SearchResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The related stories row of the details screen. A tap hands the story's Cat_id and Post_id to
 * the screen, which loads it in place.
 */
public class SimilarAdapter extends SearchAdapter {
    addRelatedDetails listener;

    public interface addRelatedDetails {
        void adddetails(HashMap<String, String> relatedPost);
    }

    public SimilarAdapter(Context context, ArrayList<DetailResult.RelatedStory> stories, addRelatedDetails listener) {
        super(context, stories);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDataAdapter.ViewHolder holder, int position) {
        // The super call binds the row and sets the listener that opens DetailsActivity. The
        // listener set below must come after it, since only the last one set on a view is kept.
        super.onBindViewHolder(holder, position);
        final SearchResult.SearchDatum story = posts.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh map on each tap, with the keys Cat_id and Post_id; the category
                // name is not included.
                HashMap<String, String> map = new HashMap<>();
                map.put("Cat_id", String.valueOf(story.getCategoryId()));
                map.put("Post_id", String.valueOf(story.getPostId()));
                listener.adddetails(map);
            }
        });
    }
}
