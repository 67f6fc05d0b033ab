/*
 * Adds a presenter to BaseActivity: onCreate runs the base setup, then injectActivity, which must
 * fill the presenter field, then attaches the view from onAssignMvpView; onDestroy detaches it
 * before the base teardown unbinds views.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.os.Bundle;

import com.lanlera.ui.base.MvpBaseView;

import javax.inject.Inject;

public abstract class BaseMvpActivity<P extends com.lanlera.ui.base.BasePresenter> extends BaseActivity {

    public abstract void injectActivity();

    public abstract MvpBaseView onAssignMvpView();

    @Inject
    P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectActivity();
        getPresenter().attachView(onAssignMvpView());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

}
