/*
 * Form page for setting a new password, in one of two modes taken from its arguments. In forget
 * mode it asks for a code sent to the phone. Otherwise it asks for the old password. A confirm
 * click checks the new password, its confirmation and the mode's own field. Only when all are free
 * of errors does it pass the values to ChangePasswordPresenter. The presenter reports back through
 * ChangePasswordView, which sends success on to the host PasswordActivity and shows errors in a
 * snackbar with a retry action.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.PasswordActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.InputValidation;

public class ChangePasswordFragment extends BaseMvpFragment<ChangePasswordPresenter>
        implements ChangePasswordView {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.textInputCode)
    TextInputLayout textInputCode;
    @BindView(R.id.textInputOldPassword)
    TextInputLayout textInputOldPassword;
    @BindView(R.id.textInputNewPassword)
    TextInputLayout textInputNewPassword;
    @BindView(R.id.textInputConfirmPassword)
    TextInputLayout textInputConfirmPassword;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    /**
     * Set by the host activity before this page is shown in forget mode. In normal mode it may
     * stay null, which the presenter then ignores.
     */
    private String phoneNumber;

    /**
     * The mode flag goes into the arguments bundle rather than a field, so it survives when the
     * fragment is recreated.
     */
    public static ChangePasswordFragment newInstance(boolean forgetToPass) {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putBoolean(PasswordActivity.FORGET_PASSWORD, forgetToPass);
        changePasswordFragment.setArguments(args);
        return changePasswordFragment;
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater layoutInflater) {
        // Inflation uses AppTheme no matter what theme the host has.
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        return layoutInflater.cloneInContext(context);
    }

    @Override
    public void injectFragment() {
        ((BaseActivity)getActivity()).activityComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configureForMode();
    }

    private void configureForMode() {
        // Forget mode shows the code field and hides the old password field. Normal mode does the
        // reverse, and the button text changes to match.
        if(getArguments().getBoolean(PasswordActivity.FORGET_PASSWORD)) {
            textInputCode.setVisibility(View.VISIBLE);
            textInputOldPassword.setVisibility(View.GONE);
            buttonConfirm.setText(R.string.password_button_text_update_password);
        } else {
            textInputCode.setVisibility(View.GONE);
            textInputOldPassword.setVisibility(View.VISIBLE);
            buttonConfirm.setText(R.string.common_button_text_confirm);
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this page.
     */
    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void showError(String s) {
        // The snackbar's action re-runs the same check and submit, so retrying sends the form's
        // current values.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), s,
                ChangePasswordFragment.this::retryApiCalls, null, 0, 0);
    }

    private void retryApiCalls(final View v) {
        checkEnteredValues();
    }

    @OnClick(R.id.buttonConfirm)
    public void checkEnteredValues() {
        String newPass = textInputNewPassword.getEditText().getText().toString();
        String confirmPass = textInputConfirmPassword.getEditText().getText().toString();

        // The validator's result counts as valid when it equals the input. Any other string
        // becomes the error text, and on valid input the error is cleared to null. The validator
        // is called a second time to get the message.
        textInputNewPassword.setError(!InputValidation.newInstance()
                .validatePassword(newPass, 4, getContext())
                .equals(newPass) ? InputValidation.newInstance()
                .validatePassword(newPass, 4, getContext()) : null);
        // The confirm field uses the same convention as the new password field, comparing the
        // result against confirmPass.
        textInputConfirmPassword.setError(!InputValidation.newInstance()
                .validateConfirmPassword(newPass, confirmPass, 4, getContext())
                .equals(confirmPass) ? InputValidation.newInstance()
                .validateConfirmPassword(newPass, confirmPass, 4, getContext()) : null);

        String code = textInputCode.getEditText().getText().toString();
        String oldPass = textInputOldPassword.getEditText().getText().toString();
        // All fields are checked before returning, so every invalid field shows its error at once.
        // In each mode the field the user cannot see is never checked.
        if(getArguments().getBoolean(PasswordActivity.FORGET_PASSWORD)) {
            textInputCode.setError(TextUtils.isEmpty(code) ? getString(R.string.password_err_text_pin_code) : null);
            if(textInputCode.getError() != null ||
                    textInputNewPassword.getError() != null ||
                    textInputConfirmPassword.getError() != null)
                return;

        } else {
            textInputOldPassword.setError(TextUtils.isEmpty(oldPass) ? getString(R.string.password_err_text_old_password) : null);
            if(textInputOldPassword.getError() != null ||
                    textInputNewPassword.getError() != null ||
                    textInputConfirmPassword.getError() != null)
                return;
        }

        // The second argument carries the code in forget mode and the old password otherwise. The
        // presenter reads it as pincode or oldpass to match.
        getPresenter().updatePassword(phoneNumber,
                getArguments().getBoolean(PasswordActivity.FORGET_PASSWORD) ? code : oldPass,
                newPass,
                getArguments().getBoolean(PasswordActivity.FORGET_PASSWORD));
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void redirectToSuccessPage() {
        ((PasswordActivity) getActivity()).redirectToSuccessPage();
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public ChangePasswordView onAssignMvpView() {
        return this;
    }
}
