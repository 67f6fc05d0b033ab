/*
 * Flattens sections into the single position list that RecyclerView expects. getItemCount() sums
 * each section's header plus its rows, and find() turns a position back into a section and row.
 * That pair drives both the view type and the choice of binder, so subclasses supply only counts
 * and bind methods.
 */
package com.lanlera.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter of sections: each section is one header row followed by getItemCount(section) rows.
 * Rows have a single column, so column is always 0.
 */
public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Subclass item types should stay non-negative so they never equal these two values.
     */
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int row, int column);

    public int getItemViewType(int section, int row, int column) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = find(position);
        // Example: sections of 2 and 3 rows give header 0, rows 1-2, header 3 and rows 4-6.
        // find(4) subtracts 3 for section 0, leaving 1, and so returns {1, 0}.
        return place[1] < 0 ? VIEW_TYPE_HEADER : getItemViewType(place[0], place[1], 0);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] place = find(position);
        if (place[1] < 0) {
            onBindHeaderViewHolder(holder, place[0]);
        } else {
            onBindViewHolder(holder, place[0], place[1], 0);
        }
    }

    /**
     * Section and row of an adapter position; row -1 is the section's header.
     */
    private int[] find(int position) {
        // Each lookup rescans from section 0, so its cost grows with the section count.
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getItemCount(section);
            if (position < size) {
                return new int[]{section, position - 1};
            }
            position -= size;
        }
        // Reached for a position at or beyond getItemCount(). The message shows what is left after
        // every section's size is subtracted.
        throw new IndexOutOfBoundsException("No row at position " + position);
    }
}
