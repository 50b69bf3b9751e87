/*
 * Each slide is inflated from item_slide and bound through HomeDataAdapter.ViewHolder, so its
 * image, title and tap behave as in the home rows. The slide view itself is the key object the
 * pager keeps.
 */
package com.normerix.news.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.normerix.news.R;

import java.util.ArrayList;

/**
 * The home screen's banner slider: one slide per banner post, with its image and title; a tap
 * opens that post. The five lists are index-aligned.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> images, titles, postIds, catIds, catNames;

    public ViewPagerAdapter(Context context, ArrayList<String> images, ArrayList<String> titles, ArrayList<String> postIds, ArrayList<String> catIds, ArrayList<String> catNames) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.postIds = postIds;
        this.catIds = catIds;
        this.catNames = catNames;
    }

    @Override
    public int getCount() {
        // The images list sets the count. The other four lists need at least as many entries, or
        // binding a slide throws IndexOutOfBoundsException.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so a view matches its key object only by
        // identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View slide = LayoutInflater.from(context).inflate(R.layout.item_slide, container, false);
        new HomeDataAdapter.ViewHolder(slide).bind(images.get(position), titles.get(position), postIds.get(position), catIds.get(position), catNames.get(position));
        // The slide is attached here and removed in destroyItem, so only the pages the pager keeps
        // stay in the container.
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
