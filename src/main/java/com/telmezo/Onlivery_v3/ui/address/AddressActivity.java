/*
 * Hosts the address screens: a listing fragment shown first and a modification fragment that
 * receives prefilled location text and coordinate strings. Three paths lead to the modification
 * fragment. A place picked in the full-screen Places autocomplete activity is one. A last known
 * location, reverse-geocoded after a fine-location permission check and a location-settings check,
 * is another. When VersionUtils.isAfter16() is false, a last location passed on without geocoding
 * is the third. The settings dialog and the autocomplete screen both answer through
 * onActivityResult, told apart by REQUEST_LOCATION and AUTOCOMPLETE_REQUEST_CODE. setLoadingState
 * swaps the spinner and the detect button while a lookup runs, and onResume resets it.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.lanlera.ui.base.BaseFragment;
import com.lanlera.util.version.VersionUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This activity represents the Address hub that interacts with the listing and
 * modification fragments and the Places Autocomplete activity to achieve its purpose
 */
public class AddressActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, BaseFragment.OnFragmentInteractionListener {
    /**
     * Request code given to startResolutionForResult; onActivityResult matches it to tell the
     * settings dialog's answer from the autocomplete result, which uses 199.
     */
    public static final int REQUEST_LOCATION = 200;
    /**
     * Holds the settings check started on each detect-location click; replaced on every click, and
     * the callback set on it routes to handleLocationSettings.
     */
    private PendingResult<LocationSettingsResult> pendingSettingsResult;

    //region Bind Views
    @BindView(R.id.constraintLayoutAddress)
    ConstraintLayout constraintLayout;
    /**
     * Also the search trigger: a click opens autocomplete, it is disabled while loading, and back
     * presses clear and re-enable it.
     */
    @BindView(R.id.editViewAddress)
    TextView editViewAddress;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;
    @BindView(R.id.imageViewBack)
    ImageButton imageViewBack;
    /**
     * setLoadingState checks this one for null before use, unlike the other bound views.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Hidden while a lookup is loading and shown again when loading ends.
     */
    @BindView(R.id.buttonDetectLocation)
    Button buttonDetectLocation;
    @BindView(R.id.textViewSaved)
    TextView textViewSaved;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    //endregion

    /**
     * Returns the ID of the layout that this activity will be displaying
     *
     * @return - The layout ID of this activity
     */
    @Override
    public int onAssignLayout() {
        return R.layout.activity_address;
    }

    /**
     * Called when each of the fragments communication with the activity using the pre-agreed upon interface
     *
     * @param uri - filler value
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Source of the last known location for both the settings path and the isAfter16-false path;
     * created in onCreate, so those paths need onCreate to have run.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * This method is called when the activity is created in the first place,
     * All components need to be initialized before this method finishes/executes
     *
     * @param savedInstanceState - the saved instance state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);

        constraintLayoutTitle.setVisibility(View.VISIBLE);
        imageViewArrow.setVisibility(View.GONE);

        // Shows the listing fragment and adds it as the first back-stack entry;
        // goToAddressModification checks for a count of 1 to decide whether to stack on top of it.
        goToAddressListing();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Built with only the location API; in this class its sole use is the settings check in
        // onGPSLocationClicked, and its connection callbacks below take no action.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Paired with disconnect() in onDestroy.
        googleApiClient.connect();
        textViewTitle.setText(R.string.text_address);
    }

    /**
     * This method is called when the user clicks on the back button of the activity
     * and delegates to {@link #onBackPressed()}.
     */
    @OnClick(R.id.imageViewBack)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    /**
     * Overriding the on back button press to implement the stack un-coiling functionality that we
     * desire to be working
     */
    @Override
    public void onBackPressed() {
        // The search field is cleared and re-enabled on every back press, whatever the back stack
        // holds.
        editViewAddress.setClickable(true);
        editViewAddress.setText("");
        // Stack moves happen only while the back image button is visible. With two or more
        // entries, e.g. listing plus modification, the top is popped and the listing shows again;
        // with exactly one entry, the listing alone, nothing is popped and the activity stays
        // open; with zero, the activity finishes.
        if (imageViewBack.getVisibility() == View.VISIBLE) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                finish();
        }
        // Shown on every back press, including the one that finishes the activity.
        Toast.makeText(this, R.string.text_please_choose_an_address, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.buttonDetectLocation)
    public void onGPSLocationClicked() {
        // Logged under the same event name as the search path, with type login_detect_location
        // instead of login_search_location.
        logEvent("Location", new HashMap<String, String>() {{
            put("Location_Type", "login_detect_location");
        }});
        // Handles Dexter's answer for fine location. Denials are handled by the dialog and
        // snackbar listeners combined with this one below, so the denied and rationale callbacks
        // here stay empty.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // The spinner is turned on only when the package manager confirms the grant; the
                // settings check below starts either way.
                if (getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED)
                    setLoadingState(true);

                // High-accuracy request used only to ask whether device settings allow it; no
                // location updates are requested with it in this class.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(1000);
                locationRequest.setFastestInterval(2000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                // Asks that the enable-location dialog be offered whenever settings need a change.
                builder.setAlwaysShow(true);
                pendingSettingsResult = LocationServices.SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());
                // The result arrives later through the callback; nothing after this line waits for
                // it.
                pendingSettingsResult.setResultCallback(result -> handleLocationSettings(result));

            }

            private void handleLocationSettings(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // SUCCESS reads the last location right away. RESOLUTION_REQUIRED shows the system
                // dialog, whose answer comes back through onActivityResult with REQUEST_LOCATION.
                // SETTINGS_CHANGE_UNAVAILABLE clears the spinner and shows a message; any other
                // code takes no further step.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        setLoadingState(false);
                        Toast.makeText(AddressActivity.this, R.string.error_location_not_enabled, Toast.LENGTH_LONG).show();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // If the dialog cannot be launched, the exception is ignored and the
                        // loading state is left as it is until onResume or another call resets it.
                        try {
                            status.startResolutionForResult(AddressActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Settings already allow the request; getLastKnownLocation checks
                        // permission again before reading and geocoding.
                        getLastKnownLocation();
                        break;
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

            }
        };

        // Shown on denial with the location-permission message.
        DialogOnDeniedPermissionListener dialogPermissionListener = DialogOnDeniedPermissionListener.Builder
                .withContext(this)
                .withMessage(getString(R.string.msg_location_permission))
                .build();

        // Anchored to the address layout and offers a button that opens the app's settings.
        SnackbarOnDeniedPermissionListener snackbarPermissionListener = SnackbarOnDeniedPermissionListener.Builder
                .with(getWindow().getDecorView().findViewById(R.id.constraintLayoutAddress), getString(R.string.msg_location_permission))
                .withOpenSettingsButton(R.string.settings)
                .build();

        // The composite forwards each outcome to all three listeners, so a grant reaches
        // permissionListener and a denial triggers both the dialog and the snackbar.
        CompositePermissionListener compositePermissionListener = new CompositePermissionListener(permissionListener, dialogPermissionListener, snackbarPermissionListener);
        // When VersionUtils.isAfter16() is false, neither the permission request nor the settings
        // check is made. The last location goes straight to the modification fragment with empty
        // location text and no geocoding, and a null location does nothing.
        if (VersionUtils.isAfter16()) {
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(compositePermissionListener)
                    .check();
        } else {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                goToModificationWithLocation(location);
            });
        }
    }

    private void goToModificationWithLocation(Location location) {
        // A null location, e.g. no fix yet, is dropped with no message. Otherwise coordinates pass
        // as decimal strings via String.valueOf, e.g. 33.89 becomes "33.89", with street, area and
        // building null and the other text fields empty.
        if (location != null)
            goToAddressModification(null, null, null, "", "", "", String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any spinner left from a lookup, e.g. after returning from the autocomplete screen
        // or the settings dialog.
        setLoadingState(false);
    }

    @Override
    public void onDestroy() {
        // Undoes the connect() made in onCreate before the activity is torn down.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * The search field is disabled while loading so a second search cannot start; the spinner and
     * detect button swap visibility, and INVISIBLE keeps their layout space.
     */
    private void setLoadingState(boolean isLoading) {
        editViewAddress.setEnabled(!isLoading);
        if (isLoading) {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            buttonDetectLocation.setVisibility(View.INVISIBLE);
        } else {
            if (progressBar != null)
                progressBar.setVisibility(View.INVISIBLE);
            buttonDetectLocation.setVisibility(View.VISIBLE);
        }
    }

    public void getLastKnownLocation() {
        // Loading is cleared before the permission check, so the spinner is gone even when the
        // method returns early.
        setLoadingState(false);
        // Either fine or coarse permission is enough; with neither, the method returns with no
        // message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passing this activity scopes the success listener to its lifecycle, and the result goes
        // on to geocodeLocation.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            geocodeLocation(location);
        });

    }

    private void geocodeLocation(Location location) {
        if (location != null) {
            // Address text comes back in the device's default locale.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // At most one result is requested, and only its first address line is used. An
                // empty list leaves the screen as it is. An IOException is printed and shown as a
                // toast, and the spinner has already been cleared.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Only the location text and coordinates are filled; street, area and building
                // stay null, floor and phone empty. Concatenating "" turns a null address line
                // into the text "null".
                if (addresses.size() > 0)
                    goToAddressModification(null, null, null, "", addresses.get(0).getAddressLine(0) + "", "", String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_location_not_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null location gives the same not-found message as a geocoding failure.
            Toast.makeText(this, getString(R.string.error_location_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created and connected in onCreate and disconnected in onDestroy; the Settings API check uses
     * it.
     */
    private GoogleApiClient googleApiClient;

    /**
     * No action on connect; the settings check does not wait for this callback.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void showMessage(String getString, boolean isLoggedOut) {
        // Snackbar on the root content view with an empty action; isLoggedOut is not read.
        Utils.showDefaultSnackbar(findViewById(android.R.id.content), getString, view -> { }, null, getResources().getDimension(R.dimen.bottom_margin), 0);
    }


    @Override
    public void showError(String getString) {
        // Anchored to the address layout instead of the content root, with no action.
        Utils.showDefaultSnackbar(findViewById(R.id.constraintLayoutAddress), getString, null, null, getResources().getDimension(R.dimen.bottom_margin), 0);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Differs from REQUEST_LOCATION (200) so onActivityResult can route the autocomplete result
     * separately.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 199;

    /**
     * This method is called when the Places API Autocomplete search field is
     * clicked thus launching the default autocomplete user interface activity.
     */
    @OnClick(R.id.editViewAddress)
    public void performPlacesSearch() {
        // Loading is turned on before the launch; onResume clears it when the user comes back,
        // whether a place was picked or not.
        setLoadingState(true);
        logEvent("Location", new HashMap<String, String>() {{
            put("Location_Type", "login_search_location");
        }});
        try {
            // No place-type restriction; results are limited to the single country code given.
            AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                    .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE)
                    .setCountry("LB")
                    .build();
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setFilter(autocompleteFilter)
                    .build(this);
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            // Both Play-services failures reset loading and show the exception message; prefixing
            // "" turns a null message into the text "null".
            setLoadingState(false);
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            setLoadingState(false);
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This method is responsible in all cases where the fragment/modification needs to have
     * prefilled data from any of the other activity/fragment
     */
    public void goToAddressModification(String getStreet, String area, String building, String floorNo, String getLocation, String getPhone, String getLatitude, String getLongitude) {
        // Confirm is visible only with the modification fragment; goToAddressListing hides it
        // again.
        buttonConfirm.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.main_frame_layout, AddressModificationFragment.newInstance(getStreet, area, building, floorNo, getLocation, getPhone, getLatitude, getLongitude), AddressModificationFragment.class.getSimpleName());
        // A new entry is added only when the stack holds exactly one, the listing, so back returns
        // to it. With two, e.g. a second search from the modification screen, the fragment is
        // replaced without an entry and the count stays at two.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            transaction.addToBackStack(AddressModificationFragment.class.getSimpleName());
        // commitAllowingStateLoss lets this run from callbacks that may arrive after state is
        // saved, such as location or activity results, at the cost of losing the change if state
        // is later restored.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out).commitAllowingStateLoss();
    }

    /**
     * This method is responsible for navigating to the AddressListingFragment fragment and
     * placing it on the back stack
     */
    public void goToAddressListing() {
        // Confirm belongs to the modification screen, so it is hidden here.
        buttonConfirm.setVisibility(View.GONE);
        // Always adds a back-stack entry, so each call pushes one more listing entry.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.main_frame_layout, AddressListingFragment.newInstance(),
                        AddressListingFragment.class.getSimpleName())
                .addToBackStack(AddressListingFragment.class.getSimpleName())
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .commit();
    }

    public void goToMainPage() {
        // Starts the main screen without finishing this activity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        // REQUEST_LOCATION comes from the settings dialog and AUTOCOMPLETE_REQUEST_CODE from the
        // Places screen; other codes are ignored.
        switch (requestCode) {
            case (REQUEST_LOCATION):
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // The user enabled location in the dialog, so the last location is read
                        // and geocoded.
                        getLastKnownLocation();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        // Declining the dialog ends loading and shows the same message as an
                        // unavailable settings change.
                        Toast.makeText(this, R.string.error_location_not_enabled, Toast.LENGTH_LONG).show();
                        setLoadingState(false);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            case AUTOCOMPLETE_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        Place place = PlaceAutocomplete.getPlace(this, data);

                        // The place name becomes the location text and its LatLng the coordinates;
                        // street, area and building stay null, floor and phone empty.
                        if (place != null)
                            goToAddressModification(null, null, null, "", place.getName().toString(), "", String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));
                        break;
                    }
                    // An error shows the status message; a cancel matches neither case and leaves
                    // onResume to clear the spinner.
                    case PlaceAutocomplete.RESULT_ERROR: {
                        Status status = PlaceAutocomplete.getStatus(this, data);
                        Toast.makeText(this, status.getStatusMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
