/*
 * Contract for the main screen: toggling an updates badge and showing or hiding order totals.
 */
package com.telmezo.Onlivery_v3.ui.main;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

public interface MainView extends BaseMvpView {

    void showUpdatesBadge(boolean b);

    void showOrderDetails(int totalPrice, boolean hideViewCart, int orderCount );


    void hideOrderDetails();
}
