package com.lanlera.ui.base;

/**
 * Every presenter in the MVP pattern is attached to one view at a time.
 */
public interface Presenter<T extends MvpBaseView> {

    void attachView(T view);

    void detachView();
}
