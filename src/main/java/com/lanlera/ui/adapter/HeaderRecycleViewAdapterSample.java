package com.lanlera.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample adapter with a fixed layout of 20 sections of 4 items each, whatever the items list
 * holds.
 */
public class HeaderRecycleViewAdapterSample extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

    public void setRecyclerItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private RecyclerItemClickListener itemClickListener;

    private List<Object> items;

    public HeaderRecycleViewAdapterSample(List<Object> items) {
        super();
        // The caller's list is kept by reference, so later changes made through it bypass any
        // refresh.
        this.items = items;
    }
    /* adds additional items to the adapter */

    public void swapItems(List<Object> items) {
        // Null is ignored and no refresh is sent.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
    /* replaces the existing items with the given ones */

    public void addNewItems(ArrayList<Object> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSectionCount() {
        return 20;
    }

    @Override
    public int getItemCount(int section) {
        return 4;
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {

        // The cast must match the holder that onCreateViewHolder makes for that view type.
        switch (holder.getItemViewType()) {
            case 0: //view type for title row: change this value to view type label in header layout recycle list
                SampleHeaderViewHolder titleViewHolder = (SampleHeaderViewHolder) holder;
                break;
            case 1: //view type for item row: change this value to view type label in header layout recycle list
                SampleItemViewHolder itemViewHolder = (SampleItemViewHolder) holder;
                break;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int row, int column) {
    }

    @Override
    public int getItemViewType(int section, int row, int column) {

        // Row 1 of every section reports view type 0; other rows keep the parent's type.
        if (row == 1) {
            return 0;
        } else {
            return super.getItemViewType(section, row, column);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                return null;// return holders here ..
        }

        return null;
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
