/*
 * A radio-button dialog that picks one of the user's addresses. The constructor shows it at once
 * in the loading state. The caller then supplies the addresses with setUpLocations and ends
 * loading with setLoading(false). OK passes the checked Address to the listener and leaves the
 * dialog open.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.address.Address;

import io.realm.RealmList;

/**
 * Lets the user pick the delivery address of a reorder. It shows itself on construction, loading
 * until the addresses arrive; OK reports the checked address and leaves dismissal to the caller.
 */
public class SelectAddressDialog extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(Address address);
    }

    private final RadioGroup radioGroupAddresses;
    private final ProgressBar progressBar;
    private final TextView textViewOk;
    /**
     * Null until setUpLocations runs; until then OK reports nothing.
     */
    private RealmList<Address> addresses;

    public SelectAddressDialog(@NonNull Context context, OnAddressSelectedListener listener) {
        super(context);
        setContentView(R.layout.dialog_select_address);
        radioGroupAddresses = findViewById(R.id.radioGroupAddresses);
        progressBar = findViewById(R.id.progressBar);
        textViewOk = findViewById(R.id.textViewOk);
        // The listener is only captured by this lambda, not kept as a field.
        textViewOk.setOnClickListener(view -> onOkClicked(listener));
        findViewById(R.id.textViewCancel).setOnClickListener(view -> dismiss());
        setLoading(true);
        show();
    }

    private void onOkClicked(OnAddressSelectedListener listener) {
        int checkedId = radioGroupAddresses.getCheckedRadioButtonId();
        // Row ids equal list indexes, and getCheckedRadioButtonId() returns -1 when nothing is
        // checked, so the range test covers both cases.
        if (addresses != null && checkedId >= 0 && checkedId < addresses.size())
            listener.onAddressSelected(addresses.get(checkedId));
    }

    /**
     * One row per address, its id being its index in the list; the address with
     * selectedAddressId starts checked.
     */
    public void setUpLocations(RealmList<Address> addresses, String selectedAddressId) {
        this.addresses = addresses;
        // Clearing first lets a second call replace the rows instead of appending to them.
        radioGroupAddresses.removeAllViews();
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            RadioButton radioButton = new RadioButton(getContext());
            // Ids run 0 to size-1; the third address gets id 2, which onOkClicked maps back with
            // addresses.get.
            radioButton.setId(i);
            // A tag "Home" with name "Main St" gives "Home - Main St"; an empty tag shows the name
            // alone.
            radioButton.setText(TextUtils.isEmpty(address.getAddressTag()) ? address.getAddressName()
                    : address.getAddressTag() + " - " + address.getAddressName());
            radioGroupAddresses.addView(radioButton);
            // equals is called on selectedAddressId, so it must not be null.
            if (selectedAddressId.equals(address.getAddressId()))
                radioGroupAddresses.check(i);
        }
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // OK stays disabled while loading, so it cannot fire before the rows exist.
        textViewOk.setEnabled(!loading);
    }
}
