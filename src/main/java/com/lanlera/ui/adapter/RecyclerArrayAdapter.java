/*
 * Keeps an ordered list of items for a RecyclerView. Each add, remove or clear changes that list
 * and then calls notifyDataSetChanged, so the whole list is rebound. Subclasses build and bind the
 * view holders and read items by position through getItem.
 */
package com.lanlera.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class RecyclerArrayAdapter<M, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final ArrayList<M> items = new ArrayList<>();

    public RecyclerArrayAdapter() {
        // Ids are not stable, so RecyclerView does not use them to keep items matched across
        // changes.
        setHasStableIds(false);
    }

    @SuppressWarnings("unused")
    public void add(M object) {
        items.add(object);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void add(int index, M object) {
        items.add(index, object);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void addAll(Collection<? extends M> collection) {
        // A null collection is ignored and no refresh is sent.
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @SafeVarargs
    public final void addAll(M... items) {
        // The array is wrapped as a list and passed to the collection overload, which adds it and
        // refreshes.
        addAll(Arrays.asList(items));
    }

    @SuppressWarnings("unused")
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void remove(M object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }
}
