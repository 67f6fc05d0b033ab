/*
 * Shows the stored cart and turns it into an order through CartPresenter callbacks. Intent extras
 * and saved preferences seed the restaurant, branch, delivery time, minimum order and address
 * labels; the presenter then calls back showOrderDetails and refreshUseOfEwalletMoney, which store
 * lines, voucher and balance in fields. Every amount is recomputed from those fields by
 * getSubTotal, getDeliveryFee, getVoucherAmount and getEwalletAmount, which feed both showTotals
 * and proceedToCheckOut, so the order sent matches what was shown. Voucher and address picks go
 * through newChoiceDialog, whose row index maps back into the list it was built from.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.cart.relatedItems.RelatedProduct;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.util.Constants;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.SPUtils;

import io.realm.RealmList;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cart: lines, voucher, e-wallet use, instructions and payment choice, then checkout. Confirm
 * needs a signed-in user, then an address whose zone the branch delivers to (unless
 * ShouldShowAddressDialog is off), then submits; cash ends on the order-placed screen, card goes
 * through the offer screen to the payment screen.
 */
public class CartActivity extends BaseMvpActivity<CartPresenter> implements CartView, CartEventListener {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;
    @BindView(R.id.progressBarLogo)
    ProgressBar progressBarLogo;
    @BindView(R.id.textViewRestaurantName)
    TextView textViewRestaurantName;
    @BindView(R.id.textViewDeliveryAddress)
    TextView textViewDeliveryAddress;
    @BindView(R.id.textViewSubTotal)
    TextView textViewSubTotal;
    @BindView(R.id.textViewDeliverTo)
    TextView textViewDeliverTo;
    @BindView(R.id.textViewDeliveryFee)
    TextView textViewDeliveryFee;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewTextViewAddress)
    TextView textViewTextViewAddress;
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;
    @BindView(R.id.imageViewWallet)
    ImageView imageViewWallet;
    @BindView(R.id.radioButtonCreditCard)
    RadioButton radioButtonCreditCard;
    @BindView(R.id.radioButtonCash)
    RadioButton radioButtonCash;
    @BindView(R.id.toggleButtonEwallet)
    CheckBox toggleButtonEwallet;
    @BindView(R.id.recyclerViewItems)
    RecyclerView recyclerViewItems;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.constraintLayoutItems)
    ConstraintLayout constraintLayoutItems;
    @BindView(R.id.editTextInstructions)
    EditText editTextInstructions;
    @BindView(R.id.textViewDeliveryTime)
    TextView textViewDeliveryTime;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.textViewVoucher)
    TextView textViewVoucher;
    @BindView(R.id.textViewVoucherField)
    TextView textViewVoucherField;
    @BindView(R.id.textViewAddVoucher)
    TextView textViewAddVoucher;
    @BindView(R.id.viewAddVoucherLine)
    View viewAddVoucherLine;
    @BindView(R.id.textViewEwalletDiscount)
    TextView textViewEwalletDiscount;
    @BindView(R.id.textViewEwalletBalanceLabel)
    TextView textViewEwalletBalanceLabel;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraintLayoutFilter)
    ConstraintLayout constraintLayoutFilter;
    @BindView(R.id.textViewBadge)
    TextView textViewBadge;
    @BindView(R.id.buttonFilter)
    MaterialButton buttonFilter;

    /**
     * One adapter for the activity's lifetime; onCreate makes this activity its listener, and
     * showOrderDetails replaces its rows each time the presenter reports the cart.
     */
    private final OrderListingAdapter adapter = new OrderListingAdapter();

    /**
     * Set from intent extras in onCreate and passed on to restaurant, voucher, product and order
     * calls.
     */
    private String restaurantId;
    private String branchId;
    /**
     * May be null from the intent; displayRestaurantDetails then shows the restaurant's own time,
     * but this field stays as passed and is what placeOrder receives.
     */
    private String deliveryTime;
    private String restaurantName = "";
    /**
     * Compared against the subtotal only, which excludes the delivery fee; a missing extra gives
     * 0, which lets any cart through.
     */
    private int minimumOrder;

    /**
     * Starts empty so the amount helpers return 0 before the presenter's first showOrderDetails
     * call; after that it is the list the presenter handed over.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Copied out of the stored voucher, so they stay readable after the cart is cleared.
     */
    private String voucherId = "";
    /**
     * Face value of the stored voucher; getVoucherAmount caps what is actually taken off.
     */
    private int voucherValue;
    /**
     * Last balance passed to refreshUseOfEwalletMoney; onCreate starts it at 0.
     */
    private int ewalletBalance;
    /**
     * Taken from the first line's flag in showOrderDetails; false until then, so the e-wallet
     * toggle stays disabled.
     */
    private boolean isEwalletEnabled;

    /**
     * The address picked at checkout; null means the saved ADDRESS_ID is used.
     */
    private Address selectedAddress;
    /**
     * Kept from showOfferPage so onActivityResult can add it to the payment intent after the offer
     * screen returns.
     */
    private int paymentTimeout;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_cart;
    }

    @Override
    public CartView onAssignMvpView() {
        return this;
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras drive the whole screen; the city, zone and address come from SPUtils
        // instead.
        restaurantId = getIntent().getStringExtra(Constants.RESTAURANT_ID);
        branchId = getIntent().getStringExtra(Constants.BRANCH_ID);
        deliveryTime = getIntent().getStringExtra(Constants.DELIVERY_TIME);
        minimumOrder = getIntent().getIntExtra(Constants.MINIMUM_ORDER, 0);

        textViewTitle.setText(R.string.cart_title);
        imageViewArrow.setVisibility(View.GONE);
        // Related items are never loaded.
        recyclerView.setVisibility(View.GONE);
        // A null time shows as empty here; displayRestaurantDetails fills in the restaurant's time
        // later when this is empty.
        textViewDeliveryTime.setText(deliveryTime == null ? "" : deliveryTime);
        if (getIntent().getStringExtra(Constants.ORDER_COMMENT) != null) {
            editTextInstructions.setText(getIntent().getStringExtra(Constants.ORDER_COMMENT));
        }
        // Saved address and zone labels show until setAddress replaces them with the one picked at
        // checkout.
        textViewDeliveryAddress.setText(SPUtils.getString(this, Constants.ADDRESS_NAME, ""));
        textViewTextViewAddress.setText(SPUtils.getString(this, Constants.ZONE_NAME, ""));
        // Cash is the default; showOrderDetails forces it again when the restaurant has no card
        // payment.
        radioButtonCash.setChecked(true);
        // Only refreshUseOfEwalletMoney enables it, once the restaurant allows the e-wallet and
        // the balance is above 0.
        toggleButtonEwallet.setEnabled(false);

        adapter.setListener(this);
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the scrolling page, so its own nested scrolling is off and the page
        // scrolls as one.
        ViewCompat.setNestedScrollingEnabled(recyclerViewItems, false);
        recyclerViewItems.setAdapter(adapter);

        // loadRestaurantDetails takes the city before the zone.
        getPresenter().loadRestaurantDetails(restaurantId, SPUtils.getString(this, Constants.CITY_ID, ""),
                SPUtils.getString(this, Constants.ZONE_ID, ""));
        // Draws a zero balance and runs showTotals on the still-empty orders list, so the labels
        // read LL 0 until data arrives.
        refreshUseOfEwalletMoney(0);
        getPresenter().showOrderDetails();
        getPresenter().fetchEwalletBalance();

        // Reorder reports the lines it dropped and the ones whose price changed.
        ArrayList<String> missingItems = getIntent().getStringArrayListExtra(Constants.MISSING_ITEMS);
        if (missingItems != null && !missingItems.isEmpty()) {
            new CartItemsChangeDialog(this, 1, missingItems);
        }
        ArrayList<String> changedItems = getIntent().getStringArrayListExtra(Constants.CHANGED_ITEMS);
        if (changedItems != null && !changedItems.isEmpty()) {
            new CartItemsChangeDialog(this, 0, changedItems);
        }

        // Literal-first equals lets a missing extra skip this; when the extra is "true" checkout
        // starts at once, with the same minimum-order and sign-in checks as a tap.
        if ("true".equals(getIntent().getStringExtra(Constants.PLACE_ORDER))) {
            onConfirmClick();
        }
    }

    /**
     * Back from editing a line: the stored lines may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getPresenter().showOrderDetails();
    }

    @Override
    public void showProgress(boolean show) {
        // Making a ViewStub visible inflates its layout on the first call; later calls just toggle
        // it.
        viewStubLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialogProgress(boolean active) {
        showProgress(active);
    }

    @Override
    public void showError(String error) {
        // Concatenating with "" turns a null message into the text null instead of failing.
        Utils.showDefaultSnackbar(coordinatorLayout, "" + error, null, null, 0, 0);
    }

    @Override
    public void showMessage(String message, boolean json) {
        Utils.showDefaultSnackbar(coordinatorLayout, "" + message, null, null, 0, 0);
    }

    @Override
    public void displayRestaurantDetails(Restaurant restaurant) {
        // Kept in a field for the order-placed and offer screens.
        restaurantName = "" + restaurant.getRstName();
        textViewRestaurantName.setText(restaurantName);
        // A delivery time from the intent wins; the restaurant's own only fills an empty one.
        if (TextUtils.isEmpty(deliveryTime)) {
            textViewDeliveryTime.setText(restaurant.getRstDeliveryTime());
        }
        Glide.with(this).load("" + restaurant.getRstImg()).centerCrop().into(imageView);
        Glide.with(this).load("" + restaurant.getRstLogo())
                .placeholder(R.drawable.img_restaurant_logo_placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // The logo spinner is hidden on failure and on success; returning false
                        // leaves Glide to show the error or the image as usual.
                        progressBarLogo.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBarLogo.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageViewLogo);
    }

    @Override
    public void showOrderDetails(List<Order> orderResults, Voucher myVoucher, Integer ewalletBalance) {
        // The presenter's list is kept as is, not copied; every amount below is read from it.
        orders = orderResults;
        adapter.replaceItems(orderResults);
        // Without a voucher the id is "" and the value 0; showTotals treats an empty id as no
        // voucher.
        voucherId = myVoucher == null ? "" : myVoucher.getVId();
        // parseInt throws NumberFormatException when the voucher value is not an integer.
        voucherValue = myVoucher == null ? 0 : Integer.parseInt(myVoucher.getVValue());

        // Payment options follow the restaurant's flags stored on the lines.
        boolean isCardEnabled = "1".equals(orderResults.get(0).getIsCardEnabled());
        // An empty orderResults would throw IndexOutOfBoundsException at get(0); onQuantityChanged
        // leaves the screen instead of refreshing when the last line is removed.
        isEwalletEnabled = "1".equals(orderResults.get(0).getIsEwalletEnabled());
        imageViewCard.setVisibility(isCardEnabled ? View.VISIBLE : View.GONE);
        imageViewWallet.setVisibility(isEwalletEnabled ? View.VISIBLE : View.GONE);
        radioButtonCreditCard.setEnabled(isCardEnabled);
        // Stops a disabled card option from staying selected, since proceedToCheckOut reads the
        // card radio to set isPaid.
        if (!isCardEnabled) {
            radioButtonCash.setChecked(true);
        }
        // Re-runs the toggle check with the new isEwalletEnabled and redraws the totals.
        refreshUseOfEwalletMoney(ewalletBalance);
    }

    @Override
    public void refreshUseOfEwalletMoney(Integer ewalletBalance) {
        // The Integer is unboxed here, so a null balance throws NullPointerException.
        this.ewalletBalance = ewalletBalance;
        textViewEwalletBalanceLabel.setText(getString(R.string.cart_text_ewallet_balance) + " " + formatAmount(ewalletBalance));
        toggleButtonEwallet.setEnabled(isEwalletEnabled && ewalletBalance > 0);
        // Unchecking a disabled toggle makes getEwalletAmount return 0, so no e-wallet money is
        // used when it is not allowed.
        if (!toggleButtonEwallet.isEnabled()) {
            toggleButtonEwallet.setChecked(false);
        }
        showTotals();
    }

    /**
     * A check or uncheck only redraws; the e-wallet share itself comes from getEwalletAmount.
     */
    @OnCheckedChanged(R.id.toggleButtonEwallet)
    void ewalletSelectionChanged(boolean isChecked) {
        showTotals();
    }

    /**
     * Total = lines + delivery fee - voucher - e-wallet money used, never below 0.
     */
    private void showTotals() {
        // Example: lines (10000 + 2000) × 2 and 5000 × 1 give 29000, fee 3000, voucher 5000,
        // checked balance 50000; the e-wallet takes min(50000, 27000) = 27000 and the total is
        // 29000 + 3000 - 5000 - 27000 = 0.
        int subTotal = getSubTotal();
        int deliveryFee = getDeliveryFee();
        int ewalletAmount = getEwalletAmount();
        // The badge counts units, not lines: quantities 2 and 1 show 3.
        int count = 0;
        for (Order order : orders) {
            count += Integer.parseInt(order.getQuantity());
        }

        textViewSubTotal.setText(formatAmount(subTotal));
        textViewDeliveryFee.setText(formatAmount(deliveryFee));
        textViewBadge.setText("" + count);

        boolean hasVoucher = !TextUtils.isEmpty(voucherId);
        textViewVoucher.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
        textViewVoucherField.setVisibility(hasVoucher ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so it is already right when a voucher appears.
        textViewVoucherField.setText("- " + formatAmount(getVoucherAmount()));
        textViewAddVoucher.setVisibility(hasVoucher ? View.GONE : View.VISIBLE);
        viewAddVoucherLine.setVisibility(hasVoucher ? View.GONE : View.VISIBLE);

        textViewEwalletDiscount.setVisibility(ewalletAmount > 0 ? View.VISIBLE : View.GONE);
        textViewEwalletDiscount.setText("- " + formatAmount(ewalletAmount));

        textViewTotal.setText(formatAmount(subTotal + deliveryFee - getVoucherAmount() - ewalletAmount));
    }

    /**
     * Each line is (price + extra price) × quantity.
     */
    private int getSubTotal() {
        int subTotal = 0;
        for (Order order : orders) {
            // An empty or null extra price counts as 0; price and quantity must parse as integers
            // or NumberFormatException is thrown. Example: price 8000, extra 1500, quantity 3 adds
            // 28500.
            int extraPrice = TextUtils.isEmpty(order.getExtraPrice()) ? 0 : Integer.parseInt(order.getExtraPrice());
            subTotal += (Integer.parseInt(order.getPrice()) + extraPrice) * Integer.parseInt(order.getQuantity());
        }
        return subTotal;
    }

    /**
     * The cart's delivery fee is the first line's.
     */
    private int getDeliveryFee() {
        // An empty cart has no fee; otherwise only the first line's value is read.
        return orders.isEmpty() ? 0 : Integer.parseInt(orders.get(0).getDeliveryFees());
    }

    private int getVoucherAmount() {
        // The voucher takes off at most lines plus fee: a 10000 voucher on 6000 + 2000 gives 8000,
        // leaving 0.
        return Math.min(voucherValue, getSubTotal() + getDeliveryFee());
    }

    private int getEwalletAmount() {
        if (!toggleButtonEwallet.isChecked()) {
            return 0;
        }
        // Covers only what is left after the voucher, which the voucher cap keeps at 0 or more:
        // with 9000 left, a balance of 4000 uses 4000 and a balance of 20000 uses 9000.
        return Math.min(ewalletBalance, getSubTotal() + getDeliveryFee() - getVoucherAmount());
    }

    private static String formatAmount(int amount) {
        // US grouping: 12500 becomes LL 12,500.
        return "LL " + NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @Override
    public void onItemSelected(int orderIndex) {
        // Passes the line's Order index, not its row, with the saved city and zone, so the
        // customization screen can edit that stored line; onRestart refreshes the cart on return.
        startActivity(new Intent(this, ProductCustomizationActivity.class)
                .putExtra(Constants.ORDER_ID, orderIndex)
                .putExtra(Constants.RESTAURANT_ID, restaurantId)
                .putExtra(Constants.CITY_ID, SPUtils.getString(this, Constants.CITY_ID, ""))
                .putExtra(Constants.ZONE_ID, SPUtils.getString(this, Constants.ZONE_ID, ""))
                .putExtra(Constants.ZONE_NAME, SPUtils.getString(this, Constants.ZONE_NAME, "")));
    }

    /**
     * Removes the line; removing the last one empties the cart.
     */
    @Override
    public void onQuantityChanged(int orderIndex, int adapterPosition) {
        // The presenter deletes by Order index, and the rows are rebuilt from its data afterwards.
        getPresenter().deleteOrder(orderIndex);
        // Reads the presenter's lines after the delete; an empty cart is cleared as a whole and
        // the screen closes, so showOrderDetails never gets an empty list from here.
        if (getPresenter().getOrders().isEmpty()) {
            getPresenter().clearOrder();
            goToHomePage();
        } else {
            getPresenter().showOrderDetails();
        }
    }

    @OnClick(R.id.textViewAddVoucher)
    void onAddVoucherClicked() {
        // The vouchers come back through showRestaurantVoucher.
        getPresenter().loadRestaurantVouchers(restaurantId);
    }

    /**
     * Lists the user's vouchers for this restaurant; a typed code is redeemed instead.
     */
    @Override
    public void showRestaurantVoucher(List<Voucher> vouchers) {
        List<String> choices = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            // The parentheses hold only the name: a null name gives just the amount, otherwise
            // name and amount are separated by a space.
            choices.add((voucher.getRestaurantName() == null ? "" : voucher.getRestaurantName() + " ")
                    + formatAmount(Integer.parseInt(voucher.getVValue())));
        }
        // Rows are added in the same order as vouchers, so the row index picks the matching
        // Voucher.
        Dialog dialog = newChoiceDialog(R.string.cart_title_vouchers, choices, which -> onVoucherSelected(vouchers.get(which)));
        EditText editTextVoucherCode = dialog.findViewById(R.id.editTextVoucherCode);
        View buttonAddVoucher = dialog.findViewById(R.id.buttonAddVoucher);
        editTextVoucherCode.setVisibility(View.VISIBLE);
        buttonAddVoucher.setVisibility(View.VISIBLE);
        // The code is trimmed before the empty check, so a code of only spaces counts as empty.
        buttonAddVoucher.setOnClickListener(view -> onVoucherCodeEntered(dialog, editTextVoucherCode.getText().toString().trim()));
        dialog.show();
    }

    private void onVoucherSelected(Voucher voucher) {
        // Saved first so the following showOrderDetails call reports the new voucher and the
        // totals include it.
        getPresenter().saveVoucher(voucher);
        getPresenter().showOrderDetails();
    }

    private void onVoucherCodeEntered(Dialog dialog, String code) {
        // An empty code shows an error and leaves the dialog open for another try.
        if (code.isEmpty()) {
            showError(getString(R.string.error_voucher_code_cant_be_empty));
            return;
        }
        // Closed before the request; the presenter handles what the redeem returns.
        dialog.dismiss();
        getPresenter().redeemVoucherCode(restaurantId, code);
    }

    @Override
    public void showRelatedItems(List<RelatedProduct> mRelatedProducts) {
    }

    @OnClick(R.id.buttonFilter)
    void onClearCartClicked() {
        // The button bound as buttonFilter empties the whole cart and returns home.
        getPresenter().clearOrder();
        goToHomePage();
    }

    @OnClick(R.id.textViewAddMore)
    void onAddMoreClicked() {
        // CLEAR_TOP brings back a MainActivity already below this one, now carrying the restaurant
        // id, instead of stacking a new one; this screen then closes.
        startActivity(new Intent(this, MainActivity.class).putExtra(Constants.RESTAURANT_ID, restaurantId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void goToHomePage() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void goToRegistrationPage() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @OnClick(R.id.buttonConfirm)
    void onConfirmClick() {
        // Minimum order is checked before sign-in: with minimumOrder 15000 and lines worth 12000
        // the error ends in LL 15,000 and nothing else runs.
        if (getSubTotal() < minimumOrder) {
            showError(getString(R.string.cart_err_minimum_order) + " " + formatAmount(minimumOrder));
            return;
        }
        // A guest is sent to registration and this screen closes, so the cart has to be reopened
        // afterwards.
        if (!getPresenter().isUserLoggedIn()) {
            goToRegistrationPage();
            return;
        }
        // With the flag on, checkout waits for the user's address list and a zone check; otherwise
        // it goes straight on with selectedAddress or the saved ADDRESS_ID.
        if (ShouldShowAddressDialog.INSTANCE.getShouldShowAddressDialog()) {
            getPresenter().getUserAddresses();
        } else {
            proceedToCheckOut();
        }
    }

    @Override
    public void showAddressListing(RealmList<Address> address) {
        List<String> choices = new ArrayList<>();
        for (Address item : address) {
            // A tagged address reads as tag - name; an empty tag leaves only the name.
            choices.add(TextUtils.isEmpty(item.getAddressTag()) ? "" + item.getAddressName()
                    : item.getAddressTag() + " - " + item.getAddressName());
        }
        // The picked Address itself, not its label, goes to validateZone together with this
        // branch.
        newChoiceDialog(R.string.cart_title_choose_address, choices,
                which -> getPresenter().validateZone(branchId, address.get(which))).show();
    }

    @Override
    public void setAddress(Address mAddress) {
        // From here on proceedToCheckOut sends this address's id and coordinates instead of the
        // saved ADDRESS_ID.
        selectedAddress = mAddress;
        textViewDeliveryAddress.setText(mAddress.getAddressName());
        textViewTextViewAddress.setText(mAddress.getZoneName());
    }

    @Override
    public void showNoDeliveryToLocationDialog(Address address) {
        // Only a message; selectedAddress stays as it was, so the user can pick again through
        // Confirm.
        showError(getString(R.string.error_delivery_location_not_supported));
    }

    @Override
    public void proceedToCheckOut() {
        boolean isPaid = radioButtonCreditCard.isChecked();
        // Recomputed at submit from the toggle and the current totals, so the amount sent matches
        // the one last shown.
        int ewalletAmount = getEwalletAmount();
        // Without a picked address, latitude and longitude go as "" and the saved ADDRESS_ID is
        // used. The subtotal sent is lines only; voucher and e-wallet go as the capped helper
        // values, and the e-wallet flag is "1" only when that amount is above 0.
        getPresenter().placeOrder(selectedAddress == null ? "" : selectedAddress.getAddressLat(),
                selectedAddress == null ? "" : selectedAddress.getAddressLng(),
                selectedAddress == null ? SPUtils.getString(this, Constants.ADDRESS_ID, "") : selectedAddress.getAddressId(),
                branchId, restaurantId, editTextInstructions.getText().toString(), "" + getSubTotal(),
                isPaid ? "1" : "0", ewalletAmount > 0 ? "1" : "0", "" + minimumOrder, deliveryTime,
                voucherId, "" + getVoucherAmount(), "" + ewalletAmount, "");
    }

    @Override
    public void submitEwalletOrder() {
        // E-wallet orders submit through the same path, so every amount is recomputed.
        proceedToCheckOut();
    }

    @Override
    public void goToOrderPlaced(String shareMetaData, boolean isWorldCupActive, String deliveryTime, String orderId) {
        // restaurantName is still "" if the restaurant details never arrived.
        startActivity(new Intent(this, OrderPlacedActivity.class)
                .putExtra(Constants.CASH_PAYMENT, true)
                .putExtra(Constants.IS_WORLD_CUP_ACTIVE, isWorldCupActive)
                .putExtra(Constants.SHARE_META_DATA, shareMetaData)
                .putExtra(Constants.DELIVERY_TIME, deliveryTime)
                .putExtra(Constants.ORDER_ID, orderId)
                .putExtra(Constants.RESTAURANT, restaurantName));
        // Finishing the cart means Back does not return to an order already placed.
        finish();
    }

    /**
     * The offer screen comes first; its result, plus the payment time-out, opens the payment
     * screen.
     */
    @Override
    public void showOfferPage(String subTotal, String restaurantID, String orderID, String shareMetaData, String deliveryTime, boolean isWorldcupActive, String allVouchers, int timeoutValue) {
        // Stored for onActivityResult, which adds it to the payment intent.
        paymentTimeout = timeoutValue;
        startActivityForResult(new Intent(this, OfferActivity.class)
                .putExtra(Constants.AMOUNT, subTotal)
                .putExtra(Constants.RESTAURANT_ID, restaurantID)
                .putExtra(Constants.RESTAURANT, restaurantName)
                .putExtra(Constants.SHARE_META_DATA, shareMetaData)
                .putExtra(Constants.DELIVERY_TIME, deliveryTime)
                .putExtra(Constants.IS_WORLD_CUP_ACTIVE, isWorldcupActive)
                .putExtra(Constants.ORDER_ID, orderID), Constants.REQUEST_CODE_OFFER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data opens payment; a cancelled offer screen leaves the user on
        // the cart.
        if (requestCode == Constants.REQUEST_CODE_OFFER && resultCode == Activity.RESULT_OK && data != null) {
            // The offer screen's result extras are copied across first, then the time-out is
            // added.
            startActivity(new Intent(this, OnlinePaymentActivity.class).putExtras(data)
                    .putExtra(Constants.TIMEOUT, paymentTimeout));
            finish();
        }
    }

    /**
     * A dialog listing choices as rows of the same id; tapping a row closes it and reports the row.
     */
    private Dialog newChoiceDialog(int titleId, List<String> choices, ChoiceListener listener) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_cart_choice);
        ((TextView) dialog.findViewById(R.id.textViewDialogTitle)).setText(titleId);
        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayoutChoices);
        for (int i = 0; i < choices.size(); i++) {
            // Inflated against the container without attaching, so the row gets the container's
            // layout params, then added by addView below.
            TextView textViewChoice = (TextView) getLayoutInflater().inflate(R.layout.item_cart_choice, linearLayout, false);
            textViewChoice.setText(choices.get(i));
            // The click lambda needs an effectively final copy of the loop index.
            final int which = i;
            textViewChoice.setOnClickListener(view -> {
                // Dismissed before reporting, so the dialog is closed whatever the listener goes
                // on to do.
                dialog.dismiss();
                listener.onChosen(which);
            });
            linearLayout.addView(textViewChoice);
        }
        return dialog;
    }

    /**
     * A one-method interface, so callers pass lambdas that map the row index back into their own
     * list.
     */
    private interface ChoiceListener {
        void onChosen(int which);
    }
}
