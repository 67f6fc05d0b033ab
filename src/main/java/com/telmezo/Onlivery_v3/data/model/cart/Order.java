/*
 * Persists one cart line as a Realm object: product, restaurant and branch details plus the
 * customer's chosen size, addon and drink, ingredient lists and comment, each reached through a
 * plain getter and setter pair. Money and quantity values are kept as Strings, so callers parse
 * them before doing arithmetic, while ids chosen from lists are ints. The int index is the primary
 * key, so every stored line needs a distinct index, and once Realm manages the object each setter
 * must run inside a write transaction.
 */
package com.telmezo.Onlivery_v3.data.model.cart;

import com.telmezo.Onlivery_v3.data.model.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Order extends RealmObject {

    private String restaurantImage;
    private String productName;
    /**
     * Held as text like price and extraPrice, and null until set, so parsing it without a check
     * can fail.
     */
    private String deliveryFees;
    private String productId;
    private String id;

    private String price;
    private String quantity;
    /**
     * The int ids here and below default to 0 when never set, so 0 cannot be told apart from an
     * unset choice.
     */
    private int addonsId;
    private int sizesId;

    /**
     * These list positions are stored separately from the matching ids, and both default to 0,
     * which is also a valid first position.
     */
    private int spinnerAddonSelectedPosition;
    private int spinnerSizeSelectedPosition;
    private int spinnerDrinkSelectedPosition;
    /**
     * Each Realm list stays null until its setter is called, so callers should check before
     * iterating.
     */
    private RealmList<RealmString> ingredientsList;
    private RealmList<RealmString> extrasList;

    private String restaurantId;
    private String extraPrice;
    private String comment;
    /**
     * These payment flags are Strings rather than booleans, so callers compare text, and null
     * means never set.
     */
    private String isEwalletEnabled;
    private String isCardEnabled;

    private String zoneName;

    private int drinksId;

    private String branchId;


    /**
     * Unlike the fee and price fields this is an int, so it can be compared without parsing.
     */
    private int minimumOrder;

    private String deliveryTime;

    private String isCustomize;

    private String name;

    private RealmList<RealmString> removedIngredientsList;

    /**
     * This is the Realm primary key, so two lines with the same index cannot both be stored.
     * Copying in an object whose index already exists either fails or overwrites, depending on the
     * Realm call used.
     */
    @PrimaryKey
    private int index;


    public int getSpinnerSizeSelectedPosition() {
        return spinnerSizeSelectedPosition;
    }

    public void setSpinnerSizeSelectedPosition(int spinnerSizeSelectedPosition) {
        this.spinnerSizeSelectedPosition = spinnerSizeSelectedPosition;
    }

    public int getSpinnerAddonSelectedPosition() {
        return spinnerAddonSelectedPosition;
    }

    public void setSpinnerAddonSelectedPosition(int spinnerAddonSelectedPosition) {
        this.spinnerAddonSelectedPosition = spinnerAddonSelectedPosition;
    }

    public int getSpinnerDrinkSelectedPosition() {
        return spinnerDrinkSelectedPosition;
    }

    public void setSpinnerDrinkSelectedPosition(int spinnerDrinkSelectedPosition) {
        this.spinnerDrinkSelectedPosition = spinnerDrinkSelectedPosition;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so set this
     * before the object is stored.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(String isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getDeliveryFees() {
        return deliveryFees;
    }

    public void setDeliveryFees(String deliveryFees) {
        this.deliveryFees = deliveryFees;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the text as given with no format check, so a malformed value only shows up when a
     * caller parses it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getAddonsId() {
        return addonsId;
    }

    public void setAddonsId(int addonsId) {
        this.addonsId = addonsId;
    }

    public int getSizesId() {
        return sizesId;
    }

    public void setSizesId(int sizesId) {
        this.sizesId = sizesId;
    }

    public RealmList<RealmString> getExtrasList() {
        return extrasList;
    }

    /**
     * Replaces the whole list, and on a managed object this, like every setter, must run inside a
     * write transaction.
     */
    public void setExtrasList(RealmList<RealmString> extrasList) {
        this.extrasList = extrasList;
    }

    public RealmList<RealmString> getIngredientsList() {
        return ingredientsList;
    }

    public void setIngredientsList(RealmList<RealmString> ingredientsList) {
        this.ingredientsList = ingredientsList;
    }


    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIsEwalletEnabled() {
        return isEwalletEnabled;
    }

    public void setIsEwalletEnabled(String isEwalletEnabled) {
        this.isEwalletEnabled = isEwalletEnabled;
    }

    public String getIsCardEnabled() {
        return isCardEnabled;
    }

    public void setIsCardEnabled(String isCardEnabled) {
        this.isCardEnabled = isCardEnabled;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getDrinksId() {
        return drinksId;
    }

    public void setDrinksId(int drinksId) {
        this.drinksId = drinksId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public int getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(int minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public RealmList<RealmString> getRemovedIngredientsList() {
        return removedIngredientsList;
    }

    /**
     * Kept apart from ingredientsList so a line can record both its ingredients and the ones
     * removed; calling this swaps the whole list.
     */
    public void setRemovedIngredientsList(RealmList<RealmString> removedIngredientsList) {
        this.removedIngredientsList = removedIngredientsList;
    }
}
