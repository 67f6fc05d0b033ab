/*
 * Holds one menu product parsed by Gson, passed between components through Parcel and shown as a
 * row in a FlexibleAdapter list under a header. bindViewHolder gives the nested holder the product
 * and two position facts: whether the row is last and whether it sits directly after a
 * RestaurantCategory. The holder fills the texts, sets the margins and wires the add-to-cart,
 * customize and show-more clicks. Clicks cast the adapter to both RestaurantProductsAdapter and
 * MainRestaurantAdapter, so the adapter in use must be of both types.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.MainRestaurantAdapter;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantProductsAdapter;
import com.telmezo.Onlivery_v3.util.Utils;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.util.SPUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RestaurantProduct extends AbstractFlexibleItem<RestaurantProduct.ProductViewHolder>
        implements Parcelable, ISectionable<RestaurantProduct.ProductViewHolder, IHeader> {

    /**
     * CREATOR rebuilds each product through the private Parcel constructor, and newArray only
     * sizes an empty array.
     */
    public static final Creator<RestaurantProduct> CREATOR = new Creator<RestaurantProduct>() {
        @Override
        public RestaurantProduct createFromParcel(Parcel in) {
            return new RestaurantProduct(in);
        }

        @Override
        public RestaurantProduct[] newArray(int size) {
            return new RestaurantProduct[size];
        }
    };

    /**
     * The JSON key is "prd_name". Fields without SerializedName, such as price and desc, use their
     * own names as keys.
     */
    @SerializedName("prd_name")
    @Expose
    private String productName;
    @SerializedName("prd_id")
    @Expose
    private String productId;
    @Expose
    private String price;
    @Expose
    private String desc;
    /**
     * This is a string flag. When it equals "1", bindValues hides the add-to-cart button, leaving
     * only customize.
     */
    @SerializedName("is_customize")
    @Expose
    private String isCustomize;


    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    private String getIsCustomize() {
        return isCustomize;
    }

    /**
     * FlexibleAdapter sets this section header through setHeader. It is not written to the Parcel,
     * so an unparceled product has no header until one is assigned again.
     */
    private IHeader header;

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Changing the order on
     * one side only breaks the round trip.
     */
    private RestaurantProduct(Parcel in) {
        productName = in.readString();
        productId = in.readString();
        price = in.readString();
        desc = in.readString();
        isCustomize = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productId);
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(isCustomize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }

    /**
     * Equality uses productId alone, so two entries with the same id but different names or prices
     * count as the same item.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RestaurantProduct) {
            RestaurantProduct rp = (RestaurantProduct) o;
            return this.productId.equals(rp.productId);
        }
        return false;
    }

    /**
     * Returns true only when the new item's name differs. A change in price or description alone
     * does not report a change.
     */
    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        RestaurantProduct rp = (RestaurantProduct) newItem;
        return !this.productName.equals(rp.getProductName());
    }

    @Override
    public RestaurantProduct.ProductViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new RestaurantProduct.ProductViewHolder(view, adapter);
    }

    /**
     * isLast is true when position is the last index, for example position 9 of 10 items.
     * previousIsCategory is false at position 0, and that short-circuit keeps get(position - 1) in
     * bounds.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RestaurantProduct.ProductViewHolder holder, int position, List payloads) {
        holder.bindValues(this, adapter.getCurrentItems().size() - 1 == position, position > 0 && adapter.getCurrentItems().get(position - 1) instanceof RestaurantCategory);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_restaurant_product;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row view.
     */
    class ProductViewHolder extends FlexibleViewHolder {
        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;
        @BindView(R.id.textViewItemName)
        TextView textViewItemName;
        @BindView(R.id.textViewItemDescription)
        TextView textViewItemDescription;
        @BindView(R.id.textViewItemPrice)
        TextView textViewItemPrice;
        @BindView(R.id.relativeLayoutAddToCart)
        RelativeLayout relativeLayoutAddToCart;
        @BindView(R.id.relativeLayoutCustomize)
        RelativeLayout relativeLayoutCustomize;
        @BindView(R.id.relativeLayoutMore)
        RelativeLayout relativeLayoutMore;

        ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bindValues(RestaurantProduct restaurantProduct, boolean isLast, boolean previousIsCategory) {
            textViewItemName.setText(restaurantProduct.getProductName());

            String desc = restaurantProduct.getDesc();

            // Descriptions longer than 50 characters are cut to the first 50 plus "...", and the
            // more button is shown. For example, 80 characters display as 53. Exactly 50
            // characters show in full with the more button gone.
            relativeLayoutMore.setVisibility(desc.length() > 50 ? View.VISIBLE : View.GONE);
            String showOnlyDesc = desc.length() > 50 ? desc.substring(0, 50) + "..." : desc;
            textViewItemDescription.setText(showOnlyDesc);
            // The text is the currency string, a space, and then the price as formatted by
            // Utils.changeAmountFormatForTextView for this view.
            textViewItemPrice.setText(textViewItemPrice.getContext().getString(R.string.common_text_lebanese_currency) + " " + Utils.changeAmountFormatForTextView(restaurantProduct.getPrice(), textViewItemPrice));

            // The listener is checked at click time, so with no listener a click does nothing. If
            // the restaurant is closed, MainActivity shows a message instead of adding the
            // product.
            relativeLayoutAddToCart.setOnClickListener(view -> {
                if (getRestaurantProductClickListener() != null) {
                    if (((MainRestaurantAdapter) mAdapter).isRestaurantOpen()) {
                        getRestaurantProductClickListener().onAddToCartClick(restaurantProduct);
                    } else {
                        ((MainActivity) relativeLayoutAddToCart.getContext()).showMessage(relativeLayoutAddToCart.getContext().getString(R.string.msg_restaurant_closed_cant_add_to_cart), true);
                    }
                }
            });

            // This uses the same open check as add-to-cart, and a closed restaurant gets the same
            // message text.
            relativeLayoutCustomize.setOnClickListener(view -> {
                if (getRestaurantProductClickListener() != null) {
                    if (((MainRestaurantAdapter) mAdapter).isRestaurantOpen()) {
                        getRestaurantProductClickListener().onCustomizeClick(restaurantProduct);
                    } else {
                        ((MainActivity) relativeLayoutAddToCart.getContext()).showMessage(relativeLayoutAddToCart.getContext().getString(R.string.msg_restaurant_closed_cant_add_to_cart), true);
                    }
                }
            });

            relativeLayoutMore.setOnClickListener(view -> {
                if (getRestaurantProductClickListener() != null)
                    getRestaurantProductClickListener().onShowMoreClick(restaurantProduct);
            });

            //margins
            int topMargin = previousIsCategory ? 0 : (int) itemView.getContext().getResources().getDimension(R.dimen._2sdp);
            // The top margin is 0 directly under a category and 2sdp otherwise. For the first
            // product under a category, if the open restaurant's SHOW_RESTAURANT_TOOLTIP
            // preference is true (the default when unset), the row expands after 400 ms on the
            // main thread. A tooltip is then shown anchored at the add-to-cart button's parent.
            if (previousIsCategory) {
                if (SPUtils.getBoolean(itemView.getContext(), "SHOW_RESTAURANT_TOOLTIP", true) && ((MainRestaurantAdapter) mAdapter).isRestaurantOpen()) {
                    Observable.timer(400, TimeUnit.MILLISECONDS, Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // The context is checked after the delay, and any exception from expanding
                        // or showing the tooltip is ignored.
                        if (itemView.getContext() == null) return;
                        try {
                            expansionLayout.expand(true);
                            ((MainRestaurantAdapter) mAdapter).showToolTip((View) relativeLayoutAddToCart.getParent());

                        } catch (Exception ignored) {

                        }
                    });
                }

            }
            // Only the last row gets a bottom margin, equal to the action bar size plus
            // MainActivity's getViewCartCurrentLength. Every bind sets both margins, so a recycled
            // holder never keeps margins from its previous position.
            int bottomMargin = isLast ? Utils.getActionBarSize(itemView.getContext()) + ((MainActivity) itemView.getContext()).getViewCartCurrentLength() : 0;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, topMargin, 0, bottomMargin);
            // getIsCustomize equal to "1" means GONE; any other value shows the button.
            relativeLayoutAddToCart.setVisibility((restaurantProduct.getIsCustomize().equals("1")) ? View.GONE : View.VISIBLE);
            // Collapsing without animation keeps a recycled holder from showing the previous
            // product expanded. The layout is then registered with the adapter.
            expansionLayout.collapse(false);
            addExpansionLayout(expansionLayout);
        }

        /**
         * The listener is fetched from the adapter on every call rather than cached in the holder.
         */
        private RestaurantProductsAdapter.RestaurantProductClickListener getRestaurantProductClickListener() {
            return ((RestaurantProductsAdapter) mAdapter).getListener();
        }

        private void addExpansionLayout(ExpansionLayout expansionLayout) {
            ((RestaurantProductsAdapter) mAdapter).addExpansionLayout(expansionLayout);
        }
    }
}
