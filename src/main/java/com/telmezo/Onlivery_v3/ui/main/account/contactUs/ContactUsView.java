/*
 * Extends the base MVP view with one callback the presenter uses to show a ContactData record.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import com.telmezo.Onlivery_v3.data.model.contactUs.ContactData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface ContactUsView extends BaseMvpView {
    void displayContactUsData(ContactData contactData);
}
