/*
 * Shows the cart's orders in a RecyclerView, one expandable row each, with name, quantity, line
 * price and extra price. Edit and delete taps go to a CartEventListener with the order's own index
 * rather than its list position; delete also passes the position. Every row's ExpansionLayout
 * joins one collection that keeps at most one row open. Items are swapped as a whole through
 * replaceItems. setListener must be called before any tap, since the holder calls listener
 * directly.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderListingAdapter extends RecyclerView.Adapter<OrderListingAdapter.ViewHolder> {
    /**
     * Replaced by reference in replaceItems, so the list a caller passes in becomes the adapter's
     * backing list.
     */
    public List<Order> mItems = new ArrayList<>();
    CartEventListener listener;

    /**
     * Shared by all holders; openOnlyOne(true) in the constructor collapses the other rows when
     * one opens.
     */
    private final ExpansionLayoutCollection expansionCollection = new ExpansionLayoutCollection();

    OrderListingAdapter() {
        // Stable ids come from getItemId, which parses each order's id as a long, so every id must
        // be numeric and unique within the list.
        this.setHasStableIds(true);
        expansionCollection.openOnlyOne(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewItemName)
        TextView textViewItemName;
        @BindView(R.id.textViewItemPrice)
        TextView textViewItemPrice;
        @BindView(R.id.textViewItemExtraPrice)
        TextView textViewItemExtraPrice;
        @BindView(R.id.textViewItemExtra)
        TextView textViewItemExtra;
        @BindView(R.id.relativeLayoutEdit)
        RelativeLayout relativeLayoutEdit;
        @BindView(R.id.relativeLayoutDelete)
        RelativeLayout relativeLayoutDelete;
        @BindView(R.id.textViewItemCount)
        TextView textViewItemCount;
        @BindView(R.id.textViewCustomise)
        TextView textViewCustomise;
        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            relativeLayoutEdit.setOnClickListener(this::onEditClicked);

            relativeLayoutDelete.setOnClickListener(this::onDeleteClicked);

            addExpansionLayout(expansionLayout);
        }

        /**
         * getAdapterPosition returns -1 while the row has no adapter position, such as during
         * removal, and taps are ignored then. After an edit tap the row collapses.
         */
        private void onEditClicked(View view) {
            if (getAdapterPosition() > -1) {
                listener.onItemSelected(mItems.get(getAdapterPosition()).getIndex());
                expansionLayout.collapse(true);
            }
        }

        /**
         * Passes both the order's index and its current adapter position to the listener.
         */
        private void onDeleteClicked(View view) {
            if (getAdapterPosition() > -1) {
                listener.onQuantityChanged(mItems.get(getAdapterPosition()).getIndex(), getAdapterPosition());
            }
        }
    }

    void setListener(CartEventListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the current list in place and reports the old size as removed. Because mItems may be
     * the list handed to replaceItems, that caller's list is emptied too.
     */
    public void clearItems() {
        int size = mItems.size();
        mItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * The old list is cleared and reported first, then the new one is adopted. For example, 3 old
     * and 2 new items give a removal of 0..3 and an insertion of 0..2.
     */
    void replaceItems(List<Order> orders) {
        clearItems();
        mItems = orders;
        notifyItemRangeInserted(0, orders.size());
    }

    @Override
    public long getItemId(int position) {
        return Long.parseLong(mItems.get(position).getId());
    }

    private void addExpansionLayout(ExpansionLayout expansionLayout) {
        expansionCollection.add(expansionLayout);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_row, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = mItems.get(position);

        holder.textViewItemName.setText(order.getName());
        holder.textViewItemPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(order.getPrice()) * Integer.parseInt(order.getQuantity())));
        holder.textViewItemCount.setText(order.getQuantity());
        // The customise label is visible only when getIsCustomize equals "1"; otherwise it takes
        // no space.
        holder.textViewCustomise.setVisibility(order.getIsCustomize().equals("1") ? View.VISIBLE : View.GONE);
        //Check extra price
        if (!order.getExtraPrice().isEmpty()) {
            if (!order.getExtraPrice().equals("0")) {
                holder.textViewItemExtraPrice.setVisibility(View.VISIBLE);
                holder.textViewItemExtra.setVisibility(View.VISIBLE);

                int extraPriceTotal = Integer.parseInt(order.getExtraPrice()) * Integer.parseInt(order.getQuantity());
                holder.textViewItemExtraPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(extraPriceTotal));
            } else {
                holder.textViewItemExtraPrice.setVisibility(View.INVISIBLE);
                holder.textViewItemExtra.setVisibility(View.INVISIBLE);

                int extraPriceTotal = Integer.parseInt(order.getExtraPrice()) * Integer.parseInt(order.getQuantity());
                holder.textViewItemExtraPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(extraPriceTotal));
            }
        } else {
            holder.textViewItemExtraPrice.setVisibility(View.INVISIBLE);
            holder.textViewItemExtra.setVisibility(View.INVISIBLE);
            holder.textViewItemExtraPrice.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
