/*
 * Hosts the online payment screen. On creation it puts an OnlinePaymentFragment, built from the
 * intent's extras, into relativeRoot and titles the toolbar "Payment". The layout comes from
 * onAssignLayout. The toolbar must already be bound when setTitle runs, which happens after
 * super.onCreate.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment;
import com.google.android.gms.R;

public class OnlinePaymentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // String extras prefixed with "" + become the text "null" when absent instead of null, and
        // "2" is a fixed argument. commitAllowingStateLoss lets the commit go ahead even after
        // state is saved, but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(com.telmezo.Onlivery_v3.R.anim.activity_open_translate, com.telmezo.Onlivery_v3.R.anim.activity_close_scale)
                .replace(com.telmezo.Onlivery_v3.R.id.relativeRoot, OnlinePaymentFragment.newInstance(getIntent().getExtras().getString("AMOUNT"), "2",
                        getIntent().getExtras().getString("RESTAURANT_ID"), getIntent().getExtras().getString("ORDER_ID"),
                        "" + getIntent().getExtras().getString("SHARE_META_DATA"),
                        "" + getIntent().getExtras().getString("DELIVERY_TIME"), getIntent().getBooleanExtra("IS_WORLD_CUP_ACTIVE", false),
                        "" + getIntent().getExtras().getString("RESTAURANT"),
                        getIntent().getExtras().getString("IS_OFFER_CLAIMED"), getIntent().getExtras().getInt("TIMEOUT")),
                        OnlinePaymentFragment.class.getSimpleName())
                .commitAllowingStateLoss();

        toolbar.setTitle("Payment");


    }

    @Override
    public int onAssignLayout() {
        return com.telmezo.Onlivery_v3.R.layout.activity_online_payment;
    }
}
