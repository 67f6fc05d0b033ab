/*
 * Assigns the dialog's RecyclerView and three TextViews by looking up each id in a source view, by
 * default the dialog window's decor view. unbind later clears those fields and drops the dialog
 * reference.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class SelectTopUpAmountDialog_ViewBinding implements Unbinder {
  private SelectTopUpAmountDialog target;

  @UiThread
  public SelectTopUpAmountDialog_ViewBinding(SelectTopUpAmountDialog target) {
    // Searching the decor view means the views are found only once the content view has been set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopUpAmountDialog_ViewBinding(SelectTopUpAmountDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or if the view found is not of the stated
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.textViewOk, "field 'textViewOk'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
    target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewErrorMessage, "field 'textViewErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopUpAmountDialog target = this.target;
    // Unbinding twice is rejected because the first call sets the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewOk = null;
    target.textViewCancel = null;
    target.textViewErrorMessage = null;
  }
}
