package com.lanlera.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * a sample implementation for RecyclerView.ViewHolder
 */
class SampleItemViewHolder extends RecyclerView.ViewHolder {


    /**
     * Cast target for view type 1 in HeaderRecycleViewAdapterSample's header binding.
     */
    protected SampleItemViewHolder() {
        super(null);
    }
}
