/*
 * Supplies pager pages, one for each RestaurantOffer. Each page is an inflated layout whose image
 * view loads the offer's full-size image with Glide. Pages are keyed by their own root view:
 * instantiateItem adds and returns it, isViewFromObject compares by identity, and destroyItem
 * removes it. clearData empties the list and tells the pager.
 */
package com.telmezo.Onlivery_v3.ui.restaurant.offers;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantOffer;

import java.util.ArrayList;
import java.util.List;

public class FullOfferViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the same list object the caller passed in, so clearData also empties the caller's
     * list.
     */
    private List<RestaurantOffer> offers;

    FullOfferViewPagerAdapter(ArrayList<RestaurantOffer> offers) {
        this.offers = offers;
    }

    /**
     * The list is emptied before the notification, so getCount already reports zero when the pager
     * checks again.
     */
    public void clearData() {
        offers.clear();
        notifyDataSetChanged();
    }

    private RestaurantOffer getOffer(int position) {
        return offers.get(position);
    }

    @Override
    public int getCount() {
        return this.offers.size();
    }

    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater mInflater = LayoutInflater.from(container.getContext());
        // Inflated with no parent, so nothing is attached during inflation. addView below attaches
        // the page to the container.
        View inflatedLayout = mInflater.inflate(R.layout.item_feature_pager, null);
        ImageView imageViewFeature = inflatedLayout.findViewById(R.id.imageViewFeature);
        ProgressBar progressBar = inflatedLayout.findViewById(com.google.android.gms.R.id.progressBar);
        View buttonGetOffer = inflatedLayout.findViewById(R.id.buttonGetOffer);
        // The get-offer button in this page layout is hidden on this screen.
        buttonGetOffer.setVisibility(View.GONE);

        // Loads getFullOfferImg for this position. Both listener callbacks hide the spinner and
        // return false, so Glide still sets either the image or the placeholder error drawable.
        Glide.with(imageViewFeature.getContext())
                .load(getOffer(position).getFullOfferImg())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable. The progress bar
                        // is hidden after a failure.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                                   String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache,
                                                   boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.img_logo_placeholder)
                .into(imageViewFeature);

        // The returned view also serves as the page key that isViewFromObject and destroyItem
        // receive.
        container.addView(inflatedLayout);
        return inflatedLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return object == view;
    }
}
