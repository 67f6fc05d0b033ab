/*
 * Header view holder that the sample header adapter casts to when binding view type 0.
 */
package com.lanlera.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * a sample implementation for RecyclerView.ViewHolder
 */
class SampleHeaderViewHolder extends RecyclerView.ViewHolder {

    protected SampleHeaderViewHolder() {
        super(null);
    }
}
