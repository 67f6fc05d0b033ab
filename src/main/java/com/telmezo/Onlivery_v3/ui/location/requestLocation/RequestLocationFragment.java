/*
 * Lets a guest choose a delivery location, either by search or by detecting the device position.
 * The search link and the login link hand off to other screens. The detect button runs a chain: a
 * Dexter permission check for fine location, a location-settings check through the GoogleApiClient
 * built in onViewCreated, an optional system prompt to turn location on, and then a read of the
 * last known fix from the fused provider. A non-null fix is passed as latitude and longitude to
 * LocationActivity. A progress bar replaces the detect button while this runs, and
 * showProgress(false) swaps them back on every exit path that reports a result or an error.
 */
package com.telmezo.Onlivery_v3.ui.location.requestLocation;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseFragment;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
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

import java.util.HashMap;

/**
 * The connection callbacks are implemented empty, so the client serves only as the handle passed
 * to the settings check; clicks arrive through the bindings in
 * RequestLocationFragment_ViewBinding.
 */
public class RequestLocationFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	@BindView(R.id.constraintLayout)
	ConstraintLayout constraintLayout;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.imageViewLocation)
	ImageButton imageViewLocation;

	/**
	 * Created in onViewCreated and used for last-location reads on both the permission path and
	 * the direct path in onLocationClicked.
	 */
	private FusedLocationProviderClient fusedLocationClient;
	/**
	 * Holds the pending settings check and is replaced on each tap of the detect button.
	 */
	private PendingResult<LocationSettingsResult> result;

	/**
	 * Built and connected in onViewCreated, and disconnected in onDestroy; it must exist before
	 * the detect button is tapped.
	 */
	private GoogleApiClient googleApiClient;

	public static RequestLocationFragment newInstance() {

		RequestLocationFragment fragment = new RequestLocationFragment();
		return fragment;
	}

	@Override
	public int onAssignLayout() {
		return R.layout.fragment_request_location;
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@OnClick(R.id.textViewLogin)
	public void onLoginButtonClicked() {

		startActivity(new Intent(getActivity(), LoginActivity.class));
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		googleApiClient.disconnect();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Instantiate the location provider client
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

		// If the view is created again, the earlier client is disconnected before it is replaced,
		// so the fragment holds one connection at a time.
		if (googleApiClient != null)
			googleApiClient.disconnect();
		googleApiClient = new GoogleApiClient.Builder(this.getActivity())
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).build();
		googleApiClient.connect();
	}

	@OnClick(R.id.textviewLocation)
	void onAddressClicked() {

		// The double-brace HashMap is an anonymous subclass filled by its instance initializer.
		// The cast on the next statement requires the host activity to be a LocationActivity, or
		// it throws ClassCastException.
		logEvent("Location", new HashMap<String, String>() {{
			put("location_type", "guest_search_location");
		}});

		((LocationActivity) getActivity()).performPlacesSearch();
	}

	@OnClick(R.id.imageViewLocation)
	void onLocationClicked() {

		logEvent("Location", new HashMap<String, String>() {{
			put("location_type", "guest_detect_location");
		}});

		PermissionListener permissionListenerLocation = new PermissionListener() {

			@Override
			public void onPermissionGranted(PermissionGrantedResponse response) {

				// The spinner is shown only if the package manager confirms the grant; the
				// settings check below runs either way.
				if (getActivity().getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
						getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {

					progressBar.setVisibility(View.VISIBLE);
					imageViewLocation.setVisibility(View.INVISIBLE);
				}

				//LOCATION SWITCHER
				LocationRequest locationRequest = LocationRequest.create();
				// High accuracy in this request makes the settings check ask for GPS-level
				// location, not just network location.
				locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
				locationRequest.setInterval(1000);
				locationRequest.setFastestInterval(2000);

				LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
						.addLocationRequest(locationRequest);
				// Marks location as required for this request when the settings dialog is shown.
				builder.setAlwaysShow(true);

				// The check is made through googleApiClient, so onViewCreated must have run first.
				RequestLocationFragment.this.result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
				// The lambda parameter shadows the field of the same name and is the completed
				// result.
				result.setResultCallback(result -> {

					final Status status = result.getStatus();
					// Only SUCCESS and RESOLUTION_REQUIRED are handled. Any other status code
					// restores the button.
					switch (status.getStatusCode()) {

						case LocationSettingsStatusCodes.SUCCESS: {

							// Settings already allow location, so the spinner stays up until the
							// last-location read reports.
							getLastKnownLocation();
							break;
						}

						// Starts the system dialog for turning location on. Its answer goes to the
						// activity's onActivityResult under request code 199, and the spinner
						// stays visible meanwhile.
						case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

							try {

								// Ask to turn on GPS automatically
								status.startResolutionForResult(getActivity(), 199);
								// This break keeps a successful prompt from falling through to
								// default, which would restore the button.
								break;

							} catch (IntentSender.SendIntentException e) {
								Toast.makeText(getActivity(), getString(R.string.error_location_not_found), Toast.LENGTH_SHORT).show();
								showProgress(false);
								break;
							}

						default:
							// Any other status, such as settings that cannot be changed, just
							// restores the button with no message.
							showProgress(false);
							break;
					}
				});
			}

			@Override
			public void onPermissionDenied(PermissionDeniedResponse response) {

			}

			@Override
			public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

			}
		};


		// Shows a dialog carrying the permission message when fine location is denied.
		DialogOnDeniedPermissionListener dialogOnDeniedPermissionListener = DialogOnDeniedPermissionListener.Builder
				.withContext(getActivity())
				.withMessage(getString(R.string.msg_location_permission))
				.build();

		// The snackbar anchors on the activity's constraintLayout and offers a button that opens
		// the app's settings.
		SnackbarOnDeniedPermissionListener snackbarPermissionListener = SnackbarOnDeniedPermissionListener.Builder
				.with(getActivity().getWindow().getDecorView().findViewById(R.id.constraintLayout), getString(R.string.msg_location_permission))
				.withOpenSettingsButton(R.string.settings)
				.build();

		// Dexter informs all three listeners; the location listener ignores denial, so the dialog
		// and the snackbar give the user feedback.
		CompositePermissionListener compositePermissionListener = new CompositePermissionListener(permissionListenerLocation, dialogOnDeniedPermissionListener, snackbarPermissionListener);

		// When VersionUtils.isAfter16 is false, the permission request and the settings check are
		// skipped and the last location is read directly.
		if (VersionUtils.isAfter16()) {

			Dexter.withActivity(getActivity())
					.withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
					.withListener(compositePermissionListener).check();
		} else {

			progressBar.setVisibility(View.VISIBLE);
			imageViewLocation.setVisibility(View.INVISIBLE);
			fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> onLocationDetected(location));
		}
	}

	/**
	 * Acts only on a non-null fix. A null fix shows no toast and leaves the spinner as it is.
	 */
	private void onLocationDetected(Location location) {

		if (location != null) {

			showProgress(false);
			goToLocationConfirmation(location.getLatitude(), location.getLongitude());
		}
	}

	public void getLastKnownLocation() {

		// Proceeds if either fine or coarse location is granted; with neither, nothing happens and
		// the progress state is not changed.
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
		} else {

			// The listener is scoped to the activity, so it is removed when the activity stops.
			fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> onLastLocationResult(location));
		}
	}

	/**
	 * A null fix, which is possible when no recent location exists, gives a toast and restores the
	 * button.
	 */
	private void onLastLocationResult(Location location) {

		if (location != null) {

			showProgress(false);
			goToLocationConfirmation(location.getLatitude(), location.getLongitude());
		} else {

			Toast.makeText(getActivity(), getString(R.string.error_location_not_found), Toast.LENGTH_SHORT).show();
			showProgress(false);
		}
	}

	/**
	 * Logs the detect event and then hands the coordinates to the host, which must be a
	 * LocationActivity.
	 */
	public void goToLocationConfirmation(double latitude, double longitude) {

		logEvent("Location", new HashMap<String, String>() {{
			put("address_section", "Detect my location");
		}});

		((LocationActivity) getActivity()).goToLocationConfirmation(latitude, longitude);
	}

	/**
	 * Only hiding is handled: the spinner is shown directly by the callers. The null checks cover
	 * views already cleared by unbind when an asynchronous result arrives late.
	 */
	@Override
	public void showProgress(boolean show) {

		if (!show) {

			if (progressBar != null)
				progressBar.setVisibility(View.GONE);

			if (imageViewLocation != null)
				imageViewLocation.setVisibility(View.VISIBLE);
		}
	}
}
