/*
 * Base for fragments that must be hosted by a BaseActivity: it inflates the layout from
 * onAssignLayout, binds it with ButterKnife and unbinds when the view is destroyed. onAttach
 * rejects any other host, and that is what makes the casts in the forwarding methods hold. Each
 * forwarding method does nothing while getActivity() returns null.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmezo.Onlivery_v3.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

  private Unbinder unbinder;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(onAssignLayout(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  public abstract int onAssignLayout();

  /**
   * The view made by onCreateView, as the Kotlin fragments read it (the support library's
   * Fragment has no requireView).
   */
  public View requireView() {
    return getView();
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    // getActivity() is not checked here, so these must be called while attached or they throw
    // NullPointerException.
    getActivity().overridePendingTransition(R.anim.activity_open_translate,
        R.anim.activity_close_scale);
  }

  @Override
  public void startActivityForResult(Intent intent, int reqCode) {
    super.startActivityForResult(intent, reqCode);
    getActivity().overridePendingTransition(R.anim.activity_open_translate,
        R.anim.activity_close_scale);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The empty branch accepts the host; any other context throws at attach time, before any
    // forwarding cast can run.
    if (context instanceof BaseActivity) {
    } else {
      throw new RuntimeException(context.toString() + " must be a child of BaseActivity");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder stays null when this class's onCreateView never ran, for example when a subclass
    // overrides it without calling super.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public void showProgress(boolean show) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showProgress(show);
    }
  }

  public void showError(String error) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showError(error);
    }
  }

  public void showMessage(String redirect, boolean json) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showMessage(redirect, json);
    }
  }

  public void showEmpty() {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showEmpty();
    }
  }

  public void showEmptyErrorDialog(String message) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showEmptyErrorDialog(message);
    }
  }

  public void goToHomePage() {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).goToHomePage();
    }
  }

  public void proceedToCart(String restaurantId, String branchId, boolean cartAvailable,
      int minimumOrder, String deliveryTime, ArrayList<String> missingItems,
      ArrayList<String> changedItems, String orderComment) {

    if (getActivity() != null) {
      ((BaseActivity) getActivity()).proceedToCart(restaurantId, branchId, cartAvailable, minimumOrder,
          deliveryTime, missingItems, changedItems, orderComment);
    }
  }

  public void onRefresh() {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).onRefresh();
    }
  }

  public void logEvent(String eventName, HashMap<String, String> data) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).logEvent(eventName, data);
    }
  }

  public void showDefaultErrorMessages(String errorTag) {
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).showDefaultErrorMessages(errorTag);
    }
  }

}
