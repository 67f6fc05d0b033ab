/*
 * Connects RegisterOptionsActivity's annotated fields and click handlers to views in its layout,
 * and removes those connections again. The constructor looks up each view by id and keeps the four
 * clickable views in fields so that unbind can detach their listeners. unbind then clears the
 * activity's view fields. A binding can be released once; a second unbind throws.
 */
package com.telmezo.Onlivery_v3.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RegisterOptionsActivity_ViewBinding implements Unbinder {
    private RegisterOptionsActivity target;

    private View viewBack;
    private View viewRegister;
    private View viewLogin;
    private View viewRegisterFacebook;

    @UiThread
    public RegisterOptionsActivity_ViewBinding(RegisterOptionsActivity target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterOptionsActivity_ViewBinding(final RegisterOptionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout
        // or the view has another type; the quoted text names the field or method in that error.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.image_button_back, "method 'onBackButtonClicked'");
        viewBack = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // run again after the first, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRegister, "method 'performRegister'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.performRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'goToLoginPage'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToLoginPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRegisterFacebook, "method 'onFacebookRegister'");
        viewRegisterFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterOptionsActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.constraintLayout = null;
        target.constraintLayoutTitle = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegisterFacebook.setOnClickListener(null);
        viewRegisterFacebook = null;
    }
}
