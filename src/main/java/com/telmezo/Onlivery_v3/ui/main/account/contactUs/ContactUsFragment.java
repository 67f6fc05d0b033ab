/*
 * Shows the account section's contact details (a delivery-issues text, an email address and a list
 * of phone numbers) and lets the user email or call them. onViewCreated sets up the toolbar and
 * has ContactUsPresenter start watching the cached ContactData. onResume then asks it to fetch
 * fresh data. When that data is saved, the presenter calls displayContactUsData, which rebuilds
 * the phone rows. Every call path goes through checkPhonePermissionAndProceed, which asks for
 * CALL_PHONE through Dexter before starting the call intent. API errors show a snackbar whose
 * action repeats the fetch.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.RealmString;
import com.telmezo.Onlivery_v3.data.model.contactUs.ContactData;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.SecondaryFragmentInstance;
import com.telmezo.Onlivery_v3.util.Utils;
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

public class ContactUsFragment extends BaseMvpFragment<ContactUsPresenter> implements SecondaryFragmentInstance,
        ContactUsView {
    /**
     * These view fields are filled by ContactUsFragment_ViewBinding when the layout is bound and
     * set back to null on unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.linearLayoutContact)
    LinearLayout linearLayoutContact;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;
    @BindView(R.id.textViewDeliveryIssues)
    TextView textViewDeliveryIssues;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments Bundle is set, because the screen takes all its data from the presenter.
     */
    public static ContactUsFragment newInstance() {
        ContactUsFragment fragment = new ContactUsFragment();
        return fragment;
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Wrapping the activity in AppTheme makes every view this fragment inflates use that
        // theme, whatever theme the host activity has.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        return localInflater;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public ContactUsView onAssignMvpView() {
        return this;
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    /**
     * observeContactData registers the cache listener here, before onResume starts the fetch, so the
     * saved response reaches the screen through that listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs one page view event each time the view is created, with "Contact us" as the
        // subsection name.
        logEvent("Page_Viewed", new HashMap<String, String>(){{
            put("subsection_name", "Contact us");
        }});
        setupToolbar();
        getPresenter().observeContactData();
        adjustCoordinatorMargins();
    }

    private void adjustCoordinatorMargins() {
        //leave a bottom margin of the action bar's height
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // The cast needs the coordinator's parent to be a FrameLayout, or it throws
        // ClassCastException; the bottom margin is Utils.getActionBarSize of the current context.
        layoutParams.setMargins(0,0,0, Utils.getActionBarSize(getContext()));
    }

    private void setupToolbar() {
        // Collapsing is turned off and the toolbar becomes the support action bar with an up
        // arrow; each cast needs the host activity to be a BaseActivity.
        toolbar.setTitle(R.string.account_button_text_contact_us);
        ((BaseActivity) getActivity()).enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        // The up arrow behaves exactly like the system back key, by going through the activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so coming back to this screen reloads the data; the
        // presenter's loading flag drops a request while one is still in flight.
        performApiCalls();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void performApiCalls() {
        // Results do not come back here; they reach the screen only through the Realm listener or
        // showError.
        getPresenter().fetchContactUsData();
    }

    @Override
    public void displayContactUsData(ContactData contactData) {
        // TextUtils.isEmpty is true for both null and "", so in either case the string resource
        // fallback is shown instead of the server text.
        textViewDeliveryIssues.setText(!TextUtils.isEmpty(contactData.getContactText()) ?
                contactData.getContactText() : getString(R.string.contact_us_msg_delivery_issues));
        textViewEmail.setText(!TextUtils.isEmpty(contactData.getContactEmail()) ?
                contactData.getContactEmail() : getString(R.string.contact_us_text_email_onlivery));
        //remove any previously added phone numbers
        linearLayoutContact.removeAllViews();
        // A row gets a top margin only when it is not the first list entry; with three numbers,
        // the first row has no margin and the second and third each get a _7sdp top margin.
        for (RealmString phoneNumber : contactData.getContactNumbers()) {
            addPhoneNumberView(phoneNumber.getString(),
                    contactData.getContactNumbers().indexOf(phoneNumber) > 0);
        }
    }

    private void addPhoneNumberView(String phoneNumber, boolean addMargin) {
        // Empty or null numbers get no row, but they still count in the index; if the first entry
        // is empty, the second one still gets its top margin.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Passing the parent with attachToRoot false gives the row LinearLayout params from
            // the parent, so the cast after addView holds.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_contact_phone_number,
                    linearLayoutContact,
                    false);
            textView.setText(phoneNumber);
            // The lambda keeps the number as displayed; the spaces are stripped only when the row
            // is tapped.
            textView.setOnClickListener(v -> onPhoneNumberItemClick(phoneNumber, v));
            //add it to the linear layout to display it.
            linearLayoutContact.addView(textView);
            if (addMargin) {
                //not the first view.. just put some margin at the top
                //use linear layout params since our parent is a linear layout
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.setMargins(0, (int) getResources().getDimension(R.dimen._7sdp), 0, 0);
                textView.setLayoutParams(params);
            }
        }
    }

    private void onPhoneNumberItemClick(String phoneNumber, View v) {
        // Spaces are removed so the tel: URI holds only the digits, e.g. "012 345" becomes
        // "012345".
        checkPhonePermissionAndProceed(phoneNumber.replace(" ", ""));
    }


    @Override
    public void onBackPressed() {
        // Pops this fragment off the activity's back stack and then has MainActivity recheck the
        // cart; the cast needs the host to be a MainActivity.
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).checkOrderInCart(false);
    }

    @OnClick(R.id.textViewEmail)
    public void onEmailClick() {
        // The address comes from the text on screen, so it is either the server email or the
        // fallback resource.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mailto:" + textViewEmail.getText().toString())));
        logEvent("Contact", new HashMap<String, String>(){{
            put("contact_us", "Email us");
        }});
    }

    @OnClick(R.id.textViewPhoneNumber)
    public void onPhoneNumberClick() {
        // These two layout views call fixed numbers from string resources, not the server list;
        // only this first one logs a "Call us" event.
        checkPhonePermissionAndProceed(getString(R.string.contact_us_text_number_1).replace(" ", ""));
        logEvent("Contact", new HashMap<String, String>(){{
            put("contact_us", "Call us");
        }});
    }

    @OnClick(R.id.textViewPhoneNumber2)
    public void onPhoneNumber2Click() {
        checkPhonePermissionAndProceed(getString(R.string.contact_us_text_number_2).replace(" ", ""));
    }

    /**
     * Three listeners are built for each call request. On grant, the call starts. On denial, both
     * the dialog and the snackbar with a settings button are shown. When VersionUtils.isAfter16()
     * is false, Dexter is skipped and ACTION_CALL starts at once.
     */
    public void checkPhonePermissionAndProceed(final String phoneNumber) {
        //request the call phone permission at runtime on newer versions, otherwise call directly
        PermissionListener permissionListener =
                new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        //start intent call
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getActivity().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                    }

                    // Denial is left empty here because the dialog and snackbar listeners in the
                    // composite react to it.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

                    }
                };

        //enable permission listeners for both snack bar and dialogs
        DialogOnDeniedPermissionListener dialogOnDeniedPermissionListener = DialogOnDeniedPermissionListener.Builder.
                withContext(getContext())
                .withMessage(R.string.contact_us_msg_call_permission)
                .withButtonText(android.R.string.ok)
                .build();
        SnackbarOnDeniedPermissionListener snackbarOnDeniedPermissionListener = SnackbarOnDeniedPermissionListener.Builder
                .with(coordinatorLayout, R.string.contact_us_msg_call_permission)
                .withOpenSettingsButton(R.string.common_text_settings)
                .build();
        // The composite passes each Dexter callback on to all three listeners in turn.
        CompositePermissionListener compositePermissionListener = new CompositePermissionListener(permissionListener,
                dialogOnDeniedPermissionListener,
                snackbarOnDeniedPermissionListener);

        if (VersionUtils.isAfter16()) {
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(compositePermissionListener)
                    .check();
        } else {
            getActivity().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
    }

    @Override
    public void showProgress(boolean b) {
        // false uses GONE, so the hidden bar takes up no space in the layout.
        progressBar.setVisibility(b? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        // The snackbar is attached to the activity's content root; its action re-runs the fetch,
        // which still goes through the presenter's loading check.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), message, v -> retryApiCalls(v),
                null, 0, Snackbar.LENGTH_LONG);
    }

    /**
     * The clicked view is ignored; the retry is the same request onResume makes.
     */
    private void retryApiCalls(View v) {
        performApiCalls();
    }
}
