/*
 * Drives app start-up. Each onResume asks SplashPresenter to register the device with the Firebase
 * token, language, OS version and device id; the presenter then checks the app version and calls
 * back. A forced update shows a dialog. Otherwise, after two seconds a Branch session starts, its
 * result is logged, and the activity routes to a deep-linked restaurant, the location screen, the
 * main screen or the address screen, then finishes. Errors arrive through showError as an
 * indefinite snackbar whose retry repeats the registration.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lanlera.util.SPUtils;
import com.lanlera.util.Utils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.constraintLayout) ConstraintLayout constraintLayout;

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so the Branch session started later reads this launch's link data
        // from getIntent.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, not only on creation, so returning to this screen
        // repeats the whole start-up sequence.
        performApiCalls();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A launch from a push notification carries its payload under "push". That open is logged
        // with the Facebook app events logger.
        Bundle pushBundle = intent.getBundleExtra("push");
        if (pushBundle != null) {
            AppEventsLogger.newLogger(this).logPushNotificationOpen(pushBundle, intent.getAction());
        }
    }

    @Override
    public void performApiCalls() {
        // The token can be null when Firebase has none yet. The presenter then sends no request
        // and goes straight to the version check.
        getPresenter().registerDevice("android",
                FirebaseInstanceId.getInstance().getToken(),
                "49.9.0",
                Locale.getDefault().getLanguage(),
                Utils.newInstance().getDeviceOSVersion(),
                Utils.newInstance().getDeviceUDID());
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    public int onAssignLayout() {
        return R.layout.activity_splash_screen;
    }

    /**
     * Progress display is ignored on this screen.
     */
    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public SplashView onAssignMvpView() {
        return this;
    }

    @Override
    public void showError(String message) {
        // LENGTH_INDEFINITE keeps the message up until the user taps retry. Retry runs
        // registration again with the token and device values read afresh.
        com.telmezo.Onlivery_v3.util.Utils.showDefaultSnackbar(findViewById(android.R.id.content),
                message,
                this::retryApiCalls,
                getResources().getString(R.string.retry),
                0.0F,
                Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * this is used to retry api calls when network error occurred
     */
    private void retryApiCalls(View view) {
        getPresenter().registerDevice("android",
                FirebaseInstanceId.getInstance().getToken(),
                "49.9.0",
                Locale.getDefault().getLanguage(),
                Utils.newInstance().getDeviceOSVersion(),
                Utils.newInstance().getDeviceUDID());
    }

    @Override
    public void checkAppVersion(boolean forceUpdate) {
        if (forceUpdate) {
            Utils.newInstance().showForceUpdateDialog(this);
        } else {
            // A forced update stops the flow at the dialog, since no routing follows it. Otherwise
            // the Branch session starts after 2000 ms.
            new Handler().postDelayed(this::initBranchSession, 2000);
        }
    }

    private void initBranchSession() {
        // Routing runs in the callback whether or not Branch reported an error, so start-up
        // continues without a link.
        Branch.getInstance().initSession((referringParams, error) -> {
            logBranchResult(referringParams, error);
            routeToFirstScreen();
        }, getIntent().getData(), this);
    }

    private void routeToFirstScreen() {
        JSONObject reforal = Branch.getInstance().getLatestReferringParams();
        // A link with zones_id stores it as the covered zone and opens MainActivity for rst_id. If
        // rst_id is missing, MainActivity is started without it.
        if (reforal.has("zones_id")) {
            try {
                SPUtils.saveString(this, "COVERED_ZONE", reforal.getString("zones_id"));
                startActivity(new Intent(this, MainActivity.class).putExtra("RESTAURANT_ID", reforal.getString("rst_id")));
            } catch (JSONException e) {
                e.printStackTrace();
                startActivity(new Intent(this, MainActivity.class));
            }

        } else if (getPresenter().getUserHeader() == null && getPresenter().getOrders().isEmpty()) {
            SPUtils.saveString(this, "COVERED_ZONE", "");
            startActivity(new Intent(this, LocationActivity.class));
        } else if (getPresenter().getUserHeader() == null) {
            SPUtils.saveString(this, "COVERED_ZONE", "");
            startActivity(new Intent(this, MainActivity.class));
        } else {
            SPUtils.saveString(this, "COVERED_ZONE", "");
            if (SPUtils.getString(this, "ZONE_ID", "").isEmpty()) {
                startActivity(new Intent(this, AddressActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    /**
     * Only logs the Branch session result; routing follows once the session has finished.
     */
    private static void logBranchResult(JSONObject referringParams, BranchError error) {
        if (error == null) {
            Log.i("BRANCH SDK", referringParams.toString());
        } else {
            Log.i("BRANCH SDK", error.getMessage());
        }
    }

    @Override
    public void clearPreferences() {
        SPUtils.clearPreferences(this);
    }
}
