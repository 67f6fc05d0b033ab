/*
 * Hosts the guest location flow in one frame. A fresh launch shows RequestLocationFragment, which
 * reaches the GPS path through the settings dialog result, while performPlacesSearch opens the
 * place picker. Both paths end in goToLocationConfirmation with a latitude and longitude.
 * onActivityResult tells the two results apart by request code and reaches the request fragment
 * through the tag set in onCreate.
 */
package com.telmezo.Onlivery_v3.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationFragment;
import com.telmezo.Onlivery_v3.ui.location.requestLocation.RequestLocationFragment;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

/**
 * Guest location hub: RequestLocationFragment first, then ConfirmLocationFragment for the point
 * picked by search or detected by GPS.
 */
public class LocationActivity extends BaseActivity {
    /**
     * RequestLocationFragment asks for the location settings dialog with 199, so the place search
     * takes another code.
     */
    private static final int REQUEST_LOCATION = 199;
    /**
     * onActivityResult routes the place picker result by this code.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 200;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a configuration change the fragment manager restores the fragment itself, and
        // replacing it again would throw away the restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame_layout, RequestLocationFragment.newInstance(),
                            RequestLocationFragment.class.getSimpleName())
                    .commit();
        }
    }

    /**
     * Opens the place search, restricted to one country as in AddressActivity.
     */
    public void performPlacesSearch() {
        // Both Play services exceptions mean the picker cannot be shown, so the user only gets a
        // toast with the exception message. Prefixing "" always yields a String even when
        // getMessage() returns null.
        try {
            AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                    .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE)
                    .setCountry("LB")
                    .build();
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setFilter(autocompleteFilter)
                    .build(this);
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the confirmation for the point; Back returns to the request screen.
     */
    public void goToLocationConfirmation(double latitude, double longitude) {
        // The four fade animations cover both entering and popping back. commitAllowingStateLoss
        // does not throw when this runs after the activity state was saved, as can happen from
        // onActivityResult, but then the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.main_frame_layout, ConfirmLocationFragment.newInstance(latitude, longitude),
                        ConfirmLocationFragment.class.getSimpleName())
                .addToBackStack(ConfirmLocationFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION:
                // The tag matches the one given in onCreate. When no such fragment is found, the
                // result is dropped.
                RequestLocationFragment fragment = (RequestLocationFragment) getSupportFragmentManager()
                        .findFragmentByTag(RequestLocationFragment.class.getSimpleName());
                if (fragment == null)
                    break;
                // RESULT_OK means the user turned location on, so the fragment can ask for a
                // position. Any other code leaves its spinner hidden and explains why.
                if (resultCode == Activity.RESULT_OK) {
                    fragment.getLastKnownLocation();
                } else {
                    Toast.makeText(this, R.string.error_location_not_enabled, Toast.LENGTH_LONG).show();
                    fragment.showProgress(false);
                }
                break;
            case AUTOCOMPLETE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // A null place is ignored; otherwise its LatLng is split into the two doubles
                    // the confirmation screen takes.
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    if (place != null)
                        goToLocationConfirmation(place.getLatLng().latitude, place.getLatLng().longitude);
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Toast.makeText(this, status.getStatusMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
