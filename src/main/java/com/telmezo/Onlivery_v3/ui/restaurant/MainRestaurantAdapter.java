/*
 * Extends the product list adapter with a header row at position 0 that shows the restaurant's
 * minimum order, delivery fee, opening hours and a horizontal strip of offers. updateDataSet
 * inserts a blank category so that position 0 exists, and getItemViewType reports the header type
 * for that position. onCreateViewHolder and onBindViewHolder then route that row to
 * RestaurantOrderDetailsViewHolder instead of the parent. The header reads its values from fields
 * on the adapter, so setOrderDetails and setOffers store new state and then request a rebind of
 * position 0.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantCategory;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantOffer;
import com.telmezo.Onlivery_v3.ui.restaurant.offers.RestaurantOffersAdapter;
import com.telmezo.Onlivery_v3.util.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class MainRestaurantAdapter extends RestaurantProductsAdapter {

    private String minimumOrder, deliveryFee, openingHours;
    /**
     * One offers adapter serves the whole adapter and is handed to whichever header holder gets
     * bound, so setOffers updates the strip without replacing it.
     */
    private RestaurantOffersAdapter offersAdapter = new RestaurantOffersAdapter();
    private boolean restaurantOpen;
    private final TooltipListener tooltipListener;

    MainRestaurantAdapter(boolean restaurantOpen, TooltipListener tooltipListener) {
        this.restaurantOpen = restaurantOpen;
        this.tooltipListener = tooltipListener;
    }

    // A placeholder at position 0 is shown as the order details header.
    @Override
    public void updateDataSet(@Nullable List<RestaurantCategory> items) {
        // The placeholder goes into the caller's own list, so that list grows by one and every
        // real category sits one index higher; with a null list nothing is inserted.
        if (items != null)
            items.add(0, new RestaurantCategory());
        super.updateDataSet(items);
    }

    /**
     * Must not match any view type the parent returns, or that row would be inflated as a header.
     */
    private final int orderDetailsViewType = 3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == orderDetailsViewType)
            return new RestaurantOrderDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_order_details, parent, false), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders rewrite their text and toggle the offer strip here.
        if (!(holder instanceof RestaurantOrderDetailsViewHolder))
            super.onBindViewHolder(holder, position);
        else {
            ((RestaurantOrderDetailsViewHolder) holder).bindDetails();
            ((RestaurantOrderDetailsViewHolder) holder).updateOffersVisibility();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (!(holder instanceof RestaurantOrderDetailsViewHolder))
            super.onBindViewHolder(holder, position, payloads);
        else {
            ((RestaurantOrderDetailsViewHolder) holder).bindDetails();
            ((RestaurantOrderDetailsViewHolder) holder).updateOffersVisibility();
        }
    }

    void setOrderDetails(String minimumOrder, String deliveryFee, String openingHours) {
        this.minimumOrder = minimumOrder;
        this.deliveryFee = deliveryFee;
        this.openingHours = openingHours;
        // notifyItemChanged(0) makes the adapter rebind the header, which reads these fields; this
        // relies on position 0 holding the placeholder.
        notifyItemChanged(0);
    }

    void setOffers(List<RestaurantOffer> offers) {
        offersAdapter.clearItems();
        offersAdapter.addItems(offers);
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        return position == 0 ? orderDetailsViewType : super.getItemViewType(position);
    }

    class RestaurantOrderDetailsViewHolder extends FlexibleViewHolder {
        @BindView(R.id.textViewMinimumOrder)
        TextView textViewMinimumOrder;
        @BindView(R.id.textViewDeliveryFee)
        TextView textViewDeliveryFee;
        @BindView(R.id.textViewOpeningHours)
        TextView textViewOpeningHours;
        @BindView(R.id.constraintLayoutOfferList)
        ConstraintLayout constraintLayoutOfferList;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        RestaurantOrderDetailsViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
            // Fills the texts at creation too, so a header shown before setOrderDetails displays
            // whatever the fields hold at that time.
            bindDetails();
        }

        @SuppressLint("SetTextI18n")
        void bindDetails() {
            // Both amounts get the currency string and a space in front, with the number formatted
            // by Utils for the given TextView.
            textViewMinimumOrder.setText(textViewDeliveryFee.getContext().getString(R.string.common_text_lebanese_currency) + " " + Utils.changeAmountFormatForTextView(minimumOrder, textViewMinimumOrder));
            textViewDeliveryFee.setText(textViewDeliveryFee.getContext().getString(R.string.common_text_lebanese_currency) + " " + Utils.changeAmountFormatForTextView(deliveryFee, textViewDeliveryFee));
            textViewOpeningHours.setText(openingHours);

            // The layout manager and the offers adapter are set again on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(offersAdapter);
        }

        void updateOffersVisibility() {
            // With zero offers the strip is removed from the layout, not just made invisible.
            constraintLayoutOfferList.setVisibility(offersAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isRestaurantOpen() {
        return restaurantOpen;
    }

    public void showToolTip(View view) {
        // Does nothing when the adapter was built with a null listener.
        if (tooltipListener != null) {
            tooltipListener.showToolTip(view);
        }
    }

    public interface TooltipListener {
        void showToolTip(View view);
    }
}
