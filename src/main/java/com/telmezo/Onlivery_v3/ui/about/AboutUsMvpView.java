/*
 * Extends the base MVP view with the callback the About presenter uses to put the about text on
 * screen.
 */
package com.telmezo.Onlivery_v3.ui.about;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface AboutUsMvpView extends BaseMvpView {

    void displayAboutText(String aboutUsText);
}
