/*
 * Realm-stored contact details parsed from JSON: display text, an email address and a list of
 * phone numbers wrapped as RealmString entries.
 */
package com.telmezo.Onlivery_v3.data.model.contactUs;

import com.telmezo.Onlivery_v3.data.model.RealmString;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactData extends RealmObject {

    /**
     * Nothing maps this from JSON or sets it here, so unless other code sets it, it stays 0 and
     * saved copies share that one key.
     */
    @PrimaryKey
    private int id;
    @SerializedName("contactus_text")
    @Expose
    private String contactText;
    @SerializedName("contactus_email")
    @Expose
    private String contactEmail;
    @SerializedName("contactus_numbers")
    @Expose
    private RealmList<RealmString> contactNumbers;

    public RealmList<RealmString> getContactNumbers() {
        return contactNumbers;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactText() {
        return contactText;
    }
}
