/*
 * Fills the nine view fields of an OrderListingAdapter.ViewHolder from its row view and clears
 * them again. Each lookup uses findRequiredViewAsType, which fails when an id is missing from the
 * layout or has another view type. Its error message names the field given here. unbind nulls the
 * target first, so calling it twice throws IllegalStateException.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class OrderListingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderListingAdapter.ViewHolder target;

    /**
     * Reached from ViewHolder's constructor through ButterKnife.bind(this, view), so every field
     * is set before the constructor attaches the click listeners and registers expansionLayout.
     */
    @UiThread
    public OrderListingAdapter$ViewHolder_ViewBinding(OrderListingAdapter.ViewHolder target, View source) {
        this.target = target;
        target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
        target.relativeLayoutEdit = Utils.findRequiredViewAsType(source, R.id.relativeLayoutEdit, "field 'relativeLayoutEdit'", RelativeLayout.class);
        target.relativeLayoutDelete = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDelete, "field 'relativeLayoutDelete'", RelativeLayout.class);
        target.textViewItemName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
        target.textViewItemPrice = Utils.findRequiredViewAsType(source, R.id.textViewItemPrice, "field 'textViewItemPrice'", TextView.class);
        target.textViewItemExtraPrice = Utils.findRequiredViewAsType(source, R.id.textViewItemExtraPrice, "field 'textViewItemExtraPrice'", TextView.class);
        target.textViewItemExtra = Utils.findRequiredViewAsType(source, R.id.textViewItemExtra, "field 'textViewItemExtra'", TextView.class);
        target.textViewItemCount = Utils.findRequiredViewAsType(source, R.id.textViewItemCount, "field 'textViewItemCount'", TextView.class);
        target.textViewCustomise = Utils.findRequiredViewAsType(source, R.id.textViewCustomise, "field 'textViewCustomise'", TextView.class);
    }

    /**
     * Nulls every field so the holder no longer holds references to the row's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderListingAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.expansionLayout = null;
        target.relativeLayoutEdit = null;
        target.relativeLayoutDelete = null;
        target.textViewItemName = null;
        target.textViewItemPrice = null;
        target.textViewItemExtraPrice = null;
        target.textViewItemExtra = null;
        target.textViewItemCount = null;
        target.textViewCustomise = null;
    }
}
