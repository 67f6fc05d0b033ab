/*
 * ViewPager adapter that shows one full-size feature image per page. instantiateItem inflates a
 * page, shows or hides its offer button, loads the image with Glide and adds the page to the
 * container. It returns the page view as the key, so isViewFromObject and destroyItem work on that
 * same view. Offer button taps call the RecycleItemClickListener set by setItemClickListener.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.feature.Feature;

import java.util.ArrayList;
import java.util.List;

public class FullFeatureViewPagerAdapter extends PagerAdapter {

    private List<Feature> features;
    RecycleItemClickListener itemClickListener;

    /**
     * Keeps the given list itself, so clearData empties the caller's list too.
     */
    FullFeatureViewPagerAdapter(ArrayList<Feature> features) {
        this.features = features;
    }

    void setItemClickListener(RecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clearing and then notifying makes getCount return 0, so the pager drops every page.
     */
    public void clearData() {
        features.clear();
        notifyDataSetChanged();
    }

    private Feature getFeature(int position) {
        return features.get(position);
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent; the page is attached by container.addView below.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_feature_pager, null);

        ImageView imageViewFeature = v.findViewById(R.id.imageViewFeature);
        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        Button buttonGetOffer = (Button) v.findViewById(R.id.buttonGetOffer);
        // Features without a restaurant id get no offer button, so only features with an id can
        // reach onButtonClicked.
        buttonGetOffer.setVisibility(getFeature(position).getRestaurantId() == null ? View.GONE : View.VISIBLE);
        // The position is captured when the page is created and is used to look up the feature at
        // click time.
        buttonGetOffer.setOnClickListener(view -> onButtonClicked(position, view));

        // Progress is hidden whether the image loads or fails; returning false lets Glide still
        // set the image or the error drawable.
        Glide.with(imageViewFeature.getContext())
                .load(getFeature(position).getFeatureImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.img_logo_placeholder)
                .into(imageViewFeature);

        container.addView(v);

        return v;
    }

    private void onButtonClicked(int position, View view) {
        // setItemClickListener must have run before any button is clicked; FullFeatureActivity
        // does this before setting the adapter.
        itemClickListener.onOfferClicked(getFeature(position).getRestaurantId(), getFeature(position).getType(),getFeature(position).getRelativeId());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, which works because instantiateItem returns the page view itself as the
        // key.
        return object == view;
    }
}
