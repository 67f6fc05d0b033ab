/*
 * Shows restaurants in a RecyclerView, one card per restaurant, and fills each card from the Realm
 * copy of that restaurant rather than from the list entry itself. Callers fill the list with
 * addItems and empty it with clearItems. The adapter opens a default Realm instance when it is
 * constructed and closes it when detached from its RecyclerView, so binding relies on running
 * between those two points. A tap on a card sends the restaurant id to the hosting MainActivity. A
 * tap on the heart sends the id, the new favourite state and the position to the listener set with
 * setRecyclerItemClickListener, which has to be set before any heart is tapped.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import io.realm.Realm;
import io.realm.RealmList;

public class RestaurantListingAdapter extends RecyclerView.Adapter<RestaurantListingAdapter.RestaurantViewHolder> {
    /**
     * The rows shown. Binding and clicks read only rstId from each entry and re-read the rest from
     * Realm. The field is public, so code that edits it directly must notify the adapter itself.
     */
    public RealmList<Restaurant> mItems = new RealmList<>();
    private RecycleRestaurantListingClickListener clickListener;
    /**
     * Opened when the adapter is constructed and closed in onDetachedFromRecyclerView.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Appends after the existing rows and announces only the new range. For example, 10 rows plus
     * 5 new items notifies 5 insertions starting at position 10.
     */
    public void addItems(RealmList<Restaurant> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The size is read before clearing so that the removal notice covers every old row. An empty
     * list notifies a range of zero.
     */
    public void clearItems() {
        int size = mItems.size();
        mItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setRecyclerItemClickListener(RecycleRestaurantListingClickListener recycleRestaurantListingClickListener) {
        this.clickListener = recycleRestaurantListingClickListener;
    }


    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_restaurant, viewGroup, false);
        return new RestaurantViewHolder(view);
    }

    /**
     * Closes the Realm opened at construction, which the query in onBindViewHolder depends on.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        realm.close();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RestaurantViewHolder holder, int position) {
        // With an empty list nothing is bound, and the holder keeps whatever it last showed.
        if (mItems.size() > 0) {
            // Looks up the stored Restaurant by the entry's rstId, so the card shows Realm's
            // current values. If there is no match or the object is no longer valid, binding stops
            // and the row keeps its old content.
            Restaurant item = realm.where(Restaurant.class).equalTo("rstId", mItems.get(position).getRstId()).findFirst();

            if (item == null || !item.isValid()) return;

            // Concatenating with "" turns a null name or description into the text "null" instead
            // of passing null to setText.
            holder.textViewRestaurantName.setText(item.getRstName() + "");
            holder.textViewRestaurantDescription.setText(item.getRstDesc() + "");
            holder.textViewPrice.setText(item.getAvgPrice());

            // Payment icons show only when the flag is exactly "1". Null or any other value
            // removes them with GONE. imageViewCash is not changed anywhere in this adapter.
            holder.imageViewCard.setVisibility(item.getCcPayment() != null && item.getCcPayment().equals("1") ? View.VISIBLE : View.GONE);
            holder.imageViewWallet.setVisibility(item.geteWallet() != null && item.geteWallet().equals("1") ? View.VISIBLE : View.GONE);
            holder.textViewDeliveryTime.setText(item.getRstDeliveryTime());
            holder.textViewTotalRatings.setText("(" + item.getRstReviews() + ")");
            // An empty ratings string hides the rating block with INVISIBLE, which keeps its space
            // in the row.
            if (!item.getRstRatingsCount().isEmpty()) {
                holder.textViewRating.setText(item.getRstRatingsCount());
                holder.constraintLayoutRating.setVisibility(View.VISIBLE);
            } else holder.constraintLayoutRating.setVisibility(View.INVISIBLE);

            // A null isFav clears the heart background entirely. "1" shows the selected heart, and
            // any other value shows the unselected one. onHeartClicked reads this background back
            // to decide which way to toggle.
            holder.toggleButtonHeart.setBackground((item.getIsFav() == null) ? null : item.getIsFav().equals("1") ?
                    ContextCompat.getDrawable(holder.toggleButtonHeart.getContext(), R.drawable.ic_heart_selected) :
                    ContextCompat.getDrawable(holder.toggleButtonHeart.getContext(), R.drawable.ic_heart_unselected));

            // The spinner is shown on every bind and hidden by either listener callback when the
            // logo load ends, whether it succeeds or fails. Returning false lets Glide update the
            // target as usual.
            holder.progressBarLogo.setVisibility(View.VISIBLE);
            Glide.with(holder.imageViewLogo.getContext()).load(item.getRstLogo() + "")
                    .placeholder(R.drawable.img_restaurant_logo_placeholder)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.progressBarLogo.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBarLogo.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.imageViewLogo);

            // Each bind resets the row to its no-image state, with the placeholder visible and the
            // description in its layout colour. This matters because a recycled holder may still
            // show white text from a previous restaurant's image.
            holder.imageViewPlaceholder.setVisibility(View.VISIBLE);
            holder.textViewRestaurantDescription.setTextColor(holder.defaultDescriptionColors);
            Glide.with(holder.imageViewRestaurant.getContext()).load(item.getRstImg() + "")
                    .centerCrop()
                    .animate(android.R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // When the photo arrives, the description switches to white over it
                            // and the placeholder is hidden. On failure nothing changes, so the
                            // row stays in the reset state.
                            holder.textViewRestaurantDescription.setTextColor(ContextCompat.getColor(holder.textViewRestaurantDescription.getContext(), R.color.white));
                            holder.imageViewPlaceholder.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(holder.imageViewRestaurant);

            // Any status other than exactly "Open" shows the closed overlay and sets the reopen
            // text. getRstStatus must not return null here.
            holder.constraintLayoutOverlay.setVisibility(item.getRstStatus().equals("Open") ? View.GONE : View.VISIBLE);

            if (!item.getRstStatus().equals("Open"))
                holder.textViewReopenAt.setText(holder.textViewReopenAt.getContext().getString(R.string.text_opens_at) + " " + item.getOpenTime());

            // When hasOffers is null, the offers block is hidden.
            holder.constraintLayoutOffers.setVisibility(item.getHasOffers() != null && item.getHasOffers().equals("1") ? View.VISIBLE : View.INVISIBLE);


            if (mItems.size() > 0) {
                // The lambda keeps the position from this bind, and notifyRestaurantSelected reads
                // mItems at that index when the card is tapped.
                holder.cardView.setOnClickListener(v -> notifyRestaurantSelected(position, v));
            }

        }
    }

    /**
     * Casts the view's context to MainActivity, so the cards must be inflated within that
     * activity. It passes only the rstId.
     */
    private void notifyRestaurantSelected(int position, View v) {
        if (mItems.size() > 0) {
            ((MainActivity) v.getContext()).onRestaurantSelected(mItems.get(position).getRstId());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class RestaurantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewCard)
        ImageView imageViewCard;
        @BindView(R.id.imageViewCash)
        ImageView imageViewCash;
        @BindView(R.id.imageViewWallet)
        ImageView imageViewWallet;

        @BindView(R.id.imageViewPlaceholder)
        ImageView imageViewPlaceholder;
        @BindView(R.id.imageViewRestaurant)
        ImageView imageViewRestaurant;

        @BindView(R.id.constraintLayoutRestaurantImage)
        ConstraintLayout constraintLayoutRestaurantImage;
        @BindView(R.id.textViewRestaurantName)
        TextView textViewRestaurantName;
        @BindView(R.id.textViewRestaurantDescription)
        TextView textViewRestaurantDescription;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;
        @BindView(R.id.textViewDeliveryTime)
        TextView textViewDeliveryTime;
        @BindView(R.id.textViewRating)
        TextView textViewRating;
        @BindView(R.id.textViewTotalRatings)
        TextView textViewTotalRatings;
        @BindView(R.id.imageViewLogo)
        ImageView imageViewLogo;
        @BindView(R.id.constraintLayoutRating)
        ConstraintLayout constraintLayoutRating;
        @BindView(R.id.constraintLayoutOffers)
        ConstraintLayout constraintLayoutOffers;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.constraintLayoutOverlay)
        ConstraintLayout constraintLayoutOverlay;
        @BindView(R.id.progressBarLogo)
        ProgressBar progressBarLogo;
        @BindView(R.id.toggleButtonHeart)
        ImageView toggleButtonHeart;
        @BindView(R.id.textViewReopenAt)
        TextView textViewReopenAt;

        @BindView(R.id.cardView)
        CardView cardView;

        /**
         * The description's text colours, captured from the layout before any bind changes them,
         * and used to restore the description on each bind.
         */
        ColorStateList defaultDescriptionColors;


        RestaurantViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before textViewRestaurantDescription and toggleButtonHeart are
            // read, because those fields are null until then.
            ButterKnife.bind(this, itemView);
            defaultDescriptionColors = textViewRestaurantDescription.getTextColors();
            toggleButtonHeart.setOnClickListener(this::onHeartClicked);
        }

        /**
         * Decides the toggle direction by comparing the heart's current background constant state
         * with that of the selected drawable. A match means the restaurant is currently a
         * favourite, so the listener gets false and the heart turns unselected. Otherwise,
         * including when there is no background, it gets true and the heart turns selected. The
         * listener is called before the icon changes, with the position from getAdapterPosition.
         */
        private void onHeartClicked(View view) {
            if (view.getBackground() != null && view.getBackground().getConstantState() == ContextCompat.getDrawable(toggleButtonHeart.getContext(), R.drawable.ic_heart_selected).getConstantState()) {
                clickListener.onToggleHeartClick(mItems.get(getAdapterPosition()).getRstId(), false, getAdapterPosition());
                toggleButtonHeart.setBackground(ContextCompat.getDrawable(toggleButtonHeart.getContext(), R.drawable.ic_heart_unselected));
            } else {
                clickListener.onToggleHeartClick(mItems.get(getAdapterPosition()).getRstId(), true, getAdapterPosition());
                toggleButtonHeart.setBackground(ContextCompat.getDrawable(toggleButtonHeart.getContext(), R.drawable.ic_heart_selected));
            }
        }
    }
}
