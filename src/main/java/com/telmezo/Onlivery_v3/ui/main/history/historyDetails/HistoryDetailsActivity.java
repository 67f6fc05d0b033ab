/*
 * Shows one past order, read from the launching intent's "ORDER" extra, and runs a reorder flow
 * from it. Confirm creates a SelectAddressDialog and asks the presenter for the user's addresses.
 * The presenter answers through the HistoryDetailsView methods: showAddressListing fills the
 * dialog, and picking an address calls validateOrder. The result comes back as
 * showNoDeliveryToLocationDialog, showNoItemsAvailableDialog, showAlertDialogForCart or
 * proceedToCart. addressDialog is the state these callbacks share, so showAddressDialog must run
 * first: apart from showDialogProgress, they use the field without a null check. Switching
 * location writes the address to shared preferences, then starts MainActivity and finishes this
 * screen.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistory;
import com.telmezo.Onlivery_v3.data.model.history.validate.ValidateOrderData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.cart.ShouldShowAddressDialog;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.SPUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryDetailsActivity extends BaseMvpActivity<HistoryDetailsPresenter> implements HistoryDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewRestaurantName)
    TextView textViewRestaurantName;
    @BindView(R.id.textViewTotalAmount)
    TextView textViewTotal;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewDeliveryAddress)
    TextView textViewDeliveryAddress;
    @BindView(R.id.textViewDeliveryFee)
    TextView textViewDeliveryFee;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewDeliveryTime)
    TextView textViewDeliveryAverageTime;
    @BindView(R.id.textViewOrderTime)
    TextView textViewOrderTime;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;
    @BindView(R.id.imageViewWallet)
    ImageView imageViewWallet;

    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;
    @BindView(R.id.progressBarLogo)
    ProgressBar progressBarLogo;

    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    @BindView(R.id.recyclerViewOrderItems)
    RecyclerView recyclerView;
    /**
     * Null until the first Confirm click, and replaced by a new dialog on each click; the
     * presenter callbacks act on whichever instance is current.
     */
    private SelectAddressDialog addressDialog;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_history_details;
    }

    @Override
    public HistoryDetailsView onAssignMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // getExtras() must not be null and "ORDER" must hold an OrderHistory, otherwise this line
        // throws a NullPointerException or ClassCastException before any view is filled.
        final OrderHistory history = (OrderHistory) getIntent().getExtras().get("ORDER");

        imageViewArrow.setVisibility(View.INVISIBLE);

        // Prefixing with "" turns numbers and other values into text; a null field is shown as the
        // word "null".
        textViewRestaurantName.setText("" + history.getRestaurantName());
        textViewTotal.setText("" + history.getTotalPrice());
        // The fee is shown as the currency string, a space, and the amount formatted by
        // Utils.changeAmountFormatForTextView, which also receives the TextView itself.
        textViewDeliveryFee.setText(textViewDeliveryFee.getContext().getString(R.string.common_text_lebanese_currency) + " " + Utils.changeAmountFormatForTextView(history.getDeliveryFee(), textViewDeliveryFee));
        textViewDeliveryAddress.setText("" + history.getDeliveredTo());

        textViewTitle.setText("Order N#" + history.getOrderNumber());

        textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_order_history));

        textViewDate.setText("" + history.getOrderOnlyDate());
        textViewOrderTime.setText("" + history.getOrderOnlyTime());
        textViewDeliveryAverageTime.setText(history.getDeliveryTime());

        // GONE takes the card and wallet icons out of the layout when the restaurant lacks that
        // payment option, rather than leaving an empty gap.
        imageViewCard.setVisibility(history.hasRestaurantCreditCard() ? View.VISIBLE : View.GONE);

        imageViewWallet.setVisibility(history.hasRestaurantEwallet() ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load("" + history.getRestaurantHeaderImage())
                .into(imageView);

        // hide the logo progress bar once loading finishes, whatever the outcome
        Glide.with(this)
                .load("" + history.getRestaurantLogo())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBarLogo.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its default handling of the
                        // target; the only extra work here is hiding the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBarLogo.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageViewLogo);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        // The lambda captures the final history, so later steps of the flow still have the
        // restaurant and order ids.
        buttonConfirm.setOnClickListener(v -> HistoryDetailsActivity.this.onConfirmClicked(history, v));

        // The list's size may change with its content, and nested scrolling is switched off, so
        // the RecyclerView does not take part in nested scrolls with a parent.
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // One row per product of the order, taken straight from history.getProducts().
        RecyclerView.Adapter mAdapter = new OrderHistoryProductAdapter(history.getProducts());

        recyclerView.setAdapter(mAdapter);
    }

    private void onConfirmClicked(OrderHistory history, View view) {
        showAddressDialog(history);
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    /**
     * The selection callback ties the chosen address to this order. The dialog is only filled
     * later, when the presenter calls showAddressListing.
     */
    private void showAddressDialog(OrderHistory history) {
        addressDialog = new SelectAddressDialog(this, address -> validateOrderForAddress(history, address));
        getPresenter().getUserAddresses();
    }

    private void validateOrderForAddress(OrderHistory history, Address address) {
        // Nothing is returned here; the outcome arrives through one of the view callbacks.
        getPresenter().validateOrder(history.getRestaurantId(), history.getOrderId(), address);
    }

    @Override
    public void showAddressListing(RealmList<Address> addresses) {
        // The saved "ADDRESS_ID" is passed with the list, or an empty string if none is stored.
        addressDialog.setUpLocations(addresses, SPUtils.getString(this, "ADDRESS_ID", ""));
    }

    @Override
    public void showDialogProgress(boolean show) {
        // Progress is ignored before the first Confirm click and while the dialog is not on
        // screen.
        if (addressDialog != null) {
            if (addressDialog.isShowing()) {
                addressDialog.setLoading(show);
            }
        }
    }

    @Override
    public void showNoDeliveryToLocationDialog(Address address) {
        // The address dialog closes first, so only the no-delivery dialog stays on screen.
        addressDialog.dismiss();

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_no_delivery_to_location);

        TextView textViewHere = dialog.findViewById(R.id.textViewHomeRedirect);
        SpannableString differentLocation = new SpannableString(textViewHere.getText().toString());
        // Both spans run from the first occurrence of the "here" string up to one character before
        // the end, so the last character is left out. For example, with 20 characters and "here"
        // at index 15, the span covers indices 15 to 18. If the string is absent, indexOf gives -1
        // and setSpan throws.
        differentLocation.setSpan(new UnderlineSpan(), differentLocation.toString().indexOf(getString(R.string.history_button_text_here)), differentLocation.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        differentLocation.setSpan(new StyleSpan(Typeface.BOLD), differentLocation.toString().indexOf(getString(R.string.history_button_text_here)), differentLocation.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewHere.setText(differentLocation);

        // Tapping the text switches to the address that just failed validation.
        textViewHere.setOnClickListener(view -> onChangeLocationClicked(dialog, address, view));

        dialog.findViewById(R.id.textViewCancel).setOnClickListener(view -> dismissOnClick(dialog, view));
        dialog.show();
    }

    private void onChangeLocationClicked(Dialog dialog, Address address, View view) {
        dialog.dismiss();
        // A confirmation is asked only when the cart has items and the address differs from the
        // saved "ADDRESS_ID". If the saved id is "12" and the address id is "12", it switches
        // directly even with items in the cart.
        if (getPresenter().checkIfItemsAvailableInCart()
                && !SPUtils.getString(this, "ADDRESS_ID", "").equals(address.getAddressId())) {

            // The positive button clears the order and switches location; the other button only
            // closes the dialog.
            DialogHelper.INSTANCE.getConfirmDialog(this, "", getResources().getString(R.string.cancel),
                    getResources().getString(R.string.dialog_confirm),
                    getString(R.string.msg_changing_the_location_will_reset_your_cart),
                    (dialog1, which) -> onChangeLocationConfirmed(address, dialog1, which), HistoryDetailsActivity::dismissInterfaceDialog).show();
        } else {
            selectAddressAndGoHome(address);
        }
    }

    private void onChangeLocationConfirmed(Address address, DialogInterface dialog, int which) {
        // The cart is cleared before MainActivity is started, so the new location opens with an
        // empty cart.
        getPresenter().clearOrder();
        selectAddressAndGoHome(address);
    }

    private static void dismissInterfaceDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void showNoItemsAvailableDialog(String restaurantName) {
        // Both buttons of this dialog only dismiss it; nothing else changes.
        addressDialog.dismiss();

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_no_items_available_history);

        dialog.findViewById(R.id.textViewOk).setOnClickListener(view -> onOkClicked(dialog, view));

        dialog.findViewById(R.id.textViewCancel).setOnClickListener(view -> onCancelClicked(dialog, view));

        dialog.show();
    }

    private static void onOkClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void showAlertDialogForCart(ValidateOrderData data, String zoneName) {

        // Shown when validation succeeded but the cart already holds items. Replace swaps the cart
        // for this order's items; cancel only closes the dialog.
        DialogHelper.INSTANCE.getConfirmDialog(this, "", getResources().getString(R.string.cancel),
                getResources().getString(R.string.btn_replace),
                getString(R.string.history_alert_text_items_in_cart),
                (dialog1, which) -> onReplaceCartConfirmed(data, zoneName, dialog1, which), HistoryDetailsActivity::dismissAlertDialog).show();
    }

    private void onReplaceCartConfirmed(ValidateOrderData data, String zoneName, DialogInterface dialog1, int which) {
        // The order is cleared before saving, so the validated items are what remains in the cart
        // afterwards.
        getPresenter().clearOrder();
        getPresenter().saveItemsToCart(data, zoneName);
    }

    private static void dismissAlertDialog(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }

    /**
     * finish() removes this screen, so going back from MainActivity does not return to the old
     * order.
     */
    private void selectAddressAndGoHome(Address address) {
        setAddress(address);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void proceedToCart(String rstId, String branchId, boolean cartAvailable, int minimumOrder, String deliveryTime, ArrayList<String> deletedOptionSections, ArrayList<String> deletedItemSections, String orderNote) {

        // A "Reorder" event with no parameters is logged before the base class continues to the
        // cart.
        logEvent("Reorder", new HashMap<>());

        // The flag is cleared and the address dialog closed before the base class handles
        // navigation to the cart.
        ShouldShowAddressDialog.INSTANCE.setShouldShowAddressDialog(false);
        addressDialog.dismiss();
        super.proceedToCart(rstId, branchId, cartAvailable, minimumOrder, deliveryTime, deletedOptionSections, deletedItemSections, orderNote);
    }

    @Override
    @OnClick(R.id.imageViewBack)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAddress(Address address) {
        // FILTER_ID and SORT_ID are reset to empty strings so they do not carry over to the new
        // address. ZONE_NAME takes the tag unless it is empty, in which case it takes the name:
        // tag "" with name "Home" stores "Home". A null tag throws at isEmpty() on that line.
        SPUtils.saveString(this, "FILTER_ID", "");
        SPUtils.saveString(this, "SORT_ID", "");
        SPUtils.saveString(this, "ADDRESS_ID", "" + address.getAddressId());
        SPUtils.saveString(this, "ADDRESS_NAME", "" + address.getAddressName());
        SPUtils.saveString(this, "ADDRESS_TAG", "" + address.getAddressTag());
        SPUtils.saveString(this, "ZONE_ID", "" + address.getZoneId());
        SPUtils.saveString(this, "ZONE_NAME", address.getAddressTag().isEmpty() ? address.getAddressName() : address.getAddressTag());
        SPUtils.saveString(this, "CITY_ID", "" + address.getCityId());
    }
}
