/*
 * Shows a password-change success message with a Lottie animation and closes the hosting activity
 * about a second after the animation ends. onViewCreated sets the text and attaches the animation
 * listener. Playback starts in setUserVisibleHint, once the fragment becomes visible and the
 * animation view is bound.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.success;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PasswordSuccessFragment extends BaseFragment {

    @BindView(R.id.textViewSuccessMessage)
    TextView textViewSuccessMessage;
    @BindView(R.id.lottieAnimationViewSuccess)
    LottieAnimationView lottieAnimationViewSuccess;

    public static PasswordSuccessFragment newInstance() {
        return new PasswordSuccessFragment();
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_common_success;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAnimation();
    }

    private void setupAnimation() {
        textViewSuccessMessage.setText(R.string.password_msg_success_password);
        // The listener is added each time the view is created. Only onAnimationEnd acts, and it
        // schedules the close.
        lottieAnimationViewSuccess.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // close the screen one second after the animation finishes
                Observable.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::finishSuccess);
            }

            // If the fragment has been detached during the one-second wait, getActivity is null
            // and nothing is finished.
            private void finishSuccess(Long aLong) throws Exception {
                if (getActivity() != null)
                    getActivity().finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can run before the views are bound. In that case the field is null,
        // nothing plays, and playback waits for a later visible hint.
        if (isVisibleToUser && lottieAnimationViewSuccess != null)
            lottieAnimationViewSuccess.playAnimation();
    }
}
