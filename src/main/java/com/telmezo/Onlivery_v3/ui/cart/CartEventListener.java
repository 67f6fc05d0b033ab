package com.telmezo.Onlivery_v3.ui.cart;

/**
 * Clicks on a cart line. orderIndex is the line's Order index; adapterPosition is its row.
 */
public interface CartEventListener {
    void onItemSelected(int orderIndex);

    void onQuantityChanged(int orderIndex, int adapterPosition);
}
