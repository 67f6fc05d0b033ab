/*
 * Lets UpdatesAdapter report taps on a row or its image, with the tapped Update, to its owner.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import android.view.View;

import com.telmezo.Onlivery_v3.data.model.updates.Update;

public interface UpdatesAdapterCallback {

    void onUpdateItemClicked(Update update);
    void onImageClicked(View view, int position, Update update);

}
