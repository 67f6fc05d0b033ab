/*
 * Presents a bottom sheet where the user picks a 1 to 5 star rating by dragging a seek bar, sends
 * it through RatingClickListener, and then shows either an error or a success state. The caller
 * drives the flow: after onSubmitRatingClick it must answer with showError or showRatingSuccess,
 * and showRatingForm puts the form back. textViewRating holds the chosen value as text and is read
 * on submit; its visibility also marks which state is showing. A success starts a three-second
 * timer, kept in disposable, that closes the sheet; dismissing cancels the timer and hides any
 * error.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class RateRestaurantDialog extends BottomSheetDialog {

    /**
     * The view fields below are filled from dialog_rate_restaurant by ButterKnife.bind in
     * setUpViews, so they are null until that call.
     */
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.linearLayoutRatingBar)
    LinearLayout linearLayoutRatingBar;
    @BindView(R.id.linearLayoutRatingBarSuccess)
    LinearLayout linearLayoutRatingBarSuccess;
    @BindView(R.id.seekBarRatingBar)
    SeekBar seekBarRatingBar;
    @BindView(R.id.textViewRating)
    TextView textViewRating;
    @BindView(R.id.textViewErrorMessage)
    TextView textViewErrorMessage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textViewSubmit)
    TextView textViewSubmit;
    @BindView(R.id.textViewRatingSuccess)
    TextView textViewRatingSuccess;
    @BindView(R.id.textViewThankYou)
    TextView textViewThankYou;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;

    /**
     * Subscription of the auto-dismiss timer started by showRatingSuccess; null until the first
     * success, and disposed when the sheet is dismissed.
     */
    private Disposable disposable;

    /**
     * rating is the current rating as a decimal string; empty or "0" means none, and any other
     * value must parse as an integer or construction throws NumberFormatException.
     */
    RateRestaurantDialog(@NonNull Context context, final RatingClickListener listener,
                         final String rating) {
        super(context);
        setUpViews(listener, rating);
    }

    /**
     * Views must be bound before any listener is set, and the seek bar listener is attached before
     * the initial setProgress so that this call already paints the stars.
     */
    private void setUpViews(final RatingClickListener listener,
                            final String rating) {
        setContentView(R.layout.dialog_rate_restaurant);
        ButterKnife.bind(this, this);
        // Not cancelable at first, so back press or an outside touch does not close the sheet;
        // Cancel, Thank you and the timer call dismiss directly, and showError or
        // showRatingSuccess turn cancel on.
        setCancelable(false);

        seekBarRatingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress ranges map to 1..5 stars; values in the gaps leave the stars unchanged
                int starPos;
                if (progress >= 0 && progress <= 18) {
                    starPos = 1;
                } else if (progress >= 23 && progress <= 38) {
                    starPos = 2;
                } else if (progress >= 43 && progress <= 58) {
                    starPos = 3;
                } else if (progress >= 63 && progress <= 78) {
                    starPos = 4;
                } else if (progress >= 83 && progress <= 100) {
                    starPos = 5;
                } else {
                    starPos = 0;
                }
                if (starPos != 0) {
                    // Each child of the star row must be an ImageView or the cast fails; child i
                    // is lit when starPos > i, so progress 50 gives starPos 3 and lights children
                    // 0, 1 and 2.
                    for (int i = 0; i < linearLayoutRatingBar.getChildCount(); i++) {
                        ((ImageView) linearLayoutRatingBar.getChildAt(i)).setImageResource(starPos > i ?
                                R.drawable.ic_star_rate_selected : R.drawable.ic_star_rate_unselected);
                    }
                    // The star count is written as text, and submitRating later reads this text as
                    // the chosen rating.
                    textViewRating.setText(starPos + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Multiplying by 18 lands inside the matching band: 1 gives 18, 2 gives 36, 3 gives 54, 4
        // gives 72 and 5 gives 90, and the listener maps each back to the same star count.
        if (!TextUtils.isEmpty(rating) && !rating.equals("0")) {
            seekBarRatingBar.setProgress(Integer.parseInt(rating) * 18);
        }

        // Runs after setProgress, so the raw rating, including empty or "0", replaces what the
        // listener wrote; with "0" no progress is set, the stars keep their layout state and
        // submitRating rejects the value.
        textViewRating.setText(rating);

        textViewSubmit.setOnClickListener(view -> submitRating(listener, view));

        textViewThankYou.setOnClickListener(this::onThankYouClick);

        textViewCancel.setOnClickListener(this::onCancelClick);

        // Runs on every dismiss path, including Cancel, Thank you and the timer, so a pending
        // timer cannot fire into a closed sheet and an old error is not left visible if the same
        // sheet is shown again.
        setOnDismissListener(dialogInterface -> {
            disposeTimer(dialogInterface);
            onDismissHideError(dialogInterface);
        });

    }

    /**
     * An empty text or "0" means nothing has been chosen yet. While a submit is pending, Cancel is hidden
     * and the sheet is not cancelable. The caller must later call showError or showRatingSuccess,
     * or the sheet cannot be closed.
     */
    private void submitRating(RatingClickListener listener, View view) {
        if (!TextUtils.isEmpty(textViewRating.getText())
                && !textViewRating.getText().toString().equals("0")) {
            // Locks the sheet and hides Cancel while the request runs, so the user cannot leave
            // mid-submit; the listener is called last, after the progress bar is visible.
            setCancelable(false);
            textViewErrorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            textViewCancel.setVisibility(View.GONE);
            listener.onSubmitRatingClick(textViewRating.getText().toString());
        } else {
            showError(getContext().getString(R.string.restaurant_err_text_rate_restaurant));
        }
    }

    private void onThankYouClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void disposeTimer(DialogInterface dialogInterface) {
        if (disposable != null)
            disposable.dispose();
    }

    private void onDismissHideError(DialogInterface dialogInterface) {
        textViewErrorMessage.setVisibility(View.GONE);
    }

    /**
     * Ends a pending submit: hides the progress bar, makes the sheet cancelable and Cancel visible
     * again, then shakes the message.
     */
    void showError(String cause) {
        progressBar.setVisibility(View.GONE);
        setCancelable(true);
        textViewErrorMessage.setVisibility(View.VISIBLE);
        textViewCancel.setVisibility(View.VISIBLE);
        textViewErrorMessage.setText(cause);
        // The shake is a 5-pixel horizontal shift run through five sine cycles in 500 ms, so each
        // back-and-forth takes 100 ms and the view ends where it started.
        Animation animation = new TranslateAnimation(0, 5, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        textViewErrorMessage.startAnimation(animation);
    }

    /**
     * rating must parse as an integer. The form views are swapped for the success views, the
     * success stars are filled and the auto-dismiss timer is started.
     */
    void showRatingSuccess(String rating) {
        setCancelable(true);
        textViewRating.setVisibility(View.GONE);
        textViewSubmit.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        seekBarRatingBar.setVisibility(View.GONE);
        linearLayoutRatingBar.setVisibility(View.GONE);
        textViewRatingSuccess.setVisibility(View.VISIBLE);
        textViewThankYou.setVisibility(View.VISIBLE);
        linearLayoutRatingBarSuccess.setVisibility(View.VISIBLE);

        // Child i is lit when rating - 1 >= i, so "4" lights children 0 to 3.
        for (int i = 0; i < linearLayoutRatingBarSuccess.getChildCount(); i++) {
            ((ImageView) linearLayoutRatingBarSuccess.getChildAt(i)).setImageResource
                    (Integer.parseInt(rating) - 1 >= i ? R.drawable.ic_star_rate_selected : R.drawable.ic_star_rate_unselected);
        }

        // Keeps the hidden seek bar and textViewRating in step with the accepted rating in case
        // showRatingForm shows them again.
        seekBarRatingBar.setProgress(Integer.parseInt(rating) * 19);
        textViewRatingSuccess.setText(rating);
        textViewRating.setText(rating);
        textViewTitle.setText(R.string.restaurant_title_rate_restaurant_success);

        // The title's parent must be a ConstraintLayout, or the cast throws ClassCastException.
        TransitionManager.beginDelayedTransition((ConstraintLayout) textViewTitle.getParent());

        // Three seconds after success the timer emits once on the io scheduler, and the value is
        // delivered on the main thread, where onTimerElapsed may close the sheet.
        disposable = Observable.timer(3, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerElapsed);
    }


    /**
     * Closes the sheet only if it is still showing and still in the success state (textViewRating
     * is GONE), so a showRatingForm call in the meantime keeps it open; exceptions from these
     * calls are ignored.
     */
    private void onTimerElapsed(Long aLong) throws Exception {
        try {
            if (textViewCancel.getContext() != null && isShowing() && textViewRating.getVisibility() == View.GONE)
                dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Restores the form views and makes the sheet non-cancelable again; the error text, the Cancel
     * button and the timer are left as they are.
     */
    void showRatingForm() {
        setCancelable(false);
        textViewRating.setVisibility(View.VISIBLE);
        textViewSubmit.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        linearLayoutRatingBar.setVisibility(View.VISIBLE);
        seekBarRatingBar.setVisibility(View.VISIBLE);
        textViewRatingSuccess.setVisibility(View.GONE);
        textViewThankYou.setVisibility(View.GONE);
        linearLayoutRatingBarSuccess.setVisibility(View.GONE);
    }

    /**
     * Receives the text shown in textViewRating when Submit is pressed; this text is never empty
     * or "0", and the implementer must reply with showError or showRatingSuccess.
     */
    public interface RatingClickListener {
        void onSubmitRatingClick(String rating);
    }
}
