/*
 * RecyclerView adapter that shows a list of feature cover images and opens them full screen.
 * addItems appends features and records the feature type and the zone and city ids for the whole
 * list. The feature type picks one of two holder classes; both inflate the same row and load the
 * cover image with Glide. Tapping an image starts FullFeatureActivity with the full list and the
 * tapped position.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.feature.Feature;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int featureViewType = 0;
    private final int mostPopularViewType = 1;

    private ArrayList<Feature> features;
    /**
     * These four values belong to the whole list, not to single items; each addItems call replaces
     * them.
     */
    private String featureType;
    private String zoneId;
    private String zoneName;
    private String cityId;


    public FeatureAdapter(){
        features = new ArrayList<>();
    }


    /**
     * Appends to the current list instead of replacing it. For example, with 3 items present,
     * adding 2 gives notifyItemRangeInserted(3, 2).
     */
    public void addItems(List<Feature> features,String featureType, String cityId, String zoneId,String zoneName) {
        this.featureType=featureType;
        this.cityId = cityId;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        int startPosition = this.features.size();
        this.features.addAll(features);
        notifyItemRangeInserted(startPosition, features.size());
    }

    /**
     * The size is read before clearing so notifyItemRangeRemoved(0, size) reports the old range;
     * on an empty list it reports 0 items.
     */
    public void clearItems() {
        int size = features.size();
        features.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on featureType, not on position, so every row has the same type.
        // "offers" gives featureViewType; any other value gives mostPopularViewType. addItems must
        // have set featureType before rows are laid out.
        if (featureType.equals("offers")) {
            return featureViewType;

        } else {
            return mostPopularViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // Both types inflate the same row layout, so only the holder class differs; an unknown
        // type would return null.
        switch (viewType) {
            case featureViewType:
                view = inflater.inflate(R.layout.item_most_popular_row, parent, false);
                viewHolder = new FeatureViewHolder(view);
                break;

            case mostPopularViewType:
                view = inflater.inflate(R.layout.item_most_popular_row, parent, false);
                viewHolder = new MostPopularViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the holder's own type to choose the cast, so it must agree with the holder class
        // created in onCreateViewHolder.
        switch (holder.getItemViewType()) {

            case featureViewType:
                bindFeatureViewHolder((FeatureViewHolder) holder, position);
                break;

            case mostPopularViewType:
                bindMostPopularViewHolder((MostPopularViewHolder) holder, position);
                break;
        }

    }

    private void bindFeatureViewHolder(FeatureViewHolder holder, int position) {

        // The position indexes straight into features, whose size getItemCount reports.
        Feature feature = features.get(position);

        // The progress bar is hidden on success and on failure. Returning false lets Glide still
        // set the image or the error drawable.
        Glide.with(holder.imageViewFeature.getContext())
                .load(feature.getFeatureCoverImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.img_logo_placeholder)
                .centerCrop()
                .into(holder.imageViewFeature);
    }


    /**
     * Loads the cover image the same way as bindFeatureViewHolder: progress is hidden on success
     * and on error, and the placeholder is shown on failure.
     */
    private void bindMostPopularViewHolder(MostPopularViewHolder holder, int position) {

        Feature feature = features.get(position);

        Glide.with(holder.imageViewFeature.getContext())
                .load(feature.getFeatureCoverImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.img_logo_placeholder)
                .centerCrop()
                .into(holder.imageViewFeature);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }


    /**
     * Inner rather than static, so the click handler can read the adapter's zone, city and feature
     * list.
     */
    class FeatureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewFeature)
        ImageView imageViewFeature;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        FeatureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


        @OnClick(R.id.imageViewFeature)
        void openFullFeatureImage() {

            // Passes the whole list as a parcelable extra with the tapped index, so the pager can
            // open on this item and still page through all of them.
            imageViewFeature.getContext().startActivity(new Intent(imageViewFeature.getContext(), FullFeatureActivity.class)
            .putExtra("ZONE_NAME",zoneName)
            .putExtra("ZONE_ID",zoneId)
            .putExtra("CITY_ID",cityId)
            .putExtra(FullFeatureActivity.EXTRA_SELECTED_INDEX,getAdapterPosition())
            .putParcelableArrayListExtra(FullFeatureActivity.EXTRA_IMAGE_URL, features));
        }
    }


    class MostPopularViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewFeature)
        ImageView imageViewFeature;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        MostPopularViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


        @OnClick(R.id.imageViewFeature)
        void openFullFeatureImage() {

            // Uses the same extras and keys as FeatureViewHolder.openFullFeatureImage, so the
            // full-screen screen behaves the same for both types.
            imageViewFeature.getContext().startActivity(new Intent(imageViewFeature.getContext(),FullFeatureActivity.class)
            .putExtra("ZONE_NAME",zoneName)
            .putExtra("ZONE_ID",zoneId)
            .putExtra("CITY_ID",cityId)
                    .putExtra(FullFeatureActivity.EXTRA_SELECTED_INDEX,getAdapterPosition())
                    .putParcelableArrayListExtra(FullFeatureActivity.EXTRA_IMAGE_URL, features));
        }
    }
}
