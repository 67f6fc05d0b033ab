/*
 * Shows offer thumbnails in a RecyclerView. Each thumbnail is loaded with Glide and center-cropped
 * into its image view. The list grows only by appending through addItems and shrinks only to empty
 * through clearItems, each sending a range notice instead of a full refresh. Tapping a thumbnail
 * opens FullOfferActivity with the whole current list and the tapped adapter position, so the
 * pager starts on the same offer.
 */
package com.telmezo.Onlivery_v3.ui.restaurant.offers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantOffer;

import java.util.ArrayList;
import java.util.List;

public class RestaurantOffersAdapter extends RecyclerView.Adapter<RestaurantOffersAdapter.OfferViewHolder> {

    /**
     * Starts empty and is never replaced, so getItemCount returns zero until addItems runs.
     */
    private ArrayList<RestaurantOffer> offers = new ArrayList<>();

    /**
     * this is used to add offer to our list of offers
     *
     * @param list item list
     */
    public void addItems(List<RestaurantOffer> list) {
        // The old size is the first new index. With 3 offers and 2 added, positions 3 and 4 are
        // reported as inserted.
        int positionStart = offers.size();
        offers.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    /**
     * this is used to clear our list of offers
     */
    public void clearItems() {
        // The size is read before clear(). Read afterwards it would be zero, and the removal
        // notice would cover no rows.
        int itemCount = offers.size();
        offers.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_offers, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.bindOffer(offers.get(position));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewFeature) ImageView imageViewFeature;
        @BindView(com.google.android.gms.R.id.progressBar) ProgressBar progressBar;

        OfferViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindOffer(RestaurantOffer offer) {
            // Shown again on every bind because a recycled holder may still have it hidden from an
            // earlier load.
            progressBar.setVisibility(View.VISIBLE);
            // Both listener callbacks hide the spinner and return false, so Glide still applies
            // the cropped image or the error drawable.
            Glide.with(imageViewFeature.getContext())
                    .load(offer.getOfferImg())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's error drawable. The progress bar is
                            // hidden on failure.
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
                    .centerCrop()
                    .into(imageViewFeature);

            // The listener is set on every bind. openFullOffer reads the position when the click
            // happens, not when the row is bound.
            imageViewFeature.setOnClickListener(this::openFullOffer);

        }

        /**
         * this is used to open image full screen
         *
         * @param view v
         */
        private void openFullOffer(View view) {
            // getAdapterPosition is read at click time, so rows inserted since binding are
            // counted. The intent carries the full list, which lets the pager swipe across every
            // offer.
            imageViewFeature.getContext().startActivity(new Intent(imageViewFeature.getContext(), FullOfferActivity.class)
                    .putParcelableArrayListExtra(FullOfferActivity.EXTRA_IMAGE_URLS, offers)
                    .putExtra(FullOfferActivity.EXTRA_POSITION, getAdapterPosition()));
        }


    }

}
