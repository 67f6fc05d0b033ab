/*
 * Shows the street address for a coordinate pair and, on confirm, asks the presenter which
 * delivery zones cover that point. newInstance stores latitude and longitude in the arguments.
 * onViewCreated reads them to fill a read-only search field, and onConfirmClick reads them again
 * as strings for the request. The presenter answers through the view callbacks below: a
 * radio-button dialog of zones, a not-supported toast, or a snackbar whose retry repeats the
 * confirm request. Choosing a zone saves its ids and name in shared preferences and replaces the
 * activity with the main screen.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.zone.Zone;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.lanlera.ui.base.BaseFragment;
import com.lanlera.ui.base.MvpBaseView;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.SPUtils;
import com.lanlera.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConfirmLocationFragment extends BaseMvpFragment<ConfirmLocationPresenter> implements ConfirmLocationView, BaseFragment.OnFragmentInteractionListener {
    /**
     * Argument keys shared by newInstance, onViewCreated and onConfirmClick; if they ever differ,
     * Bundle.getDouble silently returns 0.0 instead of the stored coordinate.
     */
    private final static String latitudeKey = "STRING_LAT";
    private final static String longitudeKey = "STRING_LNG";
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.searchView)
    SearchView searchView;
    private ProgressDialog progressDialog;

    public ConfirmLocationFragment() {
        // Required empty public constructor
    }

    /**
     * The coordinates travel in the arguments Bundle, which the framework keeps when it re-creates
     * the fragment; fields set on the instance would be lost.
     */
    public static ConfirmLocationFragment newInstance(double lat, double lng) {
        Bundle bundle = new Bundle();
        bundle.putDouble(latitudeKey, lat);
        bundle.putDouble(longitudeKey, lng);
        ConfirmLocationFragment fragment = new ConfirmLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.buttonConfirm)
    public void onConfirmClick() {
        // Without arguments no request is sent; Double.toString turns for example 6.5 into "6.5"
        // for the presenter.
        if(getArguments() != null) {
            getPresenter().loadZonesByGps(Double.toString(getArguments().getDouble(latitudeKey)),
                    Double.toString(getArguments().getDouble(longitudeKey)));
        }
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_confirm_location;
    }

    @Override
    public MvpBaseView onAssignMvpView() {
        return this;
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(ConfirmLocationFragment.this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Wraps the inflater in AppTheme so this fragment's views use that theme whatever theme
        // the host activity has.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks for at most one address; an IOException, for example with no network, is only
        // logged and the search field keeps its inflated content.
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    getArguments().getDouble(latitudeKey),
                    getArguments().getDouble(longitudeKey), 1);

            if (addresses.size() > 0) {

                // The field is disabled and given input type 0 so it only displays the address and
                // offers no text entry.
                searchView.setEnabled(false);
                searchView.setQuery(addresses.get(0).getAddressLine(0), false);
                searchView.setInputType(0);
                // The platform close button is found by its resource name, and tapping it starts
                // the activity's place search instead of clearing the text; the host must be a
                // LocationActivity or the cast fails.
                searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null))
                        .setOnClickListener(this::onSearchCloseClick);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onSearchCloseClick(View view) {
        ((LocationActivity) getActivity()).performPlacesSearch();
    }

    /**
     * Each true call creates and stores a new wait dialog; a false call dismisses the stored one,
     * so it expects a preceding true call.
     */
    @Override
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            progressDialog = DialogHelper.INSTANCE.getWaitDialog(getActivity(), getString(R.string.msg_please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String errorMessage) {
        // The Retry action calls onConfirmClick again, re-reading the same coordinates from the
        // arguments.
        Snackbar.make(coordinatorLayout, errorMessage, Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.WHITE)
                .setAction(R.string.retry, this::retryApiCalls)
                .show();
    }

    private void retryApiCalls(View view) {
        onConfirmClick();
    }

    @Override
    public void showZonesSelection(List<Zone> zones) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.layout_dialog_zones_selection);
        // Not cancelable, so the dialog closes only through its confirm or cancel button.
        dialog.setCancelable(false);

        RadioGroup.LayoutParams rprms;

        rprms = new RadioGroup.LayoutParams(getActivity(), null);

        // One LayoutParams object is shared by every radio button: 16dp left, 20dp top, 20dp right
        // and 0dp bottom margin.
        rprms.setMargins(Utils.dpToPxInt(getActivity(), 16), Utils.dpToPxInt(getActivity(), 20), Utils.dpToPxInt(getActivity(), 20), Utils.dpToPxInt(getActivity(), 0));

        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.buttonGroup);

        for(int i = 0; i<zones.size(); i++) {
            RadioButton radioButton = (AppCompatRadioButton) getLayoutInflater().inflate(R.layout.custom_radiobutton, null);
            // The button id equals the list index, which lets onZoneConfirmed use the checked id
            // directly as an index; the third zone gets id 2 and maps back to zones.get(2).
            radioButton.setId(i);
            radioButton.setText(zones.get(i).getZoneName());
            radioButton.setLayoutParams(rprms);
            radioGroup.addView(radioButton, rprms);
        }
        ((RadioButton)radioGroup.getChildAt(0)).toggle();

        dialog.findViewById(R.id.buttonConfirm).setOnClickListener(view -> {
            onZoneConfirmed(dialog, zones, radioGroup, view);
        });;
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(view -> {onZoneCancelled(dialog, view);});
        dialog.show();
    }

    /**
     * Logs the selected zone name as "location_city", then passes that zone's id, city id and name
     * to proceedToMainPage.
     */
    private void onZoneConfirmed(Dialog dialog, List<Zone> zones, RadioGroup radioGroup, View view) {
        dialog.dismiss();
        logEvent("Location", new HashMap<String, String>() {{
            put("location_city", "" + zones.get(radioGroup.getCheckedRadioButtonId()).getZoneName());
        }});

        proceedToMainPage(zones.get(radioGroup.getCheckedRadioButtonId()).getZoneId(),
                zones.get(radioGroup.getCheckedRadioButtonId()).getCityId(),
                zones.get(radioGroup.getCheckedRadioButtonId()).getZoneName());

    }

    /**
     * Only closes the dialog; the user stays on this screen and can confirm again.
     */
    private static void onZoneCancelled(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void proceedToMainPage(String zoneId, String cityId, String zoneName) {
        // These three preference keys carry the chosen zone to later screens.
        SPUtils.saveString(getActivity(), "ZONE_ID", zoneId);
        SPUtils.saveString(getActivity(), "ZONE_NAME", zoneName);
        SPUtils.saveString(getActivity(), "CITY_ID", cityId);
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host activity keeps Back from returning to location selection.
        getActivity().finish();
    }

    @Override
    public void showLocationNotSupported() {
        Toast.makeText(getActivity(), R.string.error_delivery_location_not_supported, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String messageText, boolean success) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
