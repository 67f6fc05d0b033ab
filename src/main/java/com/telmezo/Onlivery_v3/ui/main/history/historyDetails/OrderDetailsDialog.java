/*
 * A Dialog holding views for an order's item list, a reorder action, a title, the delivery price
 * and the total; OrderDetailsDialog_ViewBinding assigns these fields, and the constructor only
 * passes the context on to Dialog.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;

class OrderDetailsDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewReorder)
    TextView textViewReorder;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewDeliveryPrice)
    TextView textViewDeliveryPrice;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;

    protected OrderDetailsDialog(Context context) {
        super(context);
    }
}
