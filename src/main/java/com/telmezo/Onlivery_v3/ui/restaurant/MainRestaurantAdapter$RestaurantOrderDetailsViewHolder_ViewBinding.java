/*
 * Looks up the order-details header's five views by id on the holder's item view and assigns them
 * to the holder's fields, then clears those fields on unbind. Each lookup throws if the id is
 * missing or the view has a different type, so the item_restaurant_order_details layout must
 * contain all five.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class MainRestaurantAdapter$RestaurantOrderDetailsViewHolder_ViewBinding implements Unbinder {
    private MainRestaurantAdapter.RestaurantOrderDetailsViewHolder target;

    @UiThread
    public MainRestaurantAdapter$RestaurantOrderDetailsViewHolder_ViewBinding(MainRestaurantAdapter.RestaurantOrderDetailsViewHolder target, View source) {
        this.target = target;

        target.textViewMinimumOrder = Utils.findRequiredViewAsType(source, R.id.textViewMinimumOrder, "field 'textViewMinimumOrder'", TextView.class);
        target.textViewDeliveryFee = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryFee, "field 'textViewDeliveryFee'", TextView.class);
        target.textViewOpeningHours = Utils.findRequiredViewAsType(source, R.id.textViewOpeningHours, "field 'textViewOpeningHours'", TextView.class);
        target.constraintLayoutOfferList = Utils.findRequiredViewAsType(source, R.id.constraintLayoutOfferList, "field 'constraintLayoutOfferList'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be released only once.
        MainRestaurantAdapter.RestaurantOrderDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field references are cleared; the views themselves and any adapter already set
        // on the recycler view are left as they are.
        target.textViewMinimumOrder = null;
        target.textViewDeliveryFee = null;
        target.textViewOpeningHours = null;
        target.constraintLayoutOfferList = null;
        target.recyclerView = null;
    }
}
