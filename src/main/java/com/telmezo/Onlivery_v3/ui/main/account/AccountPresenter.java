/*
 * Moves the account screen's profile data through Realm. observeProfile shows the stored profile
 * and listens for changes, and fetchProfile loads the profile from the network off the main
 * thread. A successful response is written to Realm asynchronously, which fires the change
 * listener and redraws the view. Server errors reach the view as messages. detachView uses the
 * results set by observeProfile, so observeProfile must run first; clearAllData wipes the Realm
 * except for the About and Contact data.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import com.telmezo.Onlivery_v3.data.model.aboutUs.AboutData;
import com.telmezo.Onlivery_v3.data.model.contactUs.ContactData;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.data.model.profile.ProfileResponse;
import com.telmezo.Onlivery_v3.data.model.profile.UpdateBadge;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class AccountPresenter extends BasePresenter<AccountMvpView> {


    /**
     * Live query over all ProfileData; both display paths show only its first element.
     */
    private RealmResults<ProfileData> profiles;


    @Inject
    AccountPresenter(DataManager dataManager)
    {
        super(dataManager);
    }


    void observeProfile()
    {
        profiles = getRealm().where(ProfileData.class).findAll();
        // Registered before the view check, so later writes still reach onProfileChanged even if
        // no view is attached now.
        profiles.addChangeListener(this::onProfileChanged);


        if (getMvpView () == null)
            return;

        // An empty Realm yields null, and the view receives that null too.
        ProfileData profile = profiles.size() > 0 ? profiles.get(0) : null;

        getMvpView().displayProfileDetails(profile);

    }


    private void onProfileChanged(RealmResults results)
    {

        if (getMvpView() == null)
            return;

        ProfileData profile = results.size() >0 ? (ProfileData)results.get(0) : null;


        getMvpView().displayProfileDetails(profile);

    }




    @Override
    public void detachView()
    {

        profiles.removeAllChangeListeners();
        super.detachView();


    }



    void fetchProfile()
    {
        if (getMvpView() == null)
            return;

        // A call made while a request is in flight, or with no user header, returns silently and
        // shows no progress.
        if (loading)
            return;

        if (getUserHeader() == null)
            return;

        loading = true;
        getMvpView().showProgress(true);


        // The request runs on the io scheduler, while both handlers run on the main thread, where
        // the view may be touched.
        addSubscription(getDataManager()
                .getUserProfile(getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleProfileResponse, this::handleProfileError));

    }


    private void handleProfileResponse(ProfileResponse response) throws Exception {
        OnApiCallEnded();

        processProfileResponse(response);

    }



    private void handleProfileError(Throwable error) throws Exception {

        OnApiCallEnded();
        onLoadingFailed(error);
    }


    private void processProfileResponse(ProfileResponse responseBody)
    {


        // Any other status is ignored, and a success without data leaves the stored profile
        // unchanged.
        if (responseBody.getStatus().equals("success"))
        {

            if (responseBody.getData() != null)
                saveProfile(responseBody.getData());


        } else if (responseBody.getStatus().equals("unauthorized"))
        {
            getMvpView().showError(responseBody.getMessage());
        }
        else if (responseBody.getStatus().equals("failed"))
        {
            getMvpView().showError(responseBody.getMessage());

        }



    }


    private void saveProfile(ProfileData profileData)
    {
        // The write happens on a background Realm, and the view updates through the change
        // listener rather than here.
        getRealm().executeTransactionAsync(realm -> saveProfileToRealm(profileData, realm));

    }


    private static void saveProfileToRealm(ProfileData profileData, Realm realm)
    {
        ProfileData old =realm.where(ProfileData.class) .findFirst();
        UpdateBadge updateBadge = realm.where(UpdateBadge.class).findFirst();


        // The badge is shown only when showBadge is "1", and it is set only if a badge row already
        // exists.
        if (updateBadge != null)
            updateBadge.setShow( profileData.getShowBadge().equals("1"));

        if (old != null)
        {
            // Keeps the locally stored pass count, which the incoming profile would otherwise
            // replace.
            profileData.setPassCount(old.getPassCount());
        }

        // Inserts the profile, or replaces the stored one that has the same primary key.
        realm.copyToRealmOrUpdate(profileData);
    }



    /**
     * Runs a blocking transaction on the calling thread. clearCache calls deleteAll(), which
     * removes every object in this Realm, then restores the About and Contact data.
     */
    void clearAllData()
    {
        getRealm().executeTransaction(AccountPresenter::clearCache);

    }

    private static void clearCache(Realm realm)
    {

        // copyFromRealm makes detached copies that survive deleteAll. For example, with one
        // AboutData and no ContactData stored, the list holds one copy, and only that object is
        // written back.
        List<RealmModel> cachedData = new ArrayList<>();

        if (realm.where(AboutData.class).findFirst() != null)
            cachedData.add(realm.copyFromRealm(realm.where(AboutData.class).findFirst()));

        if (realm.where(ContactData.class).findFirst() != null)
            cachedData.add(realm.copyFromRealm(realm.where(ContactData.class).findFirst()));


        realm.deleteAll();

        realm.copyToRealm(cachedData);


    }


}
