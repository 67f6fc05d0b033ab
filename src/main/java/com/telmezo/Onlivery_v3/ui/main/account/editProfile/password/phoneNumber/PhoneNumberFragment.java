/*
 * Collects a phone number for password recovery. Tapping the recover button checks the input with
 * Utils.isLebanesePhoneNumber. If the check fails, an inline error is shown; otherwise the
 * presenter is asked to request a pin code. The presenter then calls either
 * redirectToChangePasswordPage, which passes the number to the hosting PasswordActivity, or
 * showError, whose snackbar retry action runs the same check and request again.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.PasswordActivity;
import com.telmezo.Onlivery_v3.util.Utils;

public class PhoneNumberFragment extends BaseMvpFragment<PhoneNumberPresenter> implements PhoneNumberView {
    @BindView(R.id.textInputPhoneNumber)
    TextInputLayout textInputPhoneNumber;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    public static PhoneNumberFragment newInstance() {
        return new PhoneNumberFragment();
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater cloneInContext) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        cloneInContext = cloneInContext.cloneInContext(contextThemeWrapper);
        return cloneInContext;
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public void showProgress(boolean show) {

    }
    @Override
    public void showError(String error) {
        // The snackbar action goes through retryApiCalls, which repeats validation before
        // resending, so a number edited in the meantime is checked again.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), error, this::retryApiCalls, null, 0.0F, 0);
    }
    private void retryApiCalls(View view) {
        checkEnteredValues();
    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.buttonRecover)
    public void checkEnteredValues() {
        String phone = textInputPhoneNumber.getEditText().getText().toString();
        // Setting the error to null clears any earlier message, so the check below decides whether
        // to send: an empty or invalid number leaves the error set and no request goes out.
        textInputPhoneNumber.setError(Utils.newInstance().isLebanesePhoneNumber(phone) ? null : getString(R.string.err_type_phone));
        if (textInputPhoneNumber.getError() == null) {
            getPresenter().requestPinCode(phone);
        }
    }

    @Override
    public void redirectToChangePasswordPage(String phone) {
        ((PasswordActivity) getActivity()).redirectToChangePasswordPage(phone);
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public PhoneNumberView onAssignMvpView() {
        return this;
    }
}
