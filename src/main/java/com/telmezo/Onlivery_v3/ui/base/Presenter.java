/*
 * Keeps the attached view, a lazily opened default Realm and a CompositeDisposable for one
 * presenter lifetime. attachView stores the view; detachView clears it, closes the Realm if it was
 * opened and disposes every disposable registered through clearOnDestroy.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.support.annotation.NonNull;

import com.lanlera.ui.base.MvpBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

/**
 * Mvp View base presenter
 */
public class Presenter<T extends MvpBaseView> extends com.lanlera.ui.base.BasePresenter<T> {
    private Realm realm2;
    private T mvpView;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Disposed when the view detaches
    protected void clearOnDestroy(@NonNull Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
        if (realm2 != null) {
            realm2.close();
        }
        compositeDisposable.dispose();
    }

    @Override
    public boolean isViewAttached() {
        return mvpView != null;
    }

    @Override
    public T getMvpView() {
        return mvpView;
    }

    @Override
    public void checkViewAttached() {
        // Throws ViewNotAttachedException when no view is attached.
        if (!isViewAttached()) throw new ViewNotAttachedException();
    }

    @Override
    protected Realm getRealm() {
        // Opened on first use only; realm2 is not reset on detach, so later calls return the
        // closed instance.
        if (realm2 == null) realm2 = Realm.getDefaultInstance();
        return realm2;
    }

    /**
     * Unchecked, so callers of checkViewAttached need no throws clause.
     */
    private static class ViewNotAttachedException extends RuntimeException {
        ViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpBaseView) before" + " requesting data to the Presenter");
        }
    }

}
