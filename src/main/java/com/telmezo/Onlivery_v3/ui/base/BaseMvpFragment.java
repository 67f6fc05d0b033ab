/*
 * Adds a presenter to BaseFragment: onCreateView injects the fragment, attaches the view from
 * onAssignMvpView to the presenter, and returns the layout that BaseFragment inflates and binds.
 * onDestroyView detaches the presenter before the base unbinding. Error snackbars are shown on the
 * host activity's content view.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.ui.base.MvpBaseView;

import javax.inject.Inject;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

  protected abstract void injectFragment();

  public abstract int onAssignLayout();

  protected abstract MvpBaseView onAssignMvpView();

  protected abstract LayoutInflater onLayoutInflator(LayoutInflater inflator);

  protected void performApiCalls() {

  }

  @Inject
  P presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LayoutInflater inflator = onLayoutInflator(inflater);
    View view = inflator.inflate(onAssignLayout(), container, false);
    // Injection has to come before attachView; otherwise getPresenter() would still return null.
    injectFragment();
    getPresenter().attachView(onAssignMvpView());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
    } else {
      throw new RuntimeException(context.toString() + " must be a child of BaseActivity");
    }
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the views are unbound, which reverses the attach-then-bind
    // order of onCreateView.
    presenter.detachView();
    super.onDestroyView();
  }

  public P getPresenter() {
    return presenter;
  }

  /**
   * This overrides the forwarding version so that retry calls this fragment's performApiCalls
   * instead of the activity's; getActivity() is not checked, so it must run while attached.
   */
  @Override
  public void showDefaultErrorMessages(String errorTag) {
    String errorText;
    if (errorTag.equals("no_internet")) {
      errorText = getString(R.string.common_err_text_no_internet);
    } else {
      errorText = getString(R.string.common_err_text_server_issues);
    }
    View layout = getActivity().findViewById(android.R.id.content);
    Utils.showDefaultSnackbar(layout, errorText, this::retryApiCalls, null,
        getActivity() instanceof MainActivity ? getResources().getDimension(R.dimen.bottom_margin) : 0,
        -2);
  }

  private void retryApiCalls(View view) {
    performApiCalls();
  }

}
