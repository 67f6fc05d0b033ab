/*
 * The view must call observeContactData first: it queries all cached ContactData and registers a
 * change listener. fetchContactUsData then calls the API on an IO thread. On a "success" status it
 * writes the data in an async Realm transaction, and that write fires the listener, which pushes
 * the first record to the view. contactDataResults and the inherited loading flag are the shared
 * state.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import com.telmezo.Onlivery_v3.data.model.contactUs.ContactData;
import com.telmezo.Onlivery_v3.data.model.contactUs.ContactUsResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

/*
Loads the contact us data from the local cache and from the api.
 */
class ContactUsPresenter extends BasePresenter<ContactUsView> {
    /**
     * The live results are kept in a field so the listener stays registered and can be removed in
     * detachView.
     */
    private RealmResults<ContactData> contactDataResults;

    @Inject
    ContactUsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void observeContactData() {
        //observe the saved contact data so that every update is displayed
        contactDataResults = getRealm().where(ContactData.class).findAll();
        contactDataResults.addChangeListener(results -> onContactDataChanged(results));
        //also display the data if it's already available
        if (contactDataResults.size() > 0) {
            // Only the first cached record is shown; any others are ignored.
            getMvpView().displayContactUsData(contactDataResults.get(0));
        }
    }

    private void onContactDataChanged(RealmResults results) {
        if (results.size() > 0) {
            getMvpView().displayContactUsData((ContactData) results.get(0));
        }
    }

    /**
     * Requires observeContactData to have run. Listeners are removed before the view detaches, so no
     * update targets a missing view.
     */
    @Override
    public void detachView() {
        contactDataResults.removeAllChangeListeners();
        super.detachView();
    }

    void fetchContactUsData() {
        // loading is set here, and both the success path and the error path call OnApiCallEnded
        // before handling the result.
        if (loading) return;
        loading = true;
        getMvpView().showProgress(true);
        // subscribeOn puts the request on the IO scheduler and observeOn delivers both callbacks
        // on the main thread, where the view methods run.
        addSubscription(getDataManager().getContactUsData(getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(contactUsResponse -> onContactUsResponse(contactUsResponse),
                        throwable -> handleContactUsError(throwable)));
    }

    private void onContactUsResponse(ContactUsResponse contactUsResponse) throws Exception {
        OnApiCallEnded();
        handleContactUsResponse(contactUsResponse);
    }

    private void handleContactUsError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handleContactUsResponse(ContactUsResponse contactUsResponse) {
        // Any status other than these three does nothing; "unauthorized" and "failed" both show
        // the server message.
        if (contactUsResponse.getStatus().equals("success")) {
            saveContactData(contactUsResponse.getData());
        } else if (contactUsResponse.getStatus().equals("unauthorized")) {
            getMvpView().showError(contactUsResponse.getMessage());
        } else if (contactUsResponse.getStatus().equals("failed")) {
            getMvpView().showError(contactUsResponse.getMessage());
        }
    }

    private void saveContactData(ContactData contactData) {
        // The write runs off the UI thread; once it commits, the results held on this thread
        // refresh and onContactDataChanged fires.
        getRealm().executeTransactionAsync(realm -> saveContactDataToRealm(contactData, realm));
    }

    private static void saveContactDataToRealm(ContactData contactData, Realm realm) {
        // copyToRealmOrUpdate replaces an existing object with the same primary key and otherwise
        // inserts a new one.
        contactData = realm.copyToRealmOrUpdate(contactData);
    }
}
