/*
 * Lets the user label and describe a delivery address shown inside AddressActivity, then sends it
 * through AddressPresenter either as an update of a known address or as a new address after a zone
 * lookup. newInstance packs the address data into the fragment arguments. onViewCreated then
 * changes the host activity's views, wires the Home/Work/Other toggles so only one stays checked,
 * may fill the address line from the coordinates, and restores the saved fields. Done validates
 * the form; with no zone id it asks the presenter for zones by coordinates. The presenter answers
 * through showZonesSelection, whose confirm button saves the address, or through showEmpty,
 * showError or proceedToMainPage.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.zone.Zone;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.ui.base.BaseFragment;
import com.lanlera.ui.base.MvpBaseView;
import com.lanlera.util.DialogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddressModificationFragment extends BaseMvpFragment<AddressPresenter> implements AddressView, BaseFragment.OnFragmentInteractionListener {

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.buttonHome)
    ToggleButton buttonHome;

    @BindView(R.id.buttonWork)
    ToggleButton buttonWork;

    @BindView(R.id.buttonOther)
    ToggleButton buttonOther;

    @BindView(R.id.editTextTag)
    EditText editTextTag;

    @BindView(R.id.editTextInstructions)
    EditText editTextAddressInstructions;
    @BindView(R.id.textInputLayoutTag)
    TextInputLayout textInputLayoutTag;
    @BindView(R.id.textInputAddressTitle)
    TextInputLayout textInputAddressTitle;
    @BindView(R.id.buttonDone)
    Button buttonDone;

    /**
     * Created anew on each showProgress(true) and dismissed by showProgress(false).
     */
    private ProgressDialog progressDialog;

    /**
     * Bundle keys shared by newInstance and every getArguments() read; all values are stored as
     * strings, including the coordinates and ids.
     */
    private static String latitudeKey = "STRING_LAT";
    private static String longitudeKey = "STRING_LNG";
    private static String addressIdKey = "STRING_ADDRESS_ID";
    private static String addressNameKey = "STRING_ADDRESS_NAME";
    private static String addressTagKey = "STRING_ADDRESS_TAG";
    private static String instructionsKey = "STRING_ADDRESS_INSTRUCTIONS";
    private static String cityIdKey = "STRING_CITY_ID";
    private static String zoneIdKey = "STRING_ZONE_ID";


    /**
     * A null zoneId marks a new address: Done then looks zones up by coordinates instead of
     * updating, and the host's address field stays clickable.
     */
    public static AddressModificationFragment newInstance(String addressId, String cityId, String zoneId, String instructions, String addressName, String addressTag, String lat, String lng) {
        Bundle args = new Bundle();
        args.putString(addressIdKey, addressId);
        args.putString(addressNameKey, addressName);
        args.putString(instructionsKey, instructions);
        args.putString(addressTagKey, addressTag);
        args.putString(cityIdKey, cityId);
        args.putString(zoneIdKey, zoneId);
        args.putString(latitudeKey, lat);
        args.putString(longitudeKey, lng);
        AddressModificationFragment fragment = new AddressModificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.buttonDone)
    public void onButtonDoneClicked() {
        // Nothing is sent unless validateForm passes; its errors stay displayed on the input
        // layouts.
        if (validateForm()) {
            // The tag sent is the Other text when Other is checked, else the Work label when Work
            // is checked, else the Home label. The new-address path sends the address name from
            // the arguments, while the update path reads the host's address field, which geocoding
            // or typing may have changed.
            if (getArguments().getString(zoneIdKey) == null)
                getPresenter().fetchZoneByGps(getArguments().getString(latitudeKey),
                        getArguments().getString(longitudeKey),
                        editTextAddressInstructions.getText().toString(),
                        getArguments().getString(addressNameKey),
                        buttonOther.isChecked() ? editTextTag.getText().toString() :
                                (buttonWork.isChecked() ? getString(R.string.btn_work) : getString(R.string.btn_home)));
            else
                getPresenter().updateAddress2(getArguments().getString(addressIdKey),
                        getArguments().getString(cityIdKey),
                        getArguments().getString(zoneIdKey),
                        editTextAddressInstructions.getText().toString(),
                        ((AddressActivity) getActivity()).editViewAddress.getText().toString(),
                        buttonOther.isChecked() ? editTextTag.getText().toString() :
                                (buttonWork.isChecked() ? getString(R.string.btn_work) : getString(R.string.btn_home)),
                        getArguments().getString(latitudeKey),
                        getArguments().getString(longitudeKey));
        }
    }

    /**
     * A ToggleButton flips its own state before this runs, so forcing it back to checked keeps a
     * tag selected; clicking the active tag again cannot clear it. Home and Work hide the custom
     * tag input.
     */
    @OnClick(R.id.buttonHome)
    public void onButtonHomeTagClicked() {
        buttonHome.setChecked(true);
        buttonWork.setChecked(false);
        buttonOther.setChecked(false);
        textInputLayoutTag.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.buttonWork)
    public void onButtonWorkTagClicked() {
        buttonHome.setChecked(false);
        buttonWork.setChecked(true);
        buttonOther.setChecked(false);
        textInputLayoutTag.setVisibility(View.INVISIBLE);
    }

    /**
     * Other is the only tag that shows the free-text tag input, which validateForm then requires.
     */
    @OnClick(R.id.buttonOther)
    public void onButtonOtherTagClicked() {
        buttonHome.setChecked(false);
        buttonWork.setChecked(false);
        buttonOther.setChecked(true);
        textInputLayoutTag.setVisibility(View.VISIBLE);
    }

    /**
     * Passes this fragment to the host activity's component to inject the presenter; the host must
     * be a BaseActivity.
     */
    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater localInflater) {
        // Inflates the layout with AppTheme applied, whatever the activity's own theme is.
        return localInflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an AddressActivity. Its back arrow is shown, and its confirm,
        // detect-location, saved label and progress views are hidden while this form is open.
        editTextAddressInstructions.setHint(getResources().getString(R.string.text_special_instructions));

        ((AddressActivity) getActivity()).imageViewBack.setVisibility(View.VISIBLE);
        ((AddressActivity) getActivity()).buttonConfirm.setVisibility(View.GONE);
        ((AddressActivity) getActivity()).buttonDetectLocation.setVisibility(View.GONE);
        ((AddressActivity) getActivity()).textViewSaved.setVisibility(View.GONE);
        ((AddressActivity) getActivity()).progressBar.setVisibility(View.GONE);
        ((AddressActivity) getActivity()).editViewAddress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pin_search), null, null, null);

        // Listeners are attached before populateFields, so checking the saved tag there also
        // unchecks the other two.
        setupTagListeners();
        // Reverse geocoding is skipped when the latitude is missing or exactly "0.0". Otherwise
        // both coordinates are parsed as doubles, so a non-numeric value throws
        // NumberFormatException.
        if (getArguments().getString(latitudeKey) != null && !getArguments().getString(latitudeKey).equals("0.0")) {
            reverseGeocode(Double.parseDouble(getArguments().getString(latitudeKey)),
                    Double.parseDouble(getArguments().getString(longitudeKey)));
        }
        // Runs after geocoding, so a non-empty saved address name overwrites the geocoded line.
        populateFields();
    }

    private void setupTagListeners(){
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
            onTagCheckedChanged(buttonView, isChecked);
        };
        buttonHome.setOnCheckedChangeListener(checkedChangeListener);
        buttonWork.setOnCheckedChangeListener(checkedChangeListener);
        buttonOther.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Keeps at most one tag checked whenever any becomes checked, including through setChecked
     * calls in code; unchecking does nothing. The nested setChecked(false) calls re-enter here
     * with isChecked false and stop at once.
     */
    private void onTagCheckedChanged(CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            if (buttonView == buttonHome) {
                buttonOther.setChecked(false);
                buttonWork.setChecked(false);
            }
            if (buttonView == buttonWork) {
                buttonHome.setChecked(false);
                buttonOther.setChecked(false);
            }
            if (buttonView == buttonOther) {
                buttonHome.setChecked(false);
                buttonWork.setChecked(false);
            }
        }
    }

    /**
     * Looks up one address for the coordinates on the calling thread. If one is found, its first
     * line goes into the host's address field, and TYPE_NULL input stops the keyboard from editing
     * it. An empty result leaves the field unchanged, and an IOException is only printed.
     */
    private void reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if(addresses.size() > 0){
                ((AddressActivity) getActivity()).editViewAddress.setText(addresses.get(0).getAddressLine(0));
                ((AddressActivity) getActivity()).editViewAddress.setInputType(InputType.TYPE_NULL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void populateFields() {
        // Missing instructions become an empty string rather than null.
        editTextAddressInstructions.setText(getArguments().getString(instructionsKey, ""));

        if (getActivity() != null && !TextUtils.isEmpty(getArguments().getString(addressNameKey))) {
            ((AddressActivity) getActivity()).editViewAddress.setText("" + getArguments().getString(addressNameKey));
        }

        // Existing addresses, which have a zone id, cannot be tapped to pick a new location; new
        // ones can.
        if (getArguments().getString(zoneIdKey) == null) {
            ((AddressActivity) getActivity()).editViewAddress.setClickable(true);
        } else {
            ((AddressActivity) getActivity()).editViewAddress.setClickable(false);
        }

        // Tags are compared with the localized Home and Work labels, the same strings Done sends.
        // Any other value, including null, selects Other and shows the tag in the custom input.
        if (getArguments().getString(addressTagKey) != null && getArguments().getString(addressTagKey).equals(getResources().getString(R.string.btn_home))) {
            buttonHome.setChecked(true);
            editTextTag.setText("");
        } else if (getArguments().getString(addressTagKey) != null && getArguments().getString(addressTagKey).equals(getResources().getString(R.string.btn_work))) {
            buttonWork.setChecked(true);
            editTextTag.setText("");
        } else {
            buttonOther.setChecked(true);
            textInputLayoutTag.setVisibility(View.VISIBLE);
            editTextTag.setText(getArguments().getString(addressTagKey));
        }
    }

    @Override
    public void showProgress(boolean active) {
        // Each activation shows a new non-cancelable, indeterminate wait dialog; deactivation
        // dismisses only the most recent one, and only if it is showing.
        if (active) {
            progressDialog = DialogHelper.INSTANCE.getWaitDialog(getActivity(), getString(R.string.msg_please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Shows the error in a snackbar over the activity content, offset by the bottom margin
     * dimension; its action reloads the user's addresses through the presenter.
     */
    @Override
    public void showError(String error) {
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), error, view -> {
            retryApiCalls(view);
        }, null, getResources().getDimension(R.dimen.bottom_margin), 0);
    }

    private void retryApiCalls(View view) {
        getPresenter().loadUserAddresses();
    }

    /**
     * Shown when no delivery zone covers the location; only a short toast appears and the form
     * stays open.
     */
    @Override
    public void showEmpty() {
        Toast.makeText(getActivity(), R.string.error_no_delivery_zones_for_this_location, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both checks run before returning, so every failing field shows its error at once. The custom
     * tag is required only when Other is checked; instructions are always required, and
     * whitespace-only input counts as empty. Example: Home checked and instructions "  " give no
     * tag error, an instructions error plus a toast, and false.
     */
    private boolean validateForm() {

        textInputLayoutTag.setError(buttonOther.isChecked() && editTextTag.getText().toString().trim().isEmpty() ? getString(R.string.error_required_field) : null);

        textInputAddressTitle.setError(editTextAddressInstructions.getText().toString().trim().isEmpty() ? getString(R.string.error_required_field) : null);

        if (textInputAddressTitle.getError() != null)
            Toast.makeText(getActivity(), getResources().getString(R.string.error_required_field), Toast.LENGTH_SHORT).show();

        return textInputLayoutTag.getError() == null && textInputAddressTitle.getError() == null;
    }

    /**
     * Builds a non-cancelable dialog with one radio button per zone, in list order, and preselects
     * the first. Each button's id is its list index, so the checked child maps straight back to a
     * zone. For example, with three zones, picking the second gives id 1 and index 1, and
     * zones.get(1) is saved.
     */
    @Override
    public void showZonesSelection(List<Zone> zones) {

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.layout_dialog_zones_selection);
        dialog.setCancelable(false);

        // One shared layout params object is used for every radio button: 16dp start, 20dp top and
        // end, 0 bottom.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(getActivity(), null);
        layoutParams.setMargins(com.lanlera.util.Utils.dpToPxInt(getActivity(), 16), com.lanlera.util.Utils.dpToPxInt(getActivity(), 20), com.lanlera.util.Utils.dpToPxInt(getActivity(), 20), com.lanlera.util.Utils.dpToPxInt(getActivity(), 0));

        final RadioGroup buttonGroup = dialog.findViewById(R.id.buttonGroup);
        for (int i = 0; i < zones.size(); i++) {
            AppCompatRadioButton radioButton = (AppCompatRadioButton) getLayoutInflater().inflate(R.layout.custom_radiobutton, null);
            radioButton.setId(i);
            radioButton.setText(zones.get(i).getZoneName());
            radioButton.setLayoutParams(layoutParams);
            buttonGroup.addView(radioButton, layoutParams);
        }
        ((RadioButton) buttonGroup.getChildAt(0)).toggle();

        dialog.findViewById(R.id.buttonConfirm).setOnClickListener(v -> {
            onZoneConfirmed(dialog, buttonGroup, zones, v);
        });
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });

        dialog.show();

    }

    /**
     * Closes the dialog, then saves a new address with the chosen zone's city and zone ids, the
     * current instructions and address text, the tag (same rule as Done) and the argument
     * coordinates. It then logs a Location event carrying the address text.
     */
    private void onZoneConfirmed(Dialog dialog, RadioGroup zonesRadioGroup, List<Zone> zonesList, View view) {
        dialog.dismiss();

        View radioButton = zonesRadioGroup.findViewById(zonesRadioGroup.getCheckedRadioButtonId());
        String tag = buttonOther.isChecked() ? editTextTag.getText().toString() :
                (buttonWork.isChecked() ? getString(R.string.btn_work) : getString(R.string.btn_home));

        getPresenter().saveAddress2(
                String.valueOf(zonesList.get(zonesRadioGroup.indexOfChild(radioButton)).getCityId()),
                zonesList.get(zonesRadioGroup.indexOfChild(radioButton)).getZoneId(),
                editTextAddressInstructions.getText().toString(),
                ((AddressActivity) getActivity()).editViewAddress.getText().toString(),
                tag,
                getArguments().getString(latitudeKey),
                getArguments().getString(longitudeKey));


        logEvent("Location", new HashMap<String, String>(){{
            put("location_city", ((AddressActivity) getActivity()).editViewAddress.getText().toString() + "");
        }});
    }

    /**
     * Cancel only closes the dialog; nothing is saved and the form keeps its values.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The city and zone ids are ignored; success simply leaves this form through the host's back
     * handling.
     */
    @Override
    public void proceedToMainPage(int cityId, int zoneId) {
        getActivity().onBackPressed();
    }

    @Override
    public void showLocationNotSupported() {
        showError(getResources().getString(R.string.error_delivery_location_not_supported));
    }

    @Override
    public void showAddressListing(List<com.telmezo.Onlivery_v3.data.model.address.Address> addressList) {
        //do nothing here
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        //do nothing here
    }

    @Override
    public void showMessage(String message, boolean isAlert) {
        //do nothing here
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_address_modification;
    }

    @Override
    public MvpBaseView onAssignMvpView() {
        return this;
    }

}
