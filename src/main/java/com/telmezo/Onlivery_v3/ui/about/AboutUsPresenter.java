/*
 * Loads the about text for the About screen from two sources: the local Realm store and the
 * server. observeAboutData queries every stored AboutData, shows the first one's text, and
 * registers a listener that does the same on each change. fetchAboutUsData calls the server on a
 * background thread. A success response is written to Realm, which fires that listener;
 * "unauthorized" or "failed" responses are shown to the view, and request errors go to
 * onLoadingFailed.
 */
package com.telmezo.Onlivery_v3.ui.about;

import com.telmezo.Onlivery_v3.data.model.aboutUs.AboutData;
import com.telmezo.Onlivery_v3.data.model.aboutUs.AboutUsResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

class AboutUsPresenter extends BasePresenter<AboutUsMvpView> {

    /**
     * Kept so detachView can remove the listener registered on these results.
     */
    private RealmResults<AboutData> aboutDataResults;

    @Inject
    AboutUsPresenter(DataManager mDataManager) {
        super(mDataManager);
    }


    void observeAboutData() {
        aboutDataResults = getRealm().where(AboutData.class).findAll();
        aboutDataResults.addChangeListener(this::onAboutDataChanged);

        // Only the first stored row is shown. With no rows, nothing is shown until data arrives
        // through the listener.
        if (aboutDataResults.size() > 0) {
            getMvpView().displayAboutText(aboutDataResults.get(0).getAboutUsText());
        }

    }

    private void onAboutDataChanged(RealmResults<AboutData> aboutData) {

        if (aboutData.size() > 0) {
            getMvpView().displayAboutText(aboutData.get(0).getAboutUsText());
        }

    }

    @Override
    public void detachView() {
        // observeAboutData must have run first, because aboutDataResults is set only there. Listeners
        // are removed before the base detach.
        aboutDataResults.removeAllChangeListeners();
        super.detachView();
    }

    void fetchAboutUsData() {

        // The loading flag set here blocks a second request while one is in flight. When no view
        // is attached, the fetch is skipped.
        if (!loading && getMvpView() != null) {

            loading = true;
            getMvpView().showProgress(true);


            // subscribeOn(io) runs the request off the main thread and observeOn(mainThread)
            // delivers the result on the UI thread. addSubscription keeps the subscription with
            // this presenter.
            addSubscription(getDataManager().getAboutUsData(getHeaders())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onAboutUsResponse,
                            this::handleAboutUsError));


        }

    }

    private void onAboutUsResponse(AboutUsResponse aboutUsResponse) throws Exception {

        OnApiCallEnded();

        handleAboutUsResponse(aboutUsResponse);
    }

    private void handleAboutUsError(Throwable throwable) throws Exception {

        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handleAboutUsResponse(AboutUsResponse aboutUsResponse) {

        // A status other than "success", "unauthorized" or "failed" does nothing.
        if (aboutUsResponse.getStatus().equals("success")) {

            saveAboutData(aboutUsResponse.getData());

        } else if (aboutUsResponse.getStatus().equals("unauthorized")) {

            getMvpView().showError(aboutUsResponse.getMessage());

        } else if (aboutUsResponse.getStatus().equals("failed")) {

            getMvpView().showError(aboutUsResponse.getMessage());
        }

    }

    private void saveAboutData(AboutData data) {
        // The write runs on a Realm background thread. copyToRealmOrUpdate replaces a stored
        // AboutData with the same primary key instead of adding a second row, and the change
        // listener then updates the view.
        getRealm().executeTransactionAsync(realm -> storeAboutDataInRealm(data, realm));
    }

    private static void storeAboutDataInRealm(AboutData data, Realm realm) {
        realm.copyToRealmOrUpdate(data);
    }

}
