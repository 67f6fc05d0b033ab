/*
 * Shows the stored user profile and lets it be edited, acting as the view half of a presenter
 * pair. On creation it sets up the toolbar, blocks typing in the date, phone and password fields,
 * and asks the presenter to observe the stored profile, which then pushes data back through
 * displayProfileDetails. Saving validates the name and email fields before handing them to the
 * presenter. Going back passes the current values to the presenter, which either closes the screen
 * or calls promptSaveDataDialog. The date of birth is edited only through a date picker and kept
 * as dd/MM/yy text.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.util.PatternsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.SecondaryFragmentInstance;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.PasswordActivity;
import com.telmezo.Onlivery_v3.util.Utils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The host activity must be a BaseActivity for injection and toolbar setup, and a MainActivity
 * when the screen closes, since both are cast without checks.
 */
public class EditProfileFragment extends BaseMvpFragment<EditProfilePresenter> implements EditProfileMvpView,
        SecondaryFragmentInstance {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textInputFirstName)
    TextInputLayout textInputFirstName;
    @BindView(R.id.textInputLastName)
    TextInputLayout textInputLastName;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;
    /**
     * Holds the date of birth as dd/MM/yy text; openDatePicker parses it back with that pattern,
     * and it is passed to the presenter unchanged.
     */
    @BindView(R.id.editTextDOB)
    TextInputEditText editTextDOB;
    @BindView(R.id.editTextPhone)
    TextInputEditText editTextPhone;
    /**
     * Shows only a mask of x characters whose length comes from the stored password count.
     */
    @BindView(R.id.editTextPassword)
    TextInputEditText editTextPassword;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * Clones the inflater onto a context themed with AppTheme, so this fragment's views inflate
     * with that theme whatever theme the host activity uses.
     */
    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(wrapper);
        return localInflater;
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public EditProfileMvpView onAssignMvpView() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        disableKeyListeners();
        // This may call displayProfileDetails at once if a profile is already stored, so it runs
        // after the toolbar and field setup.
        getPresenter().observeProfile();

        adjustButtonSaveMargin();
    }

    private void adjustButtonSaveMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) buttonSave.getLayoutParams();
        params.setMargins(0, 0, 0, Utils.getActionBarSize(getContext()));
    }

    /**
     * With no key listener these fields cannot be typed into: the date changes only through
     * openDatePicker, the password through PasswordActivity, and the phone number is display only.
     */
    private void disableKeyListeners() {
        editTextDOB.setKeyListener(null);
        editTextPhone.setKeyListener(null);
        editTextPassword.setKeyListener(null);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.account_title_profile);

        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Up navigation goes through the activity's onBackPressed rather than popping the fragment
        // directly.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // The snackbar action retries by running checkEnteredValues again, so a failed save is
        // revalidated and resent from the current field text.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), msg,
                v -> retryApiCalls(v), null, 56.0F, 0);
    }

    private void retryApiCalls(View view) {
        checkEnteredValues();
    }

    /**
     * Phone and password are left out of the comparison because they cannot be edited here; the
     * presenter answers with closeEditProfile or promptSaveDataDialog.
     */
    @Override
    public void onBackPressed() {
        String firstName = textInputFirstName.getEditText().getText().toString();
        String lastName = textInputLastName.getEditText().getText().toString();
        String email = textInputEmail.getEditText().getText().toString();
        String dob = editTextDOB.getText().toString();

        getPresenter().checkProfileChanged(firstName, lastName, email, dob);
    }

    @Override
    public void promptSaveDataDialog() {
        // Exit discards the edits and closes; Save goes through the same validation as the save
        // button, so invalid fields keep the screen open with their errors shown.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.account_msg_exit_edit_profile)
                .setNegativeButton(R.string.account_button_exit, (dialogInterface, i) -> onExitDialogConfirmed(dialogInterface, i))
                .setPositiveButton(R.string.account_button_save, (dialogInterface, i) -> onSaveDialogConfirmed(dialogInterface, i))
                .create();
        dialog.show();
    }

    private void onExitDialogConfirmed(DialogInterface dialogInterface, int i) {
        closeEditProfile();
    }

    private void onSaveDialogConfirmed(DialogInterface dialogInterface, int i) {
        checkEnteredValues();
    }

    /**
     * Bound to the save button and also called from the retry snackbar and the save dialog.
     */
    @OnClick(R.id.buttonSave)
    public void checkEnteredValues() {
        String firstName = textInputFirstName.getEditText().getText().toString();
        String lastName = textInputLastName.getEditText().getText().toString();
        String email = textInputEmail.getEditText().getText().toString();

        // Setting null clears an earlier error, so after these lines a null error means that field
        // passed.
        textInputFirstName.setError(TextUtils.isEmpty(firstName) ? getString(R.string.account_err_text_name) : null);
        textInputLastName.setError(TextUtils.isEmpty(lastName) ? getString(R.string.account_err_text_surname) : null);
        // Email is optional: an empty value gets no error and is still sent as an empty string,
        // while any other value must match the email pattern.
        textInputEmail.setError(!TextUtils.isEmpty(email) && !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() ? getString(R.string.account_err_text_invalid_email) : null);

        // Arguments go to updateProfile in the order first name, last name, date of birth, email,
        // which differs from the order checkProfileChanged takes.
        if (textInputFirstName.getError() == null && textInputLastName.getError() == null
                && textInputEmail.getError() == null) {
            //All values are valid
            getPresenter().updateProfile(firstName, lastName, editTextDOB.getText().toString(), email);
        }
    }

    @Override
    public void displayProfileDetails(ProfileData data) {
        textInputFirstName.getEditText().setText(data.getFirstName());
        textInputLastName.getEditText().setText(data.getLastName());
        textInputEmail.getEditText().setText(data.getEmail());

        // An empty stored date leaves whatever the field already shows instead of clearing it.
        if (!TextUtils.isEmpty(data.getDateOfBirth()))
            editTextDOB.setText(data.getDateOfBirth());

        editTextPhone.setText(data.getMobile());

        //Shows a mask as long as the stored password
        StringBuilder builder = new StringBuilder();
        // A pass count of 8 gives xxxxxxxx; zero or less leaves the field empty.
        for (int x = 0; x < data.getPassCount(); x++) {
            builder.append("x");
        }
        editTextPassword.setText(builder.toString());
    }

    @OnClick(R.id.textViewChangeDOB)
    public void openDatePicker() {
        // One pattern is used to read the field, to rebuild the picked date and to print it, so
        // the field keeps a single format.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd/MM/yy");
        DateTime value;
        // With no saved date the picker opens on today.
        if (!TextUtils.isEmpty(editTextDOB.getText().toString()))
            value = new DateTime(dtf.parseDateTime(editTextDOB.getText().toString()));
        else
            value = new DateTime();

        // Joda months run 1 to 12 and DatePicker months 0 to 11, hence the minus one here and the
        // plus one in onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (view, year, month, day) -> onDateSet(dtf, view, year, month, day), value.getYear(), value.getMonthOfYear() - 1, value.getDayOfMonth());
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(DateTime.now().getMillis());
        dialog.show();
    }

    private void onDateSet(DateTimeFormatter dtf, DatePicker datePicker, int year, int month, int day) {
        // For example day 5 of picker month 0 builds the text 5/1/ followed by the year, which is
        // parsed and printed back as dd/MM/yy with two-digit day and month.
        DateTime dateTime = new DateTime(dtf.parseDateTime(day + "/" + (month + 1) + "/" + year));
        editTextDOB.setText(dtf.print(dateTime));
    }

    @OnClick(R.id.textViewChangePassword)
    public void onChangePasswordClick() {
        getActivity().startActivity(new Intent(getContext(), PasswordActivity.class));
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Pops the back stack to leave the screen, then calls checkOrderInCart(false) on the host,
     * which must be a MainActivity.
     */
    @Override
    public void closeEditProfile() {
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity) getActivity()).checkOrderInCart(false);
    }
}
