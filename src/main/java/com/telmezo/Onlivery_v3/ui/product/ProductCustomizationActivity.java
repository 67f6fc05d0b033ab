/*
 * Lets the user customise one menu product before it goes into the cart, then saves the result
 * through the presenter. The screen works either on a new product passed as a parcelable extra or
 * on an existing cart order looked up by index. onCreate binds the header, quantity and base
 * price, then requests the customisation data. populateProductCustomization then fills the
 * ingredient and extras list, and populateProductOptions fills the size, drink and addon spinners.
 * Running totals are kept only in the TextViews: each quantity, spinner and extra handler parses
 * the shown meal and extras totals back to integers, adjusts them and writes them back.
 * onConfirmClicked checks the visible spinners and turns the totals back into per-unit prices for
 * saveOrder.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.RealmString;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Addons;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Drinks;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Ingredient;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Product;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Size;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantProduct;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.DialogHelper;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Acts as its own MVP view, so presenter callbacks such as populateProductOptions, showError and
 * showEmptyErrorDialog land directly on this screen.
 */
public class ProductCustomizationActivity extends BaseMvpActivity<ProductCustomizationPresenter> implements ProductCustomizationView {


    /**
     * Unit prices of the currently chosen drink and addon. When the selection changes, each
     * spinner listener first subtracts this value times the quantity from the extras total, so
     * these must equal what that total already counts.
     */
    int drinksPrice = 0;
    int addonsPrice = 0;

    /**
     * Made visible in populateProductCustomization once the customisation items arrive.
     */
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;


    /**
     * UI components
     **/
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.editTextInstructions)
    EditText editTextSpecialInstructions;
    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewRestaurant)
    ImageView imageViewRestaurant;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinnerAddons)
    Spinner spinnerAddons;
    @BindView(R.id.spinnerDrinks)
    Spinner spinnerDrinks;
    @BindView(R.id.spinnerSizes)
    Spinner spinnerSizes;
    @BindView(R.id.textViewMealExtrasPrice)
    TextView textViewMealExtrasPrice;
    @BindView(R.id.textViewMealPrice)
    TextView textViewMealPrice;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewValue)
    TextView textViewValue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewSeparatorAddons)
    View viewSeparatorAddons;
    @BindView(R.id.viewSeparatorDrinks)
    View viewSeparatorDrinks;
    @BindView(R.id.viewSeparatorSizes)
    View viewSeparatorSizes;
    /**
     * Loading indicator toggled by showProgress; making a ViewStub visible the first time inflates
     * its layout.
     */
    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;
    /**
     * Holds the ingredients and extras; onConfirmClicked scans its items for Ingredient entries to
     * build the ingredient id sets.
     */
    private ProductCustomizationAdapter adapter;
    /**
     * Product from the PRODUCT_ID extra; null when an existing cart order is being edited, in
     * which case order is used instead.
     */
    private RestaurantProduct product;
    /**
     * Price of one meal unit without extras. It is set from the product or order in bindProduct
     * and replaced by a chosen size's price; the quantity handlers multiply it to get the meal
     * total.
     */
    private int unitPrice;

    /**
     * Ids of the checked extras, toggled by the adapter callbacks and, when editing, extended with
     * the order's saved extras.
     */
    private HashSet<Integer> extraIds = new HashSet<>();
    /**
     * Ids of ingredients the user checked off, meaning they are left out of the meal; in edit mode
     * it is reset from the order's removed list.
     */
    private HashSet<Integer> removedIngredientIds = new HashSet<>();
    /**
     * Sent to saveOrder next to the kept ingredients. The ingredient callback adds and removes ids
     * here together with removedIngredientIds, and onConfirmClicked adds every removed ingredient
     * again.
     */
    private HashSet<Integer> selectedIngredientIds = new HashSet<>();
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Cart order being edited; stays null for a new product and decides which saveOrder branch and
     * which bindProduct values are used.
     */
    private Order order = null;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_meal_customization;
    }

    @Override
    public ProductCustomizationView onAssignMvpView() {
        return this;
    }

    /**
     * Bound to the back image as well as the system back key, so both close the screen the same
     * way, with onPause playing the slide-out animation.
     */
    @Override
    @OnClick(R.id.imageViewBack)
    public void onBackPressed() {
        super.onBackPressed();
    }


    @SuppressLint("SetTextI18n")
    @OnClick(R.id.imageViewPlus)
    public void onPlusClicked() {
        // The counter TextView is the only place the quantity is stored, so it is read from its
        // text.
        int quantity = Integer.parseInt(textViewValue.getText().toString()) + 1;
        // The extras text holds the total for all units, so it is divided by the old quantity to
        // get the per-unit extra. Example: "+ Extra LL 3,000" at quantity 2 gives 1,500 per unit,
        // so quantity 3 shows LL 4,500. Integer division drops any remainder.
        int extraPrice = Integer.parseInt(Utils.formatPrice(textViewMealExtrasPrice.getText().toString().isEmpty() ? "0" : textViewMealExtrasPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString());
        textViewValue.setText(quantity + "");
        int updatedExtraPrice = extraPrice * quantity;
        int mealPrice = unitPrice * quantity;
        textViewMealPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(mealPrice));
        // A zero extra total clears the text, and every handler reads an empty extras text as 0.
        if (updatedExtraPrice == 0)
            textViewMealExtrasPrice.setText("");
        else
            textViewMealExtrasPrice.setText("+ Extra " + "LL " + NumberFormat.getNumberInstance(Locale.US).format(updatedExtraPrice));
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.imageViewMinus)
    public void onMinusClicked() {
        int quantity = Integer.parseInt(textViewValue.getText().toString()) - 1;
        // The per-unit extra is derived from the counter value before it is updated below, so it
        // must divide by the old quantity, not the new one.
        int extraPrice = Integer.parseInt(Utils.formatPrice(textViewMealExtrasPrice.getText().toString().isEmpty() ? "0" : textViewMealExtrasPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString());
        // The counter never drops below 1: minus at quantity 1 gives 0, which is raised back to 1,
        // so the same totals are simply redrawn.
        if (quantity <= 1) {
            quantity = 1;
        }
        textViewValue.setText(quantity + "");
        int updatedExtraPrice = extraPrice * quantity;
        int mealPrice = unitPrice * quantity;
        textViewMealPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(mealPrice));

        if (updatedExtraPrice == 0)
            textViewMealExtrasPrice.setText("");
        else
            textViewMealExtrasPrice.setText("+ Extra " + "LL " + NumberFormat.getNumberInstance(Locale.US).format(updatedExtraPrice));
    }


    @OnClick(R.id.buttonConfirm)
    public void onConfirmClicked() {

        // Each visible spinner must be moved off its hint entry at position 0; a hidden spinner
        // means the product has no options of that kind and is not checked.
        boolean isValid = true;

        if (spinnerAddons.getVisibility() == View.VISIBLE && spinnerAddons.getSelectedItemPosition() == 0)
            isValid = false;

        if (spinnerDrinks.getVisibility() == View.VISIBLE && spinnerDrinks.getSelectedItemPosition() == 0)
            isValid = false;

        if (spinnerSizes.getVisibility() == View.VISIBLE && spinnerSizes.getSelectedItemPosition() == 0)
            isValid = false;

        if (isValid) {
            // The restaurant is looked up in Realm even when editing an order, and nothing is
            // saved if it is not found; the instance is closed afterwards either way.
            Realm realm = Realm.getDefaultInstance();
            Restaurant restaurant = realm.where(Restaurant.class).equalTo("rstId", getIntent().getStringExtra("RESTAURANT_ID")).findFirst();
            if (restaurant != null) {
                HashSet<Integer> ingredientIds = new HashSet<>();
                // Splits the listed ingredients: those not removed go into ingredientIds, while
                // removed ones are also put into selectedIngredientIds.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i) instanceof Ingredient) {
                        if (!removedIngredientIds.contains(Integer.parseInt(((Ingredient) adapter.items.get(i)).getPrdId()))) {
                            ingredientIds.add(Integer.parseInt(((Ingredient) adapter.items.get(i)).getPrdId()));
                        } else {
                            selectedIngredientIds.add(Integer.parseInt(((Ingredient) adapter.items.get(i)).getPrdId()));
                        }
                    }
                }

                // A new product is saved with index -1 and restaurant data from Realm, while an
                // edited order reuses its own index and stored restaurant fields. Totals are
                // divided by the quantity so prices go out per unit, e.g. LL 30,000 at quantity 3
                // becomes "10000", and the extras price is "" when no extras text is shown. Option
                // ids are sent only for visible spinners, along with their positions.
                if (product != null)
                    getPresenter().saveOrder(
                            -1, restaurant.getRstId(),
                            restaurant.getBrId(),
                            restaurant.getRstImg(),
                            product.getProductId(),
                            product.getProductName(),
                            product.getProductId(),
                            product.getProductName(),
                            (Integer.parseInt(Utils.formatPrice(textViewMealPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString())) + "",
                            textViewMealExtrasPrice.getText().toString().isEmpty() ? "" : (Integer.valueOf(Utils.formatPrice(textViewMealExtrasPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString())) + "",
                            textViewValue.getText().toString(),
                            spinnerAddons.getVisibility() == View.VISIBLE ? ((Addons) spinnerAddons.getAdapter().getItem(spinnerAddons.getSelectedItemPosition())).getPrdId() : "",
                            extraIds,
                            spinnerSizes.getVisibility() == View.VISIBLE ? ((Size) spinnerSizes.getAdapter().getItem(spinnerSizes.getSelectedItemPosition())).getSizeId() : "",
                            spinnerDrinks.getVisibility() == View.VISIBLE ? ((Drinks) spinnerDrinks.getAdapter().getItem(spinnerDrinks.getSelectedItemPosition())).getPrdId() : "",
                            ingredientIds,
                            selectedIngredientIds,
                            restaurant.getDeliveryFee(),
                            spinnerSizes.getSelectedItemPosition(),
                            spinnerDrinks.getSelectedItemPosition(),
                            spinnerAddons.getSelectedItemPosition(),
                            editTextSpecialInstructions.getText().toString(),
                            restaurant.getCcPayment(),
                            restaurant.geteWallet(),
                            getIntent().getExtras().getString("ZONE_NAME"),
                            Integer.parseInt(restaurant.getMinFee()),
                            restaurant.getRstDeliveryTime());

                else
                    getPresenter().saveOrder(
                            order.getIndex(), order.getRestaurantId(),
                            order.getBranchId(),
                            order.getRestaurantImage(),
                            order.getProductId(),
                            order.getProductName(),
                            order.getProductId(),
                            order.getProductName(),
                            (Integer.parseInt(Utils.formatPrice(textViewMealPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString())) + "",
                            textViewMealExtrasPrice.getText().toString().isEmpty() ? "" : (Integer.valueOf(Utils.formatPrice(textViewMealExtrasPrice.getText().toString())) / Integer.parseInt(textViewValue.getText().toString())) + "",
                            textViewValue.getText().toString(),
                            spinnerAddons.getVisibility() == View.VISIBLE ? ((Addons) spinnerAddons.getAdapter().getItem(spinnerAddons.getSelectedItemPosition())).getPrdId() : "",
                            extraIds, spinnerSizes.getVisibility() == View.VISIBLE ? ((Size) spinnerSizes.getAdapter().getItem(spinnerSizes.getSelectedItemPosition())).getSizeId() : "",
                            spinnerDrinks.getVisibility() == View.VISIBLE ? ((Drinks) spinnerDrinks.getAdapter().getItem(spinnerDrinks.getSelectedItemPosition())).getPrdId() : "",
                            ingredientIds,
                            selectedIngredientIds,
                            order.getDeliveryFees(),
                            spinnerSizes.getSelectedItemPosition(),
                            spinnerDrinks.getSelectedItemPosition(),
                            spinnerAddons.getSelectedItemPosition(),
                            editTextSpecialInstructions.getText().toString(),
                            order.getIsCardEnabled(),
                            order.getIsEwalletEnabled(),
                            getIntent().getExtras().getString("ZONE_NAME"),
                            order.getMinimumOrder(),
                            order.getDeliveryTime()
                    );

            }
            // Called only after all restaurant fields were read, as Realm objects cannot be used
            // once their instance is closed.
            realm.close();
        } else {
            // The snackbar's retry action calls onConfirmClicked again, which repeats this
            // validation.
            showError(getString(R.string.error_please_fill_all_the_required_options));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Slides this screen in from below while the previous one stays in place; onPause sets the
        // matching slide-down exit.
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logEvent("Custom", new HashMap<>());

        constraintLayoutTitle.setVisibility(View.VISIBLE);
        imageViewArrow.setVisibility(View.GONE);

        Realm realm = Realm.getDefaultInstance();
        // May find nothing, in which case bindProduct falls back to the image stored with the
        // order.
        Restaurant restaurant = realm.where(Restaurant.class).equalTo("rstId", getIntent().getExtras().getString("RESTAURANT_ID")).findFirst();

        // A product extra means a new item; otherwise the ORDER_ID extra is an index into the
        // cart, and the order is fetched through the presenter.
        product = getIntent().getParcelableExtra("PRODUCT_ID");
        if (product == null)
            order = getPresenter().getOrder(getIntent().getExtras().getInt("ORDER_ID"));
        else
            order = null;

        // Must run before the Realm instance closes because it reads the restaurant's image, and
        // before the data request so the adapter exists when items arrive.
        bindProduct(product, order, restaurant);
        realm.close();

        performApiCalls();

    }

    @Override
    public void performApiCalls() {
        // Requests the customisation data by product id, taken from the product or, when editing,
        // from the order.
        getPresenter().loadProductCustomization(product != null ? product.getProductId() + "" : order.getProductId() + "");

    }

    @SuppressLint("SetTextI18n")
    private void bindProduct(
            final RestaurantProduct product, Order order, Restaurant restaurant) {

        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // onCreate passes a product or an order, so each value comes from the product when present
        // and from the order otherwise.
        textViewTitle.setText(product != null ? product.getProductName() : order.getName());
        textViewTitle.setVisibility(View.VISIBLE);
        textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_order_history));
        // Edit mode restores the saved quantity; new products start at 1. The meal total is unit
        // price times this quantity, e.g. LL 12,000 times 2 shows LL 24,000.
        textViewValue.setText(order != null ? order.getQuantity() : "1");
        unitPrice = product != null ? Integer.valueOf(product.getPrice()) : Integer.valueOf(order.getPrice());

        int mealPrice = unitPrice * Integer.valueOf(textViewValue.getText().toString());
        textViewMealPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(mealPrice));
        if (order != null) {
            // The stored extra price is per unit, so it is multiplied by the quantity to rebuild
            // the shown extras total; an empty value leaves the text unchanged and a zero value
            // blanks it.
            if (!order.getExtraPrice().isEmpty())
                textViewMealExtrasPrice.setText(Integer.parseInt(order.getExtraPrice()) > 0 ? "+ Extra " + 'L' + 'L' + " " + Integer.parseInt(order.getExtraPrice()) * Integer.parseInt(order.getQuantity()) : "");
            editTextSpecialInstructions.setText(order.getComment());
        }
        appBarLayout.setExpanded(false);
        appBarLayout.addOnOffsetChangedListener(offsetListener);


        String url;

        // Image source: the restaurant's image when the restaurant is in Realm, else the image
        // saved with the order, else an empty url.
        if (restaurant == null) {
            if (order != null)
                url = order.getRestaurantImage();
            else
                url = "";
        } else
            url = restaurant.getRstImg();


        // Both listener callbacks return false, so Glide still handles a failure or sets the
        // loaded image on the view itself.
        Glide.with(this)
                .load(url)
                .centerCrop()
                .animate(android.R.anim.fade_in)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }

                }).into(imageViewRestaurant);


        adapter = new ProductCustomizationAdapter();
        adapter.setClickListener(new RecycleProductCustomizationClickListener() {

            @Override
            public void onExtraClick(String id, String price, boolean isChecked) {
                onExtrasAdded(price, isChecked);
                if (isChecked) {
                    extraIds.add(Integer.valueOf(id));
                } else {
                    extraIds.remove(Integer.valueOf(id));
                }

            }

            @Override
            public void onIngredientClick(String id, String name, boolean isChecked) {
                // A checked ingredient counts as removed from the meal: its id goes into both sets
                // and its name is logged. Unchecking takes it out of both sets.
                if (isChecked) {
                    removedIngredientIds.add(Integer.valueOf(id));
                    selectedIngredientIds.add(Integer.valueOf(id));
                    logEvent("Custom_ingredients", new HashMap<String, String>() {{
                        put("ingredient_name", name + "");
                    }});
                } else {
                    removedIngredientIds.remove(Integer.valueOf(id));
                    selectedIngredientIds.remove(Integer.valueOf(id));
                }
            }

            @Override
            public void updateExtraFields(String id, String name, boolean add) {
                // Updates only the extra id set; unlike onExtraClick it does not change the shown
                // extras total.
                if (add) {
                    extraIds.add(Integer.valueOf(id));
                } else {
                    extraIds.remove(Integer.valueOf(id));
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list moves with the surrounding layout instead of
        // scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

    }

    @Override
    protected void onDestroy() {
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        super.onDestroy();
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    public void showProgress(boolean show) {
        viewStubLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showMessage(String message, boolean isOk) {
        // Black text on the selected-category colour, lifted 56dp from the bottom of the
        // coordinator layout.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.button_category_selected));

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
        params.setMargins(0, 0, 0, com.lanlera.util.Utils.dpToPxInt(this, 56.0F));
        sbView.setLayoutParams(params);

        snackbar.show();
    }

    @Override
    public void showError(String message) {
        // Same styling as showMessage, plus a white retry action that resubmits through
        // onConfirmClicked.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.WHITE)
                .setAction(R.string.retry, this::retryApiCalls);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.button_category_selected));

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
        params.setMargins(0, 0, 0, com.lanlera.util.Utils.dpToPxInt(this, 56.0F));
        sbView.setLayoutParams(params);

        snackbar.show();
    }

    private void retryApiCalls(View v) {
        // Retrying repeats the confirm step; it does not reload the customisation data.
        onConfirmClicked();
    }


    @Override
    public void populateProductCustomization(ArrayList items) {
        buttonConfirm.setVisibility(View.VISIBLE);

        if (order != null) {
            // The removed-ingredient set is replaced by the order's saved list, while extras are
            // only added, so extra ids already present are kept.
            removedIngredientIds.clear();
            for (RealmString removed : order.getRemovedIngredientsList()) {
                removedIngredientIds.add(Integer.parseInt(removed.getString()));
            }

            for (RealmString extra : order.getExtrasList()) {
                extraIds.add(Integer.parseInt(extra.getString()));
            }

        }

        // The order is fetched again by index and passed to the adapter together with the items;
        // for a new product the adapter gets null.
        adapter.addItems(items, order != null ? getPresenter().getOrder(order.getIndex()) : null);
    }

    @Override
    public void populateProductOptions(Product product) {
        ArrayList<Drinks> drinks = new ArrayList<>();
        ArrayList<Size> sizes = new ArrayList<>();
        ArrayList<Addons> addons = new ArrayList<>();

        // Each list starts with a hint entry whose id is empty and price "0". onConfirmClicked
        // rejects position 0, and onExtrasAdded ignores a "0" price, so choosing the hint adds
        // nothing.
        Drinks drinksHint = new Drinks();
        drinksHint.setPrdName(getString(R.string.text_choose_option));
        drinksHint.setPrdId("");
        drinksHint.setPrdPrice("0");
        drinksHint.setIsRequired("");

        Addons addonsHint = new Addons();
        addonsHint.setPrdName(getString(R.string.text_choose_option));
        addonsHint.setPrdId("");
        addonsHint.setPrdPrice("0");
        addonsHint.setIsRequired("");

        Size sizeHint = new Size();
        sizeHint.setPrdName(getString(R.string.text_choose_option));
        sizeHint.setPrdId("");
        sizeHint.setPrdPrice("0");
        sizeHint.setSizeId("");

        drinks.add(drinksHint);
        drinks.addAll(product.getDrinks());
        sizes.add(sizeHint);
        sizes.addAll(product.getSizes());
        addons.add(addonsHint);
        addons.addAll(product.getAddons());

        // A spinner and its separator are shown only when the product has options of that kind;
        // otherwise their visibility stays as set by the layout.
        if (!product.getDrinks().isEmpty()) {
            spinnerDrinks.setVisibility(View.VISIBLE);
            viewSeparatorDrinks.setVisibility(View.VISIBLE);
        }

        if (!product.getSizes().isEmpty()) {
            spinnerSizes.setVisibility(View.VISIBLE);
            viewSeparatorSizes.setVisibility(View.VISIBLE);
        }

        if (!product.getAddons().isEmpty()) {
            spinnerAddons.setVisibility(View.VISIBLE);
            viewSeparatorAddons.setVisibility(View.VISIBLE);
        }


        SpinnerAdapter spinnerAdapterDrinks = new SpinnerAdapter(this, R.layout.layout_spinner_item, drinks);
        SpinnerAdapter spinnerAdapterAddons = new SpinnerAdapter(this, R.layout.layout_spinner_item, addons);
        SpinnerAdapter spinnerAdapterSizes = new SpinnerAdapter(this, R.layout.layout_spinner_item, sizes);

        spinnerDrinks.setAdapter(spinnerAdapterDrinks);
        spinnerAddons.setAdapter(spinnerAdapterAddons);
        spinnerSizes.setAdapter(spinnerAdapterSizes);

        spinnerAddons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the addon first subtracts the previous addon's price times the
                // quantity, then adds the new one. Example: at quantity 2, replacing LL 1,000 with
                // LL 1,500 subtracts 2,000 and adds 3,000.
                onExtrasAdded(addonsPrice + "", false);
                addonsPrice = Integer.parseInt(Utils.formatPrice(((Addons) spinnerAddons.getAdapter().getItem(position)).getPrdPrice()));
                onExtrasAdded(((Addons) spinnerAddons.getAdapter().getItem(position)).getPrdPrice(), true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerDrinks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same replace-then-add step for drinks, with drinksPrice as the amount already
                // counted.
                onExtrasAdded(drinksPrice + "", false);
                drinksPrice = Integer.parseInt(Utils.formatPrice(((Drinks) spinnerDrinks.getAdapter().getItem(position)).getPrdPrice()));
                onExtrasAdded(((Drinks) spinnerDrinks.getAdapter().getItem(position)).getPrdPrice(), true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerSizes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint entry is ignored. A real size replaces the unit price with its own
                // price, which the quantity handlers then scale; sizes never touch the extras
                // total.
                if (position > 0) {
                    int mealPrice = Integer.parseInt(((Size) spinnerSizes.getAdapter().getItem(position)).getPrdPrice()) * Integer.parseInt(textViewValue.getText().toString());
                    textViewMealPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(mealPrice));
                    unitPrice = Integer.parseInt(((Size) spinnerSizes.getAdapter().getItem(position)).getPrdPrice());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Restores the order's choices by matching ids. drinksPrice and addonsPrice are preset to
        // the matched price so the listener's subtract-then-add cancels out, since bindProduct
        // already put those prices into the extras total. If several entries match, the last one
        // is selected.
        if (order != null) {

            for (int i = 0; i < sizes.size(); i++) {
                if (sizes.get(i).getSizeId().equals(order.getSizesId() + ""))
                    spinnerSizes.setSelection(i);
            }

            for (int i = 0; i < drinks.size(); i++) {
                if (drinks.get(i).getPrdId().equals(order.getDrinksId() + "")) {
                    drinksPrice = Integer.parseInt(Utils.formatPrice(drinks.get(i).getPrdPrice()));
                    spinnerDrinks.setSelection(i);
                }
            }

            for (int i = 0; i < addons.size(); i++) {
                if (addons.get(i).getPrdId().equals(order.getAddonsId() + "")) {
                    addonsPrice = Integer.parseInt(Utils.formatPrice(addons.get(i).getPrdPrice()));
                    spinnerAddons.setSelection(i);
                }
            }
        }

    }

    @Override
    public void goToHomePage() {
        finish();
    }

    @Override
    public void goToLoginPage() {
        // Opens the login screen on top of this one without finishing it.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showEmptyErrorDialog(String message) {
        // Shown when the cart holds an order from another restaurant: replacing clears the saved
        // order and runs the confirm step again, while keeping only dismisses the dialog.
        DialogHelper.INSTANCE.getConfirmDialog(
                this,
                "",
                getString(R.string.btn_keep_old),
                getString(R.string.btn_replace),
                getString(R.string.error_you_ordering_from_another_restaurant),
                this::onReplaceOrderConfirmed,
                ProductCustomizationActivity::onKeepOrderClicked)
                .show();
    }

    private void onReplaceOrderConfirmed(DialogInterface dialog, int which) {
        getPresenter().clearOrder();
        // Runs the whole confirm step again now that the cart is empty, including validation and
        // the Realm lookup.
        onConfirmClicked();
    }

    private static void onKeepOrderClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    public void onExtrasAdded(String extraPrice, boolean isChecked) {
        if (!extraPrice.equals("0")) {

            int price;

            String currentPrice;

            if (textViewMealExtrasPrice.getText().toString().isEmpty())
                currentPrice = "0";
            else currentPrice = textViewMealExtrasPrice.getText().toString();

            if (isChecked)
                price = Integer.parseInt(Utils.formatPrice(currentPrice))
                        + Integer.parseInt(extraPrice) * Integer.parseInt(textViewValue.getText().toString());
            else price = Integer.parseInt(Utils.formatPrice(currentPrice))
                    - Integer.parseInt(extraPrice) * Integer.parseInt(textViewValue.getText().toString());
            textViewMealExtrasPrice.setText("+ Extra " + "LL " + NumberFormat.getNumberInstance(Locale.US).format(price));

            // A zero total is hidden with INVISIBLE, which keeps its layout space so nearby views
            // do not shift.
            if (price == 0)
                textViewMealExtrasPrice.setVisibility(View.INVISIBLE);
            else
                textViewMealExtrasPrice.setVisibility(View.VISIBLE);
        }

    }


}
