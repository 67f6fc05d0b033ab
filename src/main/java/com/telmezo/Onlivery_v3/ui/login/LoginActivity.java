/*
 * Signs a user in by phone and password, or through Facebook, with the work done by the injected
 * LoginPresenter. Phone login validates both fields locally and calls login with the Facebook
 * arguments as null. Facebook login clears any earlier session, requests permissions, then fetches
 * the profile through a Graph "me" request and calls login with the phone and password as null.
 * The presenter answers through the view methods: showProgress, showError, openAddressActivity, or
 * goToRegistration with the Facebook details. onActivityResult must forward to callbackManager, or
 * the Facebook callbacks never run.
 */
package com.telmezo.Onlivery_v3.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.PasswordActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterOptionsActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.InputValidation;
import com.lanlera.util.Utils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginMvpView {

	@BindView(R.id.textInputPhone)
	TextInputLayout textInputPhone;
	@BindView(R.id.textInputPassword)
	TextInputLayout textInputPassword;
	@BindView(R.id.editTextPhone)
	TextInputEditText editTextPhone;
	@BindView(R.id.editTextPassword)
	TextInputEditText editTextPassword;
	@BindView(R.id.coordinatorLayout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.constraintLayoutTitle)
	ConstraintLayout constraintLayoutTitle;
	/**
	 * A new dialog is created on each showProgress(true); hiding dismisses the most recent one.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Receives Facebook login results only through the forwarding in onActivityResult.
	 */
	private CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Read right after super.onCreate, so the views must already be bound by then.
		constraintLayoutTitle.setVisibility(View.GONE);
		callbackManager = CallbackManager.Factory.create();
		// Logging out first makes each Facebook login start without a session left over from
		// before.
		LoginManager.getInstance().logOut();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {

			@Override
			public void onSuccess(Object o) {

				requestUserProfile((LoginResult) o);
			}

			public void requestUserProfile(LoginResult loginResult) {

				// The callback runs when the Graph request completes, which executeAsync starts
				// below.
				GraphRequest graphRequest =
						GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> onProfileFetched(loginResult, jsonObject, response));
				Bundle parameters = new Bundle();
				// Limits the profile fields returned to the ones passed on to login.
				parameters.putString("fields", "email,name,first_name,last_name");
				graphRequest.setParameters(parameters);
				graphRequest.executeAsync();
			}

			private void onProfileFetched(LoginResult loginResult, JSONObject jsonObject, GraphResponse response) {

				try {
					try {
						// Any missing field is sent as an empty string. Phone and password are
						// null on this path, and the device id is sent with both kinds of login.
						getPresenter().login(null, null,
								loginResult.getAccessToken().getUserId(),
								loginResult.getAccessToken().getToken(),
								jsonObject.has("email") ? jsonObject.getString("email") : "",
								jsonObject.has("first_name") ? jsonObject.getString("first_name") : "",
								jsonObject.has("last_name") ? jsonObject.getString("last_name") : "",
								Utils.newInstance().getDeviceUDID());
					} catch (JSONException e) {

						e.printStackTrace();
					}
				} catch (NullPointerException e) {

					e.printStackTrace();
				}
			}

			@Override
			public void onCancel() {

				Toast.makeText(LoginActivity.this, "USER CANCELED", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(FacebookException e) {

				Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public int onAssignLayout() {

		return R.layout.activity_login;
	}

	@Override
	public LoginMvpView onAssignMvpView() {

		return this;
	}

	@OnClick(R.id.textViewRegister)
	public void goToRegisterPage() {

		Intent intent = new Intent(this, RegisterOptionsActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.buttonLoginFacebook)
	public void onFacebookLogin() {

		// Opens the Facebook login flow; the result comes back through callbackManager.
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "public_profile"));
	}

	@OnClick(R.id.textViewRecover)
	public void goToForgetPasswordPage() {

		Intent passwordIntent = new Intent(this, PasswordActivity.class);
		// The extra tells PasswordActivity to open in forgotten-password mode.
		passwordIntent.putExtra("forget_password", true);
		startActivity(passwordIntent);
	}

	@OnClick(R.id.imageButtonBack)
	public void onBackButtonClicked() {

		super.onBackPressed();
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void showMessage(String message, boolean persistent) {

	}

	@Override
	public void showError(String message) {

		// The snackbar's action reruns performLogin with the current field values.
		com.telmezo.Onlivery_v3.util.Utils.showDefaultSnackbar(findViewById(android.R.id.content), message, (View view) -> retryApiCalls(view), null, 0, 0);
	}

	@Override
	public void showEmpty() {

	}

	@Override
	public void injectActivity() {

		activityComponent().inject(this);
	}

	@OnClick(R.id.buttonLogin)
	public void performLogin() {

		Utils.newInstance().hideSoftKeyboard(this);
		// The validator's return is an error message unless it equals the typed password; when
		// they differ, it is called a second time to get the text to show.
		textInputPassword.setError(InputValidation.newInstance().validatePassword(editTextPassword.getText().toString(),
				4, this).equals(editTextPassword.getText().toString()) ? null : InputValidation.newInstance().validatePassword(
				editTextPassword.getText().toString(),
				4, this));
		textInputPhone.setError(!com.telmezo.Onlivery_v3.util.Utils.newInstance().isLebanesePhoneNumber(editTextPhone.getText().toString()) ?
				getString(R.string.err_type_phone) : null);
		// Login is sent only when both fields passed, and the errors set above clear any earlier
		// ones.
		if (textInputPassword.getError() == null && textInputPhone.getError() == null) {

			getPresenter().login(editTextPhone.getText().toString(), editTextPassword.getText().toString(), null, null,
					null, null, null, Utils.newInstance().getDeviceUDID());
		}
	}

	private void retryApiCalls(View view) {

		performLogin();
	}

	@Override
	public void openAddressActivity() {

		Intent intent = new Intent(this, AddressActivity.class);
		// Clearing the task leaves nothing behind the address screen, so Back does not return to
		// login.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public void showProgress(boolean show) {

		if (show) {
			progressDialog = DialogHelper.INSTANCE.getWaitDialog(this, getString(R.string.msg_please_wait));
			progressDialog.setCancelable(false);
			progressDialog.show();
		} else if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void goToRegistration(String facebookLoginId, String facebookToken, String email, String firstName, String lastName) {

		// RegisterActivity reads the Facebook details under these keys.
		Intent intent = new Intent(this, RegisterActivity.class)
				.putExtra("FB_ID", facebookLoginId)
				.putExtra("FB_TOKEN", facebookToken)
				.putExtra("FB_FIRST_NAME", firstName)
				.putExtra("FB_LAST_NAME", lastName)
				.putExtra("FB_EMAIL", email);

		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
