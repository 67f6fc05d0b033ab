/*
 * Shows size, drink or addon models in a spinner. The base adapter inflates each row, then setName
 * overwrites its text with the item's product name, in both the closed spinner and its drop-down.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.data.model.productCustomization.Addons;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Drinks;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Size;

import java.util.List;

/**
 * Spinner rows for sizes, drinks or addons, each shown by its name. The activity puts its hint
 * entry at position 0.
 */
public class SpinnerAdapter extends ArrayAdapter<Object> {

    public SpinnerAdapter(Context context, int resource, List<?> items) {
        // Given no list, the base adapter makes its own, which addAll fills here, so later changes
        // to items are not seen.
        super(context, resource);
        addAll(items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    private View setName(View view, int position) {
        Object item = getItem(position);
        String name;
        if (item instanceof Size) {
            name = ((Size) item).getPrdName();
        } else if (item instanceof Drinks) {
            name = ((Drinks) item).getPrdName();
        } else {
            // Any item that is neither a Size nor a Drinks must be an Addons, and this includes
            // the hint entry; otherwise the cast throws.
            name = ((Addons) item).getPrdName();
        }
        ((TextView) view).setText(name);
        return view;
    }
}
