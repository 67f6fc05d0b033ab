/*
 * Loads the stored profile from Realm, keeps the view in step with it and sends profile edits to
 * the server. observeProfile must run first, because it sets profileResults, which detachView and
 * checkProfileChanged read. A back press compares the form with a detached copy of the saved
 * profile on an io thread and tells the view to prompt or close. A save sends the form through the
 * data manager; on success it logs which fields changed, writes the returned profile to Realm
 * asynchronously and closes the view once that write finishes.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.data.model.profile.ProfileResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;

import javax.inject.Inject;

class EditProfilePresenter extends BasePresenter<EditProfileMvpView> {
    /**
     * Live query over all stored profiles; only the first result is shown or compared.
     */
    private RealmResults<ProfileData> profileResults;

    @Inject
    EditProfilePresenter(DataManager dataManager) {
        super(dataManager);
    }

    void observeProfile() {
        profileResults = getRealm()
                .where(ProfileData.class)
                .findAll();

        // The listener fires on later Realm changes, such as the write in copyProfileToRealm, and
        // shows the new first profile; the check below covers data already present.
        profileResults.addChangeListener(results -> onProfileChanged(results));

        if (profileResults.size() > 0)
            getMvpView().displayProfileDetails(profileResults.get(0));
    }

    private void onProfileChanged(RealmResults<ProfileData> profileData) {
        if (profileData.size() > 0)
            getMvpView().displayProfileDetails(profileData.get(0));
    }

    /**
     * Listeners are removed before the view is detached so no callback reaches a detached view.
     * This requires observeProfile to have run.
     */
    @Override
    public void detachView() {
        profileResults.removeAllChangeListeners();

        super.detachView();
    }

    void checkProfileChanged(String name, String lastName, String email, String dob) {
        // Expects at least one stored profile. The copy is detached from Realm so it can be read
        // on the io thread, as managed Realm objects stay on the thread that loaded them.
        ProfileData savedProfile = getRealm().copyFromRealm(profileResults.get(0));

        addSubscription(Observable.create(emitter -> {
            // A null saved value counts as an empty string, so a null stored surname and an empty
            // last name field count as unchanged.
            if (name.equals((savedProfile.getFirstName() != null ? savedProfile.getFirstName() : ""))
                    && lastName.equals((savedProfile.getLastName() != null ? savedProfile.getLastName() : ""))
                    && email.equals((savedProfile.getEmail() != null ? savedProfile.getEmail() : ""))
                    && dob.equals((savedProfile.getDateOfBirth() != null ? savedProfile.getDateOfBirth() : "")))

                emitter.onNext(false);
            else
                emitter.onNext(true);

            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> onChangeChecked((Boolean) val)));

    }

    private void onChangeChecked(Boolean val) throws Exception {
        if (val) {
            getMvpView().promptSaveDataDialog();
        } else {
            getMvpView().closeEditProfile();
        }
    }

    void updateProfile(String firstName, String lastName, String dob, String email) {
        // Ignores a save while one is still in flight; OnApiCallEnded runs on both the success and
        // the error path.
        if (loading) return;

        loading = true;

        getMvpView().showProgress(true);

        HashMap<String, String> queries = new HashMap<>();
        queries.put("fname", firstName);
        queries.put("lname", lastName);
        // The date is sent only when set, while the email key is always present, even when empty.
        if (!TextUtils.isEmpty(dob))
            queries.put("dob", dob);
        queries.put("email", email);

        // Results are handled on the main thread and the request runs on io; putting observeOn
        // first does not change where the subscription runs.
        addSubscription(getDataManager().updateUserProfile(getHeaders(), queries)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onUpdateResponse(response),
                        error -> handleUpdateProfileError(error))
        );
    }

    private void onUpdateResponse(ProfileResponse response) throws Exception {
        OnApiCallEnded();
        handleProfileResponse(response);
    }

    private void handleUpdateProfileError(Throwable error) throws Exception {
        OnApiCallEnded();

        onLoadingFailed(error);
    }

    private void handleProfileResponse(ProfileResponse response) {
        // Only success with data saves and closes; unauthorized and failed show the server
        // message, and any other status does nothing further here.
        if (response.getStatus().equals("success")) {
            if (response.getData() != null) {
                // Expects a stored profile to compare against.
                ProfileData currentProfile = getRealm().where(ProfileData.class).findFirst();
                ProfileData updatedProfile = response.getData();

                // Names of changed fields are joined with no separator, so changing the first name
                // and the email yields First NameEmail.
                String params = "";
                params += (!TextUtils.equals(currentProfile.getFirstName(), updatedProfile.getFirstName()) ? "First Name" : "");
                params += (!TextUtils.equals(currentProfile.getLastName(), updatedProfile.getLastName()) ? "Last Name" : "");
                // Date and email treat null and empty as equal; the name checks do not, as
                // TextUtils.equals tells null from empty.
                String savedDob = (!TextUtils.isEmpty(currentProfile.getDateOfBirth()) ? currentProfile.getDateOfBirth() : "");
                String updatedDob = (!TextUtils.isEmpty(updatedProfile.getDateOfBirth()) ? updatedProfile.getDateOfBirth() : "");
                params += (!savedDob.equals(updatedDob) ? "DOB" : "");
                String savedMail = (!TextUtils.isEmpty(currentProfile.getEmail()) ? currentProfile.getEmail() : "");
                String updatedMail = (!TextUtils.isEmpty(updatedProfile.getEmail()) ? updatedProfile.getEmail() : "");
                params += (!savedMail.equals(updatedMail) ? "Email" : "");

                String finalParams = params;

                // Logs the event only when at least one field differs.
                if (!TextUtils.isEmpty(params))
                    getMvpView().logEvent("Profile_Edit", new HashMap<String, String>() {{
                        put("edit", finalParams);
                    }});

                saveProfileLocally(response.getData());
            }
        } else if (response.getStatus().equals("unauthorized")) {
            getMvpView().showError(response.getMessage());
        } else if (response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }

    private void saveProfileLocally(ProfileData data) {
        // The write runs on a background Realm thread, and the view is closed only from the
        // success callback, so a failed write leaves the screen open.
        getRealm().executeTransactionAsync(
                realm -> copyProfileToRealm(data, realm),
                () -> closeEditProfile());
    }

    private static void copyProfileToRealm(ProfileData data, Realm realm) {
        ProfileData oldData = realm.where(ProfileData.class).findFirst();
        // The server data replaces the stored row, so the saved password length is carried over
        // from the old row before copying.
        if (oldData != null) {
            //Keeps saved password value
            data.setPassCount(oldData.getPassCount());
        }

        realm.copyToRealmOrUpdate(data);
    }

    private void closeEditProfile() {
        getMvpView().closeEditProfile();
    }

}
