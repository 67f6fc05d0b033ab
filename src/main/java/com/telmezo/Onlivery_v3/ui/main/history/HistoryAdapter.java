/*
 * Shows a user's order history as a RecyclerView list of rows inflated from item_order_history.
 * The adapter owns a list of OrderHistory items: addOrders appends to it, clearOrders empties it,
 * and onBindViewHolder hands each item to its row holder. The holder fills in the row's texts,
 * image and voucher label, chooses a track or reorder style for the status button, and forwards
 * taps on the image and the button to the HistoryAdapterCallback given to the constructor.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistory;
import com.telmezo.Onlivery_v3.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.EWalletHistoryViewHolder> {

    private HistoryAdapterCallback callback;

    /**
     * Starts empty and changes only through addOrders and clearOrders, each followed by a notify
     * call, so RecyclerView stays in step with the list size.
     */
    private List<OrderHistory> orders = new ArrayList<>();

    HistoryAdapter(HistoryAdapterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public EWalletHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EWalletHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EWalletHistoryViewHolder holder, int position) {
        // isLastItem is true only for the final row of a list with more than two items. With three
        // orders, position 2 gives true; with two orders, position 1 gives false.
        holder.bind(orders.get(position), (orders.size() > 2 && position == orders.size() - 1));
    }

    void addOrders(List<OrderHistory> response) {
        // New items go after the existing ones, and the whole list is redrawn, not just the added
        // range.
        orders.addAll(response);
        notifyDataSetChanged();
    }

    void clearOrders() {
        // The size is read before clear(), because it is zero afterwards. With five orders, this
        // reports positions 0 to 4 as removed.
        int size = orders.size();
        orders.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class EWalletHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewRestaurantName) TextView textViewRestaurantName;
        @BindView(R.id.textViewDeliveredToLocation) TextView textViewDeliveredToLocation;
        @BindView(R.id.textViewDate) TextView textViewDate;
        @BindView(R.id.textViewTotal) TextView textViewTotal;
        @BindView(R.id.textViewAppliedVoucher) TextView textViewAppliedVoucher;

        @BindView(R.id.imageViewRestaurantImage) ImageView imageViewRestaurantImage;
        @BindView(R.id.buttonOrderStatus) MaterialButton buttonOrderStatus;
        @BindView(R.id.textViewOrderNumber) TextView textViewOrderNumber;

        EWalletHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(OrderHistory orderHistory, boolean isLastItem) {
            textViewRestaurantName.setText(orderHistory.getRestaurantName());

            // A canTrack of "1" gives the track label with the outline style. Any other value
            // gives the reorder label with the filled style, and a null canTrack throws.
            if(orderHistory.getCanTrack().equals("1")) {
                buttonOrderStatus.setText(R.string.history_button_text_track);
                styleOutlineButton(buttonOrderStatus);
            } else {
                buttonOrderStatus.setText(R.string.history_button_text_reorder);
                stylePrimaryButton(buttonOrderStatus);
            }

            // The order date must match HH:mm - dd/MM/yyyy or parsing throws. It is read and
            // turned into a LocalDateTime in the default time zone, so its fields come through
            // unchanged, then printed again with a two-digit year.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm - dd/MM/yyyy");
            DateTime date = DateTime.parse(orderHistory.getOrderDate(), formatter);
            LocalDateTime historyDateTime = new LocalDateTime(date.getMillis());
            DateTimeFormatter oldFormatter = DateTimeFormat.forPattern("HH:mm - dd/MM/yy");

            textViewDate.setText(oldFormatter.print(historyDateTime));
            textViewTotal.setText(orderHistory.getTotalPrice());
            textViewDeliveredToLocation.setText(orderHistory.getDeliveredTo());

            Glide.with(imageViewRestaurantImage.getContext())
                    .load(orderHistory.getRestaurantImage())
                    .placeholder(R.drawable.ic_no_history)
                    .centerCrop()
                    .into(imageViewRestaurantImage);

            if(orderHistory.getWithVoucher().equals("1")) {
                textViewAppliedVoucher.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the label's space, so rows with and without a voucher
                // have the same layout.
                textViewAppliedVoucher.setVisibility(View.INVISIBLE);
            }

            // Each listener captures this call's orderHistory, and the next bind replaces it, so a
            // tap on a recycled row reports the order the row now shows.
            imageViewRestaurantImage.setOnClickListener(view -> onImageClicked(orderHistory, view));
            buttonOrderStatus.setOnClickListener(view -> onButtonClicked(orderHistory, view));

            textViewOrderNumber.setText("Order N#" + orderHistory.getOrderNumber());
        }

        private void onImageClicked(OrderHistory orderHistory, View view) {
            callback.onHistoryProductClicked(orderHistory);
        }

        /**
         * Both the track and the reorder labels lead here, so either tap calls
         * onTrackOrderClicked.
         */
        private void onButtonClicked(OrderHistory orderHistory, View view) {
            callback.onTrackOrderClicked(orderHistory);
        }

        private void stylePrimaryButton(MaterialButton button) {
            Context ctx = button.getContext();

            button.setTextColor(ContextCompat.getColor(ctx, R.color.white));
            button.setBackgroundTintList(ContextCompat.getColorStateList(ctx, R.color.button_red_color));
            button.setRippleColor(ContextCompat.getColorStateList(ctx, R.color.white));
        }

        /**
         * Only this style sets a stroke: one dp converted to pixels, in the red button colour,
         * over a transparent background.
         */
        private void styleOutlineButton(MaterialButton button) {
            Context ctx = button.getContext();

            button.setStrokeWidth(Utils.dpToPxInt(ctx, 1));
            button.setTextColor(ContextCompat.getColor(ctx, R.color.button_red_color));
            button.setBackgroundTintList(ContextCompat.getColorStateList(ctx, R.color.transparent));
            button.setStrokeColor(ContextCompat.getColorStateList(ctx, R.color.button_red_color));
            button.setRippleColor(ContextCompat.getColorStateList(ctx, R.color.colorAccent));
        }
    }
}
