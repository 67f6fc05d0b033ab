/*
 * Offers three ways to start registration: a plain register button, a link to login, and Facebook
 * sign-up. The Facebook path runs through LoginManager. A tap requests read permissions, and the
 * result comes back through onActivityResult into callbackManager. The success callback then asks
 * the Graph API for the user's name and email and packs the answer as extras into a
 * RegisterActivity intent. Each path that opens another screen finishes this one, so pressing back
 * does not return here.
 */
package com.telmezo.Onlivery_v3.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterOptionsActivity extends BaseActivity {

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;

    /**
     * Created in onCreate and fed every activity result; the FacebookCallback registered against
     * it only fires once onActivityResult forwards results into it.
     */
    private CallbackManager callbackManager;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_register_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the bound views must already be in place by the time that
        // call returns.
        constraintLayoutTitle.setVisibility(View.GONE);
        callbackManager = CallbackManager.Factory.create();
        // Clears any earlier Facebook session before the callback is registered, so a tap goes
        // through a fresh login instead of reusing a cached one.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestFacebookProfile(loginResult);
            }

            private void requestFacebookProfile(LoginResult loginResult) {
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    openRegisterWithFacebookData(loginResult, object, response);
                });
                Bundle parameters = new Bundle();
                // Only these four fields are requested, and the Graph API returns only what is
                // listed; email can still be absent from the reply.
                parameters.putString("fields", "email,name,first_name,last_name");
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            private void openRegisterWithFacebookData(LoginResult loginResult, JSONObject object, GraphResponse response) {
                try {
                    // Fields missing from the Graph reply become empty strings; for example, a
                    // reply without "email" sends FB_EMAIL as "". If object is null, the
                    // NullPointerException is caught and logged, and this screen stays open with
                    // no message shown.
                    startActivity(new Intent(RegisterOptionsActivity.this, RegisterActivity.class)
                            .putExtra("FB_ID", loginResult.getAccessToken().getUserId())
                            .putExtra("FB_TOKEN", loginResult.getAccessToken().getToken())
                            .putExtra("FB_FIRST_NAME", object.has("first_name") ? object.getString("first_name") : "")
                            .putExtra("FB_LAST_NAME", object.has("last_name") ? object.getString("last_name") : "")
                            .putExtra("FB_EMAIL", object.has("email") ? object.getString("email") : ""));
                    finish();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(RegisterOptionsActivity.this, "USER CANCELED", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(RegisterOptionsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.image_button_back)
    public void onBackButtonClicked() {
        super.onBackPressed();
    }

    @OnClick(R.id.buttonRegister)
    public void performRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @OnClick(R.id.textViewLogin)
    public void goToLoginPage() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.buttonRegisterFacebook)
    public void onFacebookRegister() {
        // Opens the Facebook login UI; its outcome reaches the callback registered in onCreate by
        // way of onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "public_profile"));
    }

    @Override
    public void showError(String message) {
        Utils.showDefaultSnackbar(findViewById(android.R.id.content), message, null, null, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this hand-off LoginManager never sees the login result and none of the callback
        // methods run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
