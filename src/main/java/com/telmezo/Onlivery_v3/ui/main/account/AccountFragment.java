/*
 * Shows the account screen in either a signed-in or a guest layout and routes its taps.
 * onViewCreated sets up the toolbar, starts profile observation in the presenter and loads a
 * Facebook profile picture; each onResume fetches the profile again and recomputes the log-out
 * row's bottom margin. displayProfileDetails fills the signed-in views from a ProfileData, and a
 * null profile switches to the guest views. Taps open overlay fragments on main_frame_layout with
 * the cart bar hidden, start other activities, or confirm address changes and log-out through
 * dialogs first.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.about.AboutUsFragment;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.account.contactUs.ContactUsFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfileFragment;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.ui.updates.UpdatesActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.facebook.login.LoginManager;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.SPUtils;

import java.util.Arrays;
import java.util.HashMap;

public class AccountFragment extends BaseMvpFragment<AccountPresenter> implements AccountMvpView {

  @BindView(R.id.textViewPoints)
  TextView textViewPoints;

  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;

  @BindView(R.id.imageViewProfilePic)
  ImageView imageViewProfilePic;

  @BindView(R.id.textViewFirstName)
  TextView textViewFirstName;

  @BindView(R.id.textViewLastName)
  TextView textViewLastName;

  @BindView(R.id.textViewDOB)
  TextView textViewDOB;

  @BindView(R.id.textViewPhone)
  TextView textViewPhone;

  @BindView(R.id.textViewEmail)
  TextView textViewEmail;

  /**
   * Its label switches between edit and log in inside displayProfileDetails, while its click
   * handler decides from whether a user header exists.
   */
  @BindView(R.id.textViewEditOrLogin)
  TextView textViewEditOrLogin;

  @BindView(R.id.imageViewUpdates)
  ImageView imageViewUpdates;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.constraintLayoutUpdates)
  ConstraintLayout constraintLayoutUpdates;

  @BindView(R.id.textViewAddressBook)
  TextView textViewAddressBook;

  @BindView(R.id.textViewLogOut)
  TextView textViewLogOut;

  /**
   * Made visible only in the guest branch of displayProfileDetails and hidden in the signed-in
   * branch.
   */
  @BindView(R.id.constraintLayoutUnLogged)
  ConstraintLayout constraintLayoutUnLogged;

  @BindView(R.id.constraintLayoutPoints)
  ConstraintLayout constraintLayoutPoints;

  @BindView(R.id.toolbar)
  Toolbar toolbar;



  public static AccountFragment newInstance() {
    AccountFragment fragment = new AccountFragment();
    return fragment;
  }

  @Override
  public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
    // Wrapping the activity in an AppTheme context makes every view inflated by this fragment take
    // that theme, whatever theme the host uses.
    return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
  }

  @Override
  public void injectFragment() {
    // The component comes from the host activity, so nothing is injected while the fragment has no
    // activity.
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).activityComponent().inject(this);
    }
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar();
    getPresenter().observeProfile();
    // Reads the presenter's Facebook id, so it runs after the presenter is in use above.
    loadProfileImage();
  }

  // Keeps the log-out row clear of the action bar and the cart view at the bottom.
  private void adjustLogOutMargin() {
    // Assumes the log-out text sits in a RelativeLayout whose parent is a LinearLayout; either
    // cast fails otherwise.
    RelativeLayout itemView = (RelativeLayout) textViewLogOut.getParent();
    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) itemView.getLayoutParams();
    // Example: a 56px action bar plus a 120px cart length gives a 176px bottom margin; with no
    // context it stays 0.
    int footerHeight = 0;
    if (getContext() != null) {
      footerHeight = Utils.getActionBarSize(getContext()) + ((MainActivity) getContext()).getViewCartCurrentLength();
    }
    p.setMargins(0, getContext().getResources().getDimensionPixelSize(R.dimen._2sdp), 0, footerHeight);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetching on every resume refreshes the data after returning from the edit, address or
    // other screens; the margin is recomputed because the cart length may differ by then.
    performApiCalls();
    adjustLogOutMargin();
  }

  @Override
  public void performApiCalls() {
    // Also the retry action of the error snackbar.
    getPresenter().fetchProfile();
  }


  private void setupToolbar() {
    toolbar.setTitle(R.string.tab_account);
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
    }
    // Add 'up' arrow to the action bar
    ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The up arrow goes through the activity's normal back handling.
    toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(view));
  }

  @Override
  public void onRefresh() {

  }

  private void onToolbarNavigationClick(View view) {
    getActivity().onBackPressed();
  }

  @Override
  public void showProgress(boolean show) {
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String message) {
    // The snackbar sits on the activity's content root, lifted by the bottom_margin dimension, and
    // its action re-runs the profile fetch through retryApiCalls.
    Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), message, this::retryApiCalls, null, getResources().getDimension(R.dimen.bottom_margin), 0);
  }

  private void retryApiCalls(View v) {
    performApiCalls();
  }

  @Override
  public void displayProfileDetails(ProfileData profileData) {
    // A null profile is treated as a guest.
    if (profileData != null) {
      constraintLayoutUpdates.setVisibility(View.VISIBLE);
      // The badge shows only when showBadge is exactly "1"; null or any other value hides it.
      imageViewUpdates.setVisibility(profileData.getShowBadge() != null && profileData.getShowBadge().equals("1") ? View.VISIBLE : View.GONE);
      constraintLayoutPoints.setVisibility(View.VISIBLE);
      constraintLayoutUpdates.setVisibility(View.VISIBLE);
      textViewAddressBook.setVisibility(View.VISIBLE);
      textViewLogOut.setVisibility(View.VISIBLE);
      constraintLayoutUnLogged.setVisibility(View.GONE);
      textViewEditOrLogin.setText(R.string.common_button_text_edit);
      textViewPoints.setText(profileData.getPoints());
      textViewFirstName.setText(profileData.getFirstName());
      textViewLastName.setText(profileData.getLastName());
      // A null or empty date of birth shows "-".
      textViewDOB.setText(!TextUtils.isEmpty(profileData.getDateOfBirth()) ? profileData.getDateOfBirth() : "-");
      textViewPhone.setText(profileData.getMobile());
      textViewEmail.setText(profileData.getEmail());
    } else {
      // INVISIBLE keeps the points row's space, unlike the GONE rows below.
      constraintLayoutPoints.setVisibility(View.INVISIBLE);
      textViewFirstName.setText(R.string.account_text_guest_name);
      constraintLayoutUpdates.setVisibility(View.GONE);
      textViewAddressBook.setVisibility(View.GONE);
      textViewLogOut.setVisibility(View.GONE);
      constraintLayoutUnLogged.setVisibility(View.VISIBLE);
      textViewEditOrLogin.setText(R.string.text_button_log_in);
    }
  }

  private void loadProfileImage() {
    String facebookId = getPresenter().getFacebookId();
    // Only a Facebook-linked account gets a picture; otherwise the image view keeps what the
    // layout gave it.
    if (!TextUtils.isEmpty(facebookId)) {
      Glide.with(getContext())
          .load("https://graph.facebook.com/" + facebookId + "/picture?type=large")
          .asBitmap()
          .placeholder(R.drawable.ic_fb_profile_placeholder)
          .centerCrop()
          .into(new BitmapImageViewTarget(imageViewProfilePic) {
            @Override
            protected void setResource(Bitmap resource) {
              // Glide can deliver after the fragment is detached, and getResources throws when it
              // is not attached, so the circle crop is skipped then.
              if (isAdded() && getActivity() != null) {
                RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageViewProfilePic.setImageDrawable(circularBitmapDrawable);
              }
            }
          });
    }
  }

  @OnClick(R.id.textViewEditOrLogin)
  public void onEditProfileOrLoginClick() {
    // A null user header means no one is signed in, so the login screen opens instead of the
    // editor.
    if (getPresenter().getUserHeader() == null) {
      startActivity(new Intent(getActivity(), LoginActivity.class));
    } else {
      if (getActivity() != null) {
        ((MainActivity) getActivity()).hideCartView(true);
      }
      // add rather than replace keeps this fragment underneath, addToBackStack lets back remove
      // the overlay, and commitAllowingStateLoss avoids the exception thrown once state is saved,
      // at the cost of losing the transaction on restore.
      getActivity().getSupportFragmentManager().beginTransaction()
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .add(R.id.main_frame_layout, EditProfileFragment.newInstance()).addToBackStack(null).commitAllowingStateLoss();
    }
  }

  @OnClick(R.id.textViewAddressBook)
  public void onAddressBookClick() {

    // A non-empty order list means a cart exists, so the user must accept a cart reset before the
    // address screen opens; with no orders it opens at once.
    if (((AccountPresenter) getPresenter()).getOrders().size() > 0) {
      DialogHelper.INSTANCE.getConfirmDialog(getActivity(), "", getString(R.string.cancel), getString(R.string.ok),
              getString(R.string.msg_changing_the_location_will_reset_your_cart),
              (dialog, which) -> onAddressChangeConfirmed(dialog, which),
              (dialog, which) -> onAddressChangeCancelled(dialog, which)).show();
    } else {
      getActivity().startActivity(new Intent(getContext(), AddressActivity.class));
    }

  }


  private void onAddressChangeConfirmed(DialogInterface dialog, int which) {
    // The order is cleared before leaving; guests go to location picking, signed-in users to the
    // address book.
    getPresenter().clearOrder();
    if (getPresenter().getUserHeader() == null) {
      startActivity(new Intent(getActivity(), LocationActivity.class));
    } else {
      startActivity(new Intent(getActivity(), AddressActivity.class));
    }
  }

  private static void onAddressChangeCancelled(DialogInterface dialog, int which) {
    // Cancelling only closes the dialog and leaves the cart as it was.
    dialog.dismiss();
  }

  @OnClick(R.id.textViewContactUs)
  public void onContactUsClick() {
    if (getActivity() != null) {
      ((MainActivity) getActivity()).hideCartView(true);
    }
    // Same overlay pattern as the profile editor: cart bar hidden, fragment added on top and put
    // on the back stack.
    getActivity().getSupportFragmentManager().beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .add(R.id.main_frame_layout, ContactUsFragment.newInstance()).addToBackStack(null).commitAllowingStateLoss();
  }

  @OnClick(R.id.textViewAbout)
  public void onAboutClick() {
    if (getActivity() != null) {
      ((MainActivity) getActivity()).hideCartView(true);
    }
    getActivity().getSupportFragmentManager().beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .add(R.id.main_frame_layout, AboutUsFragment.newInstance()).addToBackStack(null).commitAllowingStateLoss();
  }

  @OnClick(R.id.constraintLayoutUpdates)
  public void onUpdatesClick() {
    startActivity(new Intent(getContext(), UpdatesActivity.class));
  }

  @OnClick(R.id.textViewLogOut)
  public void onLogOutClick() {
    if (getContext() != null) {
      // Log-out needs confirmation; without a context no dialog is shown and nothing happens.
      new AlertDialog.Builder(getContext()).setMessage(R.string.account_msg_log_out)
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> onLogOutCancelled(dialog, which))
          .setPositiveButton(R.string.account_button_log_out, (dialog, which) -> onLogOutConfirmed(dialog, which)).create().show();
    }
  }

  private void onLogOutConfirmed(DialogInterface dialog, int which) {
    // Order matters: presenter data and preferences are wiped and the event logged before
    // LocationActivity starts in a new, cleared task, so back cannot return to signed-in screens,
    // and this activity then finishes.
    getPresenter().clearAllData();
    SPUtils.clearPreferences(getActivity());
    logEvent("Logout", new HashMap<>());
    startActivity(new Intent(getContext(), LocationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    getActivity().finish();
  }

  @OnClick(R.id.buttonRegister)
  public void performRegister() {
    if (getActivity() != null) {
      getActivity().startActivity(new Intent(getContext(), RegisterActivity.class));

    }
  }

  @OnClick(R.id.buttonFacebook)
  public void onFacebookRegister() {
    if (getActivity() != null) {
      // Asks Facebook for email, birthday and public profile read permissions.
      LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "user_birthday", "public_profile"));
    }
  }

  private static void onLogOutCancelled(DialogInterface dialog, int which) {

  }

  @Override
  public int onAssignLayout() {
    return R.layout.fragment_account;
  }

  @Override
  public AccountMvpView onAssignMvpView() {
    // This fragment itself is the view the presenter reports to.
    return this;
  }
}
