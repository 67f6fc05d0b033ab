/*
 * Shows the live status of one order: the delivery time, restaurant name, share text and order id
 * come in through the fragment arguments, and the status rows come from the presenter. While the
 * fragment is resumed, a Timer fires every 30 seconds and posts a refresh to the main thread,
 * which asks TrackOrderPresenter to fetch the order again. The presenter answers through
 * onSuccess, which maps each entry's id 0 to 4 onto one of five rows and plays a looping animation
 * on the selected row. onPause cancels the timer and any queued refresh, so every onResume must
 * build a fresh Timer. The World Cup button and onActivityResult share request code 42 to hide the
 * campaign panel.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.orderTrack.Datum;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.matchprediction.MatchPredictionActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TrackOrderFragment extends BaseMvpFragment<TrackOrderPresenter> implements TrackOrderView {

    @BindView(R.id.textViewDeliveryTime)
    TextView textViewDeliveryTime;
    @BindView(R.id.imageViewDots1)
    ImageView imageViewDots1;
    @BindView(R.id.imageViewDots2)
    ImageView imageViewDots2;
    @BindView(R.id.imageViewDots3)
    ImageView imageViewDots3;
    @BindView(R.id.imageViewDots4)
    ImageView imageViewDots4;
    @BindView(R.id.imageViewDots5)
    ImageView imageViewDots5;
    @BindView(R.id.lottieViewDots)
    LottieAnimationView lottieViewDots;
    @BindView(R.id.lottieViewDots2)
    LottieAnimationView lottieViewDots2;
    @BindView(R.id.lottieViewDots3)
    LottieAnimationView lottieViewDots3;
    @BindView(R.id.lottieViewDots4)
    LottieAnimationView lottieViewDots4;
    @BindView(R.id.lottieViewDots5)
    LottieAnimationView lottieViewDots5;
    @BindView(R.id.textViewSubmitted)
    TextView textViewSubmitted;
    @BindView(R.id.textViewProcessed)
    TextView textViewProcessed;
    @BindView(R.id.textViewCooking)
    TextView textViewCooking;
    @BindView(R.id.textViewOnTheWay)
    TextView textViewOnTheWay;
    @BindView(R.id.textViewDelivered)
    TextView textViewDelivered;
    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRestaurantName)
    TextView textViewRestaurantName;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.constraintLayoutMondialCampaign)
    ConstraintLayout constraintLayoutMondialCampaign;
    /**
     * A cancelled Timer cannot take new tasks, so onResume creates a new Timer and task each time
     * instead of reusing these.
     */
    Timer refreshTimer;
    TimerTask refreshTask;
    /**
     * A no-argument Handler is bound to the looper of the thread that creates the fragment; timer
     * runs post through it to get off the Timer's own thread.
     */
    Handler handler = new Handler();

    /**
     * Leaves IS_WORLD_CUP_ACTIVE unset, so onViewCreated reads the default false and the campaign
     * panel stays hidden.
     */
    public static TrackOrderFragment newInstance(String shareMetaData, String deliveryTime, String orderId, String restaurantName) {

        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_META_DATA", shareMetaData);
        bundle.putString("DELIVERY_TIME", deliveryTime);
        bundle.putString("ORDER_ID", orderId);
        bundle.putString("RESTAURANT", restaurantName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as the other factory, plus the flag that decides in onViewCreated whether the
     * campaign panel replaces the OK button.
     */
    public static TrackOrderFragment newInstance(String shareMetaData, String deliveryTime, String orderId, boolean isWorldCupActive, String restaurantName) {

        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHARE_META_DATA", shareMetaData);
        bundle.putString("DELIVERY_TIME", deliveryTime);
        bundle.putString("ORDER_ID", orderId);
        bundle.putBoolean("IS_WORLD_CUP_ACTIVE", isWorldCupActive);
        bundle.putString("RESTAURANT", restaurantName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.buttonShare)
    public void onShareClicked() {
        logEvent("Share", null);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Prefixing with "" turns a missing SHARE_META_DATA into the text "null" instead of
        // passing null as the extra.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + getArguments().getString("SHARE_META_DATA"));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.text_share_using)));
    }

    @OnClick(R.id.buttonOk)
    public void onOkClicked() {


        // CLEAR_TOP removes any activities above an existing MainActivity in the task; finishing
        // the host then drops this screen as well.
        startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();

    }

    @OnClick(R.id.buttonWorldCup)
    public void onWorldCupButtonClicked() {

        // The request code 42 must match the check in onActivityResult, which hides the campaign
        // panel only when this activity returns RESULT_OK.
        startActivityForResult(new Intent(getActivity(), MatchPredictionActivity.class), 42);
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws ClassCastException
     * before the presenter is injected.
     */
    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @OnClick(R.id.imageViewBack)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public int onAssignLayout() {

        return R.layout.fragment_share_order;
    }

    @Override
    public void performApiCalls() {

        // Called both directly from onResume and from each timer run; a missing ORDER_ID is sent
        // as the text "null" because of the "" prefix.
        getPresenter().trackOrder("" + getArguments().getString("ORDER_ID"));
    }

    @Override
    public TrackOrderView onAssignMvpView() {

        return this;
    }

    @Override
    public void showProgress(boolean status) {

    }

    /**
     * Rebuilds all five status rows from scratch on every refresh, so a row whose id is missing
     * from the response ends up with neither dot showing.
     */
    @Override
    public void onSuccess(List<Datum> data) {

        // Stopping every animation and hiding every static dot first clears the state left by the
        // previous refresh before the selected row is chosen again.
        lottieViewDots.cancelAnimation();
        lottieViewDots2.cancelAnimation();
        lottieViewDots3.cancelAnimation();
        lottieViewDots4.cancelAnimation();
        lottieViewDots5.cancelAnimation();

        imageViewDots1.setVisibility(View.INVISIBLE);
        imageViewDots2.setVisibility(View.INVISIBLE);
        imageViewDots3.setVisibility(View.INVISIBLE);
        imageViewDots4.setVisibility(View.INVISIBLE);
        imageViewDots5.setVisibility(View.INVISIBLE);

        // The title is only replaced when at least one entry arrives. An empty response
        // keeps the previous title.
        if (data.size() > 0) {
            textViewTitle.setText("Order N#" + data.get(0).getOrderNumber());
        }

        // Ids 0 to 4 pick the Submitted, Processed, Cooking, On the way and Delivered rows; any
        // other id is ignored, and a repeated id overwrites the earlier one. For example, id 2
        // with isSelected 1 animates the Cooking row and hides its static dot.
        for (Datum datum : data) {
            switch (datum.getId()) {
                case 0:
                    textViewSubmitted.setText("" + datum.getStatus());
                    if (datum.getIsSelected() == 1) {
                        lottieViewDots.setAnimation("dots.json");
                        lottieViewDots.loop(true);
                        lottieViewDots.playAnimation();
                        lottieViewDots.setVisibility(View.VISIBLE);

                        imageViewDots1.setVisibility(View.INVISIBLE);
                    } else {
                        lottieViewDots.cancelAnimation();
                        lottieViewDots.setVisibility(View.INVISIBLE);
                        imageViewDots1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    textViewProcessed.setText("" + datum.getStatus());
                    if (datum.getIsSelected() == 1) {
                        lottieViewDots2.setAnimation("dots.json");
                        lottieViewDots2.loop(true);
                        lottieViewDots2.playAnimation();
                        lottieViewDots2.setVisibility(View.VISIBLE);

                        imageViewDots2.setVisibility(View.INVISIBLE);
                    } else {
                        lottieViewDots2.cancelAnimation();
                        lottieViewDots2.setVisibility(View.INVISIBLE);
                        imageViewDots2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    textViewCooking.setText("" + datum.getStatus());
                    if (datum.getIsSelected() == 1) {
                        lottieViewDots3.setAnimation("dots.json");
                        lottieViewDots3.loop(true);
                        lottieViewDots3.playAnimation();
                        lottieViewDots3.setVisibility(View.VISIBLE);
                        imageViewDots3.setVisibility(View.INVISIBLE);
                    } else {
                        lottieViewDots3.cancelAnimation();
                        lottieViewDots3.setVisibility(View.INVISIBLE);
                        imageViewDots3.setVisibility(View.VISIBLE);
                    }
                    break;

                case 3:
                    textViewOnTheWay.setText("" + datum.getStatus());
                    if (datum.getIsSelected() == 1) {
                        lottieViewDots4.setAnimation("dots.json");
                        lottieViewDots4.loop(true);
                        lottieViewDots4.playAnimation();
                        lottieViewDots4.setVisibility(View.VISIBLE);

                        imageViewDots4.setVisibility(View.INVISIBLE);
                    } else {
                        lottieViewDots4.cancelAnimation();
                        lottieViewDots4.setVisibility(View.INVISIBLE);
                        imageViewDots4.setVisibility(View.VISIBLE);
                    }

                    break;

                case 4:
                    textViewDelivered.setText("" + datum.getStatus());
                    if (datum.getIsSelected() == 1) {
                        lottieViewDots5.setAnimation("dots.json");
                        lottieViewDots5.loop(true);
                        lottieViewDots5.playAnimation();
                        lottieViewDots5.setVisibility(View.VISIBLE);

                        imageViewDots5.setVisibility(View.INVISIBLE);
                    } else {

                        imageViewDots5.setVisibility(View.VISIBLE);
                        lottieViewDots5.cancelAnimation();
                        lottieViewDots5.setVisibility(View.INVISIBLE);
                    }

                    break;

            }
        }

        // The last connecting line is shown only for exactly five entries; a response with four
        // entries hides it.
        line5.setVisibility(data.size() == 5 ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Called when the response status is not "success"; the screen keeps what it last showed and
     * the next timer run fetches again.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewDeliveryTime.setText(getArguments().getString("DELIVERY_TIME"));
        textViewRestaurantName.setText(getArguments().getString("RESTAURANT"));
        // The arrow is hidden every time the view is created.
        imageViewArrow.setVisibility(View.INVISIBLE);

         // With the flag set, the campaign panel takes the OK button's place, so the only way
         // onward is through the campaign or the back button.
         if (getArguments().getBoolean("IS_WORLD_CUP_ACTIVE", false)) {
            constraintLayoutMondialCampaign.setVisibility(View.VISIBLE);
            buttonOk.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResume() {

        // Fetches once straight away; the timer's first run has a delay of 0, so a second fetch is
        // posted right after this one, then every 30000 ms.
        performApiCalls();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // refresh on the main thread
                handler.post(() -> {
                    refreshOrderTrack();

                });
            }

            private void refreshOrderTrack() {
                performApiCalls();
            }

        };
        // Passing false makes the Timer's thread a non-daemon thread, so it runs until cancel is
        // called in onPause.
        refreshTimer = new Timer(false);
        refreshTimer.schedule(refreshTask, 0, 30000);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Removing all queued posts stops a refresh that the timer already handed to the handler
        // from running after the pause; cancelling the timer stops further runs.
        handler.removeCallbacksAndMessages(null);
        if (refreshTimer != null)
            refreshTimer.cancel();
        super.onPause();

    }


    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Inflating through a clone wrapped in AppTheme gives this layout that theme whatever
        // theme the host activity uses.
        LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));

        return themedInflater;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GONE removes the panel from the layout, unlike the INVISIBLE used elsewhere, so the
        // space it took is freed.
        if (requestCode==42&& resultCode== Activity.RESULT_OK){
            constraintLayoutMondialCampaign.setVisibility(View.GONE);
        }
    }
}
