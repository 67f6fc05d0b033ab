/*
 * Shows the order-placed confirmation. It picks a cash or non-cash message from the CASH_PAYMENT
 * argument and plays a success animation. One second after the animation ends, it turns
 * OrderPlacedActivity's pager to the tracking page. It also logs a Page_Viewed event. It must be
 * hosted by OrderPlacedActivity, because the timer callback casts its activity to that class.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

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

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class OrderPlacedFragment extends BaseFragment {
    @BindView(R.id.lottieAnimationViewSuccess)
    LottieAnimationView lottieAnimationViewSuccess;
    @BindView(R.id.textView22)
    TextView textView22;

    /**
     * The flag travels in the arguments Bundle, so it survives the fragment being recreated from
     * saved state.
     */
    public static OrderPlacedFragment newInstance(boolean value) {
        OrderPlacedFragment fragment = new OrderPlacedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CASH_PAYMENT", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments are treated the same as a non-cash order.
        if (arguments != null && arguments.getBoolean("CASH_PAYMENT")) {
            textView22.setText(R.string.text_order_places_cash);
        } else {
            textView22.setText(R.string.text_order_places);
        }
        lottieAnimationViewSuccess.playAnimation();
        // Only onAnimationEnd acts; the other three callbacks are empty.
        lottieAnimationViewSuccess.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Move on to the tracking page one second after the animation ends
                Observable.timer(1L, TimeUnit.SECONDS, Schedulers.io()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> showTrackOrderPage(l));
            }

            // Declared to throw Exception so it fits the RxJava Consumer lambda. The Long is the
            // timer's single emitted value.
            private void showTrackOrderPage(Long l) throws Exception {
                // If the fragment is detached when the timer fires, getActivity() is null and the
                // page is left unchanged.
                if (OrderPlacedFragment.this.getActivity() != null) {
                    ((OrderPlacedActivity) OrderPlacedFragment.this.getActivity()).viewPager.setCurrentItem(1, true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
        // Calls the inherited logEvent with an anonymous HashMap subclass whose initializer adds
        // the single subsection entry.
        logEvent("Page_Viewed", new HashMap<String, String>() {
            {
                put("subsection_name", "order_complete");
            }
        });
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_order_placed;
    }
}
