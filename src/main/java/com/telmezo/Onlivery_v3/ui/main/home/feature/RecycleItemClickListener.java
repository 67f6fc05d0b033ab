/*
 * Callback for a tap on a feature's offer button.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

public interface RecycleItemClickListener {
    void onOfferClicked(String id, String offerType,String relativeId);
}
