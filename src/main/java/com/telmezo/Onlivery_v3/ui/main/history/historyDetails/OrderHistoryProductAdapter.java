/*
 * RecyclerView adapter for the products of a past order. It holds the product list it is given and
 * inflates one row per product. The row's ViewHolder binds quantity, name, the joined extras and
 * the currency-prefixed price.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistoryProduct;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistoryProductExtra;
import com.telmezo.Onlivery_v3.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a past order: quantity, name, chosen extras and price.
 */
class OrderHistoryProductAdapter extends RecyclerView.Adapter<OrderHistoryProductAdapter.ViewHolder> {

    /**
     * Held as given, not copied; getItemCount reads it directly, so whoever changes this list must
     * notify the adapter.
     */
    private final List<OrderHistoryProduct> products;

    OrderHistoryProductAdapter(List<OrderHistoryProduct> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewQuantity;
        private final TextView textViewProductName;
        private final TextView textViewExtras;
        private final TextView textViewPrice;

        ViewHolder(View itemView) {
            super(itemView);
            textViewQuantity = itemView.findViewById(R.id.textViewQuantity);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewExtras = itemView.findViewById(R.id.textViewExtras);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
        }

        void bind(OrderHistoryProduct product) {
            // A quantity of 2 is shown as "2x".
            textViewQuantity.setText(product.getProductQuantity() + "x");
            textViewProductName.setText(product.getProductName());
            // The extras line is hidden when the product has none.
            List<String> extraNames = new ArrayList<>();
            // A null extras list is treated like an empty one, so the extras line is hidden.
            if (product.getExtras() != null)
                for (OrderHistoryProductExtra extra : product.getExtras())
                    extraNames.add(extra.getProductName());
            // Extras named "Cheese" and "Olives" are passed to Utils.join with ", " as separator.
            textViewExtras.setText(Utils.join(extraNames, ", "));
            // Visibility is set on every bind because holders are recycled: a row reused from a
            // product with extras would otherwise stay visible.
            textViewExtras.setVisibility(extraNames.isEmpty() ? View.GONE : View.VISIBLE);
            // The currency label, a space, then the amount as Utils.changeAmountFormatForTextView
            // formats it.
            textViewPrice.setText(textViewPrice.getContext().getString(R.string.common_text_lebanese_currency)
                    + " " + Utils.changeAmountFormatForTextView(product.getPrice(), textViewPrice));
        }
    }
}
