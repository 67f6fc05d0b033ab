package com.lanlera.ui.adapter;

/**
 * Click listener handed to the template's list adapters.
 */
public interface RecyclerItemClickListener {
}
