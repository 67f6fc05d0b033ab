/*
 * Callbacks from customization rows when an extra or ingredient is toggled, keyed by its id.
 */
package com.telmezo.Onlivery_v3.ui.product;

public interface RecycleProductCustomizationClickListener {

    void onExtraClick(String id, String price, boolean isChecked);

    void onIngredientClick(String id, String name, boolean isChecked);

    void updateExtraFields(String id, String name, boolean add);
}
