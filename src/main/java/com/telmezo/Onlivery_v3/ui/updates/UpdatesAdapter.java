/*
 * Holds the update list for the RecyclerView and turns each Update into a row with a title, a
 * description and an image loaded by Glide. The list changes only through addItems, which appends,
 * and clearItems, which empties it. Taps on a row or on its image are passed, with the row's
 * Update, to the UpdatesAdapterCallback given at construction.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.updates.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared without a holder type, so onBindViewHolder must cast; every holder comes from
 * onCreateViewHolder and so is an UpdateViewHolder.
 */
class UpdatesAdapter extends RecyclerView.Adapter {

    private List<Update> items = new ArrayList<>();
    private UpdatesAdapterCallback callback;

    UpdatesAdapter(UpdatesAdapterCallback callback) {
        this.callback = callback;
    }


    @NonNull
    @Override
    public UpdateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // using the parent's layout parameters.
        return new UpdateViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_update, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpdateViewHolder updateViewHolder = ((UpdateViewHolder) holder);
        Update update = items.get(position);
        updateViewHolder.bind(update);

    }

    void addItems(List<Update> items) {
        this.items.addAll(items);
        // Appended rows are not notified individually, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    void clearItems() {
        // The size must be read before clear(). For 7 items this notifies removal of positions 0
        // to 6; read afterwards it would notify none.
        final int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class UpdateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        @BindView(R.id.textViewDescription)
        TextView textViewDescription;

        @BindView(R.id.imageView)
        ImageView imageView;

        /**
         * Set in bind, so it is null until the holder is first bound, and the click handlers
         * ignore taps until then.
         */
        private Update update;

        UpdateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the image go to its own listener from the @OnClick binding, not to this one.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (this.update != null) {
                callback.onUpdateItemClicked(update);
            }
        }

        @OnClick(R.id.imageView)
        void onImageClicked(View view) {
            if (this.update != null) {
                // The position may be RecyclerView.NO_POSITION (-1) while the adapter's data is
                // changing; UpdatesActivity does not use it.
                callback.onImageClicked(view, getAdapterPosition(), update);
            }
        }

        void bind(Update update) {
            this.update = update;
            textViewTitle.setText(update.getTitle());
            textViewDescription.setText(update.getDesc());
            // The placeholder shows while the image loads and centerCrop fills the view. On a
            // recycled holder, this request replaces the one the view had before.
            Glide.with(imageView.getContext())
                    .load(update.getImg())
                    .placeholder(R.drawable.img_restaurant_logo_placeholder)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
