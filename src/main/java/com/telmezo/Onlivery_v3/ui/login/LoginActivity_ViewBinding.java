/*
 * Connects LoginActivity to its layout with ButterKnife. The constructor finds six required views,
 * stores them in the activity's fields, and sets debounced click listeners on five more views that
 * forward to register, Facebook login, password recovery, back and phone login. The views that
 * carry listeners are kept in fields so unbind can detach them. unbind nulls every field and
 * listener, and a second call throws.
 */
package com.telmezo.Onlivery_v3.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View viewTextRegister;

	private View viewButtonFacebook;

	private View viewTextRecover;

	private View viewBackButton;

	private View viewButtonLogin;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or has another type; the quoted text names the
		// field in that error.
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", TextInputEditText.class);
		target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
		target.textInputPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputPhone'", TextInputLayout.class);
		target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputPassword'", TextInputLayout.class);
		target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
		View view;
		// These views only trigger methods and are not stored on the activity, so only this class
		// keeps a reference for unbind.
		view = Utils.findRequiredView(source, R.id.textViewRegister, "method 'goToRegisterPage'");
		viewTextRegister = view;
		// The debounce suppresses rapid repeated taps, so a double tap does not start the same
		// screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.goToRegisterPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.buttonLoginFacebook, "method 'onFacebookLogin'");
		viewButtonFacebook = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onFacebookLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.textViewRecover, "method 'goToForgetPasswordPage'");
		viewTextRecover = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.goToForgetPasswordPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.imageButtonBack, "method 'onBackButtonClicked'");
		viewBackButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onBackButtonClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'performLogin'");
		viewButtonLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.performLogin();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first, so the check above fails on any second call.
		this.target = null;

		target.coordinatorLayout = null;
		target.editTextPhone = null;
		target.editTextPassword = null;
		target.textInputPhone = null;
		target.textInputPassword = null;
		target.constraintLayoutTitle = null;

		// Detaching the listeners keeps the views from calling into a finished activity.
		viewTextRegister.setOnClickListener(null);
		viewTextRegister = null;
		viewButtonFacebook.setOnClickListener(null);
		viewButtonFacebook = null;
		viewTextRecover.setOnClickListener(null);
		viewTextRecover = null;
		viewBackButton.setOnClickListener(null);
		viewBackButton = null;
		viewButtonLogin.setOnClickListener(null);
		viewButtonLogin = null;
	}
}
