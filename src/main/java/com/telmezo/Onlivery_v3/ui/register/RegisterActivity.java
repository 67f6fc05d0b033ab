/*
 * Collects sign-up details, checks them on the screen and passes them to the presenter, which
 * answers through showProgress, showError, openHomeActivity or goToCart. onCreate binds the fields
 * and reads the Facebook extras. facebookId, set there, later decides whether performRegister
 * checks and sends a password. A failed request can be retried from the error snackbar, which runs
 * performRegister again.
 */
package com.telmezo.Onlivery_v3.ui.register;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.Constants;
import com.telmezo.Onlivery_v3.util.InputValidation;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Sign-up form. When started after a Facebook login it is pre-filled from the FB_* extras and asks
 * for no password.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    private TextInputLayout textInputFirstName;
    private TextInputLayout textInputLastName;
    private TextInputLayout textInputEmail;
    private TextInputLayout textInputPassword;
    private TextInputLayout textInputPhone;
    private TextInputEditText editTextDOB;
    private ProgressDialog progressDialog;
    /**
     * Both are null unless the activity was started with the matching extras, and both are sent
     * with the registration as they are.
     */
    private String facebookId;
    private String facebookToken;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterView onAssignMvpView() {
        return this;
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textInputFirstName = findViewById(R.id.textInputFirstName);
        textInputLastName = findViewById(R.id.textInputLastName);
        textInputEmail = findViewById(R.id.textInputEmail);
        textInputPassword = findViewById(R.id.textInputPassword);
        textInputPhone = findViewById(R.id.textInputPhone);
        editTextDOB = findViewById(R.id.editTextDOB);
        // The date of birth is set through the picker only, as dd/MM/yy.
        editTextDOB.setKeyListener(null);
        editTextDOB.setOnClickListener(this::openDatePicker);
        findViewById(R.id.buttonRegister).setOnClickListener(view -> performRegister());
        findViewById(R.id.imageButtonBack).setOnClickListener(view -> onBackPressed());

        facebookId = getIntent().getStringExtra(Constants.FB_ID);
        facebookToken = getIntent().getStringExtra(Constants.FB_TOKEN);
        if (facebookId != null) {
            // A missing name or email extra leaves that field empty, since setText treats null as
            // empty text.
            textInputFirstName.getEditText().setText(getIntent().getStringExtra(Constants.FB_FIRST_NAME));
            textInputLastName.getEditText().setText(getIntent().getStringExtra(Constants.FB_LAST_NAME));
            textInputEmail.getEditText().setText(getIntent().getStringExtra(Constants.FB_EMAIL));
            // A Facebook account signs in with its token, so no password is asked for.
            textInputPassword.setVisibility(View.GONE);
        }
    }

    private void openDatePicker(View view) {
        Calendar today = Calendar.getInstance();
        // DatePicker months count from 0, so 1 is added, and the year keeps two digits; 5 March
        // 2001 becomes 05/03/01.
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) ->
                editTextDOB.setText(String.format(Locale.ENGLISH, "%02d/%02d/%02d", day, month + 1, year % 100)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The picker opens on today and allows no later date, so a birth date cannot be in the
        // future.
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        dialog.show();
    }

    /**
     * Every field shows its own error at once; nothing is sent while one is shown. The date of
     * birth is optional.
     */
    public void performRegister() {
        Utils.newInstance().hideSoftKeyboard(this);
        String firstName = textInputFirstName.getEditText().getText().toString();
        String lastName = textInputLastName.getEditText().getText().toString();
        String email = textInputEmail.getEditText().getText().toString();
        String password = textInputPassword.getEditText().getText().toString();
        String mobile = textInputPhone.getEditText().getText().toString();

        InputValidation validation = InputValidation.newInstance();
        textInputFirstName.setError(errorOf(firstName, validation.validateFullName(firstName, this)));
        textInputLastName.setError(errorOf(lastName, validation.validateFullName(lastName, this)));
        textInputEmail.setError(errorOf(email, validation.isValidEmail(email, this)));
        // A Facebook sign-up clears any password error, so the hidden field never blocks sending.
        textInputPassword.setError(facebookId != null ? null : errorOf(password, validation.validatePassword(password, 4, this)));
        // This is the app's own Utils, not the imported one. The phone check yields a boolean, so
        // the message comes from a string resource rather than from errorOf.
        textInputPhone.setError(!com.telmezo.Onlivery_v3.util.Utils.newInstance().isLebanesePhoneNumber(mobile) ?
                getString(R.string.err_type_phone) : null);

        // The errors are read back from the layouts, so the decision uses exactly what is shown.
        if (textInputFirstName.getError() == null && textInputLastName.getError() == null && textInputEmail.getError() == null
                && textInputPassword.getError() == null && textInputPhone.getError() == null) {
            // A Facebook sign-up sends a null password. The date of birth goes as its text, which
            // is empty when no date was picked, together with the device UDID.
            getPresenter().register(firstName, lastName, email, facebookId != null ? null : password, mobile,
                    facebookId, facebookToken, editTextDOB.getText().toString(), Utils.newInstance().getDeviceUDID());
        }
    }

    /**
     * The validators return the value itself when it is valid and the message otherwise.
     */
    private static String errorOf(String value, String result) {
        // A valid first name Ann comes back as Ann, so the error is null; any other return is
        // shown as the error text.
        return result.equals(value) ? null : result;
    }

    @Override
    public void showProgress(boolean show) {
        // Each show builds a new wait dialog and keeps only that one in progressDialog, which a
        // later hide dismisses. The user cannot cancel it.
        if (show) {
            progressDialog = DialogHelper.INSTANCE.getWaitDialog(this, getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // The snackbar's action calls performRegister again, which re-reads and re-validates the
        // current fields before sending again.
        com.telmezo.Onlivery_v3.util.Utils.showDefaultSnackbar(findViewById(android.R.id.content), message, view -> performRegister(), null, 0, 0);
    }

    @Override
    public void openHomeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves the main screen alone on the back stack, so pressing back from
        // it does not return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The cart opens on its first order's restaurant, as from the home screen's cart bar.
     */
    @Override
    public void goToCart() {
        // finish runs right after the request is made, not when its result arrives.
        getPresenter().getOrderInCart(false, null, null, null);
        finish();
    }
}
