/*
 * Connects RequestLocationFragment to its layout with ButterKnife. The constructor finds the
 * required views by id, stores them in the fragment's fields, and sets click listeners that
 * forward to the fragment's handlers. unbind clears those fields and listeners, and may be called
 * only once.
 */
package com.telmezo.Onlivery_v3.ui.location.requestLocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RequestLocationFragment_ViewBinding implements Unbinder {

	private RequestLocationFragment target;

	/**
	 * Kept so unbind can detach the listeners after the fragment's fields are cleared.
	 */
	private View viewImageLocation;
	private View viewTextLogin;
	private View viewTextLocation;

	@UiThread
	public RequestLocationFragment_ViewBinding(final RequestLocationFragment target, View source) {

		this.target = target;

		View view;
		// Throws if the id is missing or the view is of another type; the quoted text names the
		// field in that error.
		target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.imageViewLocation, "field 'imageViewLocation' and method 'onLocationClicked'");
		target.imageViewLocation = Utils.castView(view, R.id.imageViewLocation, "field 'imageViewLocation'", ImageButton.class);
		viewImageLocation = view;

		// DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap starts
		// detection once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onLocationClicked();
			}
		});

		view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'onLoginButtonClicked'");
		viewTextLogin = view;

		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onLoginButtonClicked();
			}
		});

		view = Utils.findRequiredView(source, R.id.textviewLocation, "method 'onAddressClicked'");
		viewTextLocation = view;

		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {

				target.onAddressClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {

		// A second call finds target null and throws instead of clearing twice.
		RequestLocationFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.constraintLayout = null;
		target.progressBar = null;
		target.imageViewLocation = null;

		viewImageLocation.setOnClickListener(null);
		viewImageLocation = null;
		viewTextLogin.setOnClickListener(null);
		viewTextLogin = null;
		viewTextLocation.setOnClickListener(null);
		viewTextLocation = null;
	}
}
