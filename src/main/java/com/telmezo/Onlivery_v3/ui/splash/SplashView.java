/*
 * Callbacks the splash presenter uses beyond the base view: the version-check result and clearing
 * stored preferences.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

public interface SplashView extends BaseMvpView {

    void checkAppVersion(boolean forceUpdate);

    void clearPreferences();

}
