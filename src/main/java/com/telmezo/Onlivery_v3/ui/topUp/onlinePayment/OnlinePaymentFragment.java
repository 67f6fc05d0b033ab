/*
 * Hosts a card gateway page in a WebView and turns how it ends into navigation. newInstance stores
 * every order and top-up detail in the arguments, which later callbacks read back. onViewCreated
 * gives the presenter the amount and timeout, enables JavaScript, exposes the presenter's
 * interface to the page as HtmlViewer and installs the presenter's client; for an order it also
 * asks for the customer id. The presenter then drives the screen through loadWebPage,
 * showProgress, showError and one of the outcome calls: onOrderTimedOut, endActivity,
 * redirectToResultPage or confirmOrder.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telmezo.Onlivery_v3.BuildConfig;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.ui.topUp.TopUpActivity;
import com.telmezo.Onlivery_v3.util.Constants;
import com.lanlera.ui.base.MvpBaseView;

/**
 * Card payment page in a WebView, for an order (payment type "2") or an e-wallet top-up ("1"). The
 * presenter's client reads the page and says how it ends.
 */
public class OnlinePaymentFragment extends BaseMvpFragment<OnlinePaymentPresenter> implements OnlinePaymentView {

    /**
     * This is set in onViewCreated, so loadWebPage must not be called before the view exists.
     */
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * The values are kept as arguments so they survive the fragment being re-created. The offer
     * flag travels as a String and goes into the URL as given.
     */
    public static OnlinePaymentFragment newInstance(String amount, String paymentType, String restaurantId, String orderId,
                                                    String shareMetaData, String deliveryTime, boolean isWorldCupActive,
                                                    String restaurant, String isOfferClaimed, int timeout) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.AMOUNT, amount);
        bundle.putString(Constants.PAYMENT_TYPE, paymentType);
        bundle.putString(Constants.RESTAURANT_ID, restaurantId);
        bundle.putString(Constants.ORDER_ID, orderId);
        bundle.putString(Constants.SHARE_META_DATA, shareMetaData);
        bundle.putString(Constants.DELIVERY_TIME, deliveryTime);
        bundle.putBoolean(Constants.IS_WORLD_CUP_ACTIVE, isWorldCupActive);
        bundle.putString(Constants.RESTAURANT, restaurant);
        bundle.putString(Constants.IS_OFFER_CLAIMED, isOfferClaimed);
        bundle.putInt(Constants.TIMEOUT, timeout);
        OnlinePaymentFragment fragment = new OnlinePaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_online_payment;
    }

    @Override
    public MvpBaseView onAssignMvpView() {
        return this;
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Inflates with AppTheme, whatever theme the host activity uses.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    /**
     * The host must be a BaseActivity, whose activity component injects the presenter.
     */
    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    /**
     * An order asks for the customer id here and the presenter then loads the page; a top-up's
     * page is loaded by TopUpActivity once its confirm step has the customer id.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);

        String paymentType = getArguments().getString(Constants.PAYMENT_TYPE);
        getPresenter().setOnlineAmount(getArguments().getString(Constants.AMOUNT));
        // getInt yields 0 when no timeout was stored, as happens when newInstance is bypassed.
        getPresenter().setTimeOut(getArguments().getInt(Constants.TIMEOUT));
        // JavaScript must be on for the page to reach the interface registered on the next line.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(getPresenter().getJavaScriptInterface(), "HtmlViewer");
        // The client is built for each flow from the payment type and the order id.
        webView.setWebViewClient(getPresenter().assignWebViewClient(paymentType, getArguments().getString(Constants.ORDER_ID)));

        // The constant is compared first, so a missing payment type skips this branch instead of
        // throwing.
        if (Constants.TRANSACTION_TYPE_PAYMENTS.equals(paymentType))
            getPresenter().getCustomerId(getArguments().getString(Constants.RESTAURANT_ID),
                    getArguments().getString(Constants.ORDER_ID), getArguments().getString(Constants.IS_OFFER_CLAIMED));
    }

    /**
     * Fills the placeholders of BuildConfig.ONLINE_PAYMENT_URL; the amount is the one given to
     * newInstance.
     */
    @Override
    public void loadWebPage(String customerId, String restaurantId, String orderId, String isOfferClaimed) {
        // String.replace throws on a null replacement, so the customer, restaurant, order, offer
        // flag and stored amount must all be non-null. With an amount of 25000, {{amount}} becomes
        // 25000.
        webView.loadUrl(BuildConfig.ONLINE_PAYMENT_URL
                .replace("{{customerId}}", customerId)
                .replace("{{amount}}", getArguments().getString(Constants.AMOUNT))
                .replace("{{restaurantId}}", restaurantId)
                .replace("{{orderId}}", orderId)
                .replace("{{value}}", isOfferClaimed));
    }

    @Override
    public void showProgress(boolean show) {
        // The bar is null before onViewCreated, so an early call is ignored.
        if (progressBar != null)
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        com.telmezo.Onlivery_v3.util.Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content),
                message, null, null, 0, 0);
    }

    @Override
    public void onOrderTimedOut() {
        // The host is finished so that pressing back does not return to the payment page.
        startActivity(new Intent(getActivity(), TimeOutActivity.class));
        getActivity().finish();
    }

    @Override
    public void endActivity() {
        getActivity().finish();
    }

    /**
     * Only a top-up reports here, so the host is TopUpActivity.
     */
    @Override
    public void redirectToResultPage(boolean isSuccessful) {
        ((TopUpActivity) getActivity()).redirectToResultPage(isSuccessful);
    }

    /**
     * A paid order empties the cart and opens its tracking; otherwise the gateway's message is
     * shown. The payment screen closes either way.
     */
    @Override
    public void confirmOrder(String orderId, String message, String referenceNumber) {
        // Only a message equal to SUCCESS_STATUS counts as paid. Any other message, null included,
        // takes the toast branch.
        if (Constants.SUCCESS_STATUS.equals(message)) {
            getPresenter().clearOrder();
            // CASH_PAYMENT false marks the order as paid online. The other extras come from the
            // arguments, plus the order id that the presenter reported.
            startActivity(new Intent(getActivity(), OrderPlacedActivity.class)
                    .putExtra(Constants.CASH_PAYMENT, false)
                    .putExtra(Constants.IS_WORLD_CUP_ACTIVE, getArguments().getBoolean(Constants.IS_WORLD_CUP_ACTIVE))
                    .putExtra(Constants.SHARE_META_DATA, getArguments().getString(Constants.SHARE_META_DATA))
                    .putExtra(Constants.DELIVERY_TIME, getArguments().getString(Constants.DELIVERY_TIME))
                    .putExtra(Constants.ORDER_ID, orderId)
                    .putExtra(Constants.RESTAURANT, getArguments().getString(Constants.RESTAURANT)));
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
        getActivity().finish();
    }
}
