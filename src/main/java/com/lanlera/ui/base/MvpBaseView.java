package com.lanlera.ui.base;

/**
 * Base interface that any class that wants to act as a View in the MVP pattern must implement.
 */
public interface MvpBaseView {

    void showProgress(boolean show);

    void showError(String error);

    void showMessage(String message, boolean json);

    void showEmpty();
}
