/*
 * MVP presenter base that holds one attached view, a lazily opened Realm and a
 * CompositeDisposable, and releases all three in detachView. Subclasses build request maps:
 * getHeaders reads the first stored Token for the device-id and Authorization values and adds
 * device details from Utils. Each form helper merges those headers with its own fields.
 * saveUserData writes a User and a Token in one Realm transaction. handleErrorResponse shows a
 * message on the view only for unlisted status codes.
 */
package com.lanlera.ui.base;

import com.lanlera.Token;
import com.lanlera.data.model.User;
import com.lanlera.util.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.HashMap;

/**
 * Class for Presenter for MVP
 * <p>
 */

public class BasePresenter<T extends MvpBaseView> implements Presenter<T> {

  /**
   * Null whenever no view is attached.
   */
  private T view;

  /**
   * Opened on first use by getRealm and closed in detachView, so the next use after re-attaching
   * opens a fresh instance.
   */
  private Realm realm;

  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void attachView(T view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    this.view = null;
    if (realm != null) {
      realm.close();
      realm = null;
    }
    // clear disposes the current subscriptions but keeps the container usable, so the presenter
    // can be attached again and add new ones.
    disposables.clear();
  }

  public boolean isViewAttached() {
    return view != null;
  }

  public T getMvpView() {
    return view;
  }

  /**
   * Call this before using getMvpView, which returns null while the view is detached.
   */
  public void checkViewAttached() {
    if (!isViewAttached()) throw new AttachViewException();
  }

  protected CompositeDisposable getDisposable() {
    return disposables;
  }

  protected void addSubscription(Disposable disposable) {
    disposables.add(disposable);
  }

  private String getDeviceId() {
    // Only the first Token row is used, and with no token the header value is an empty string
    // rather than being left out.
    Token token = getRealm().where(Token.class).findFirst();
    if (token != null) {
      return token.getXDeviceId();
    } else {
      return "";
    }
  }

  private String getAuthorization() {
    Token token = getRealm().where(Token.class).findFirst();
    if (token != null) {
      // For example, a stored token "abc" gives "Bearer abc".
      return "Bearer " + token.getToken();
    } else {
      return "";
    }
  }

  protected void saveUserData(final User user, final Token token) {
    // Null arguments are skipped, so a user or a token can be saved on its own.
    getRealm().executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        if (user != null) {
          realm.insertOrUpdate(user);
        }
        if (token != null) {
          realm.insertOrUpdate(token);
        }
      }
    });
  }

  /**
   * Each call runs two Token queries, one for the device id and one for the authorization value.
   */
  protected HashMap getHeaders() {
    HashMap data = new HashMap();
    data.put("x-device-uuid", Utils.newInstance().getDeviceUDID());
    data.put("x-device-id", getDeviceId());
    data.put("Authorization", getAuthorization());
    data.put("type", "android");
    data.put("version", Utils.newInstance().getDeviceOSVersion());
    return data;
  }

  protected Realm getRealm() {
    if (realm == null) {
      realm = Realm.getDefaultInstance();
    }
    return realm;
  }

  protected void handleErrorResponse(int responseCode, String message) {
    // The listed codes are deliberately silent. Any other code, such as 422, calls showError and
    // so needs an attached view.
    switch (responseCode) {
      case 400:
        break;
      case 401:
        break;
      case 403:
        break;
      case 404:
        break;
      case 405:
        break;
      case 408:
        break;
      case 500:
        break;
      case 501:
        break;
      case 511:
        break;
      default:
        getMvpView().showError(message);
        break;
    }
  }


  protected HashMap getLoginFields(String phone, String pin, HashMap<String, String> headers) {
    HashMap data = new HashMap();
    data.put("username", phone);
    data.put("password", pin);
    HashMap frmData = new HashMap();
    // Fields are added after the headers, so a field whose key matches a header replaces that
    // header value.
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  protected HashMap getVerifyEmailFields(String code,
                                         HashMap<String, String> headers) {

    HashMap data = new HashMap();
    data.put("code", code);

    HashMap frmData = new HashMap();
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  protected HashMap getResetPasswordFields(String phone,
                                           HashMap<String, String> headers) {

    HashMap data = new HashMap();
    data.put("username", phone);

    HashMap frmData = new HashMap();
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  protected HashMap getConfirmPasswordFields(String phone, String newPIN, String code,
                                             HashMap<String, String> headers) {

    HashMap data = new HashMap();
    data.put("username", phone);
    data.put("new_password", newPIN);
    data.put("code", code);

    HashMap frmData = new HashMap();
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  protected HashMap getUserName(String userName, HashMap<String, String> headers) {
    HashMap data = new HashMap();
    data.put("username", userName);

    HashMap frmData = new HashMap();
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  protected HashMap getLoginFbFields(String fbUserId, String accessToken, String email,
                                     String userName, HashMap<String, String> headers) {
    HashMap data = new HashMap();
    data.put("fb_user_id", fbUserId);
    data.put("access_token", accessToken);
    data.put("user_email_address", email);
    data.put("user_full_name", userName);

    HashMap frmData = new HashMap();
    frmData.putAll(headers);
    frmData.putAll(data);

    return frmData;
  }

  /**
   * Thrown by checkViewAttached when no view is attached.
   */
  private static class AttachViewException extends RuntimeException {
    AttachViewException() {
      super("Please call Presenter.attachView(MvpBaseView) before" +
          " requesting data to the Presenter");
    }
  }
}
