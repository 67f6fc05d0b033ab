/*
 * A dialog showing a product's name and description. The constructor inflates the layout, binds
 * the views, fills them and shows the dialog at once. The OK text dismisses it.
 */
package com.telmezo.Onlivery_v3.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantProduct;

public class RestaurantProductDetailsDialog extends Dialog{
    @BindView(R.id.textViewItemName)
    TextView textViewItemName;
    @BindView(R.id.textViewOk)
    TextView textViewOk;
    @BindView(R.id.textViewItemDescription)
    TextView textViewItemDescription;

    public RestaurantProductDetailsDialog(@NonNull Context context, RestaurantProduct product) {
        super(context);
        // The dialog is already visible when the constructor returns. The product must be
        // non-null.
        populate(product);
    }

    private void populate(RestaurantProduct product) {
        setContentView(R.layout.dialog_restaurant_product_details);
        // Must follow setContentView, because binding looks up the views inside the inflated
        // layout. Target and source are both this dialog.
        ButterKnife.bind(this, this);

        textViewItemName.setText(product.getProductName());
        textViewItemDescription.setText(product.getDesc());

        textViewOk.setOnClickListener(this::onOkClicked);

        show();
    }

    private void onOkClicked(View v) {
        dismiss();
    }
}
