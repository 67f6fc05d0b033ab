/*
 * Shows a product's customization choices in a RecyclerView whose items are Ingredient objects,
 * Extra objects, or any other object drawn as a plain text title. getItemViewType picks a row type
 * from the item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sends each holder to its bind method. Binding reads the current Order so that ingredients
 * already removed and extras already added show as such. Tapping a row's image flips its drawable
 * and reports the new choice through the click listener, which must be set before any tap.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Extra;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Ingredient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductCustomizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any item class other than these two maps to -1, and both onCreateViewHolder and
     * onBindViewHolder send that to the text row.
     */
    private final int viewTypeIngredient = 0;
    private final int viewTypeExtras = 1;

    /**
     * Holds title objects and Ingredient and Extra items in display order, so an index here is an
     * adapter position.
     */
    List<Object> items;
    private RecycleProductCustomizationClickListener clickListener;
    /**
     * Used to mark existing selections. addItems replaces it, and a null order leaves every row
     * unmarked.
     */
    private Order order;

    public ProductCustomizationAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Appends after the current items and notifies only the new range; for example, with 3 items
     * already present, adding 4 notifies positions 3 to 6. Rows that are already shown are not
     * rebound against the new order.
     */
    public void addItems(List<Object> items, Order order) {
        this.order = order;
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    /**
     * The size is read before clear because notifyItemRangeRemoved needs the old count.
     */
    public void clearItems() {
        int size = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, size);
    }

    void setClickListener(RecycleProductCustomizationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            // These case labels compile because the private final int fields with constant
            // initializers are compile-time constants.
            case viewTypeIngredient:
                View ingredientview = inflater.inflate(R.layout.item_meal_ingredient, parent, false);
                return new IngredientViewHolder(ingredientview);
            case viewTypeExtras:
                View extrasview = inflater.inflate(R.layout.item_meal_extras, parent, false);
                return new ExtrasViewHolder(extrasview);
        }
        // Every other view type, including -1, gets the platform simple_list_item_1 row.
        View textRowView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        return new TextViewHolder(textRowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case viewTypeIngredient:
                bindIngredientViewHolder((IngredientViewHolder) holder, position);
                break;
            case viewTypeExtras:
                bindExtrasViewHolder((ExtrasViewHolder) holder, position);
                break;
            default:
                // The cast holds because onCreateViewHolder builds a TextViewHolder for every type
                // except 0 and 1.
                bindTextViewHolder((TextViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Extra is tested before Ingredient. A String title such as "Extra" matches neither and
        // returns -1.
        if (items.get(position) instanceof Extra)
            return viewTypeExtras;
        else if (items.get(position) instanceof Ingredient)
            return viewTypeIngredient;
        else
            return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    private void bindTextViewHolder(TextViewHolder holder, int position) {
        // Concatenating with "" turns any item into text through its string form, so a title
        // String is shown as is.
        holder.textViewTitle.setText(items.get(position) + "");
        holder.textViewTitle.setTextColor(ContextCompat.getColor(holder.textViewTitle.getContext(), R.color.text_color_cart));
        holder.textViewTitle.setTextSize(18.0f);
        // If the font cannot be loaded, the exception is swallowed and the row keeps its default
        // typeface.
        try {
            Typeface typeface = ResourcesCompat.getFont(holder.textViewTitle.getContext(), R.font.roboto_medium);
            holder.textViewTitle.setTypeface(typeface);
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindExtrasViewHolder(ExtrasViewHolder holder, int position) {
        final Extra extra = (Extra) items.get(position);
        holder.textViewExtrasName.setText(extra.getPrdName());
        // A price of "0" clears the price text. Any other value must parse as an int, or
        // parseInt throws. For example, "2500" is shown as "+LL 2,500".
        if (!extra.getPrdPrice().equals("0")) {
            String extrasPrice = "+LL " + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(extra.getPrdPrice()));
            holder.textViewExtrasPrice.setText(extrasPrice);
        } else {
            holder.textViewExtrasPrice.setText("");
        }
        // A required extra ("1") hides its toggle and disables clicks. INVISIBLE keeps the
        // toggle's space in the row.
        if (extra.getIsRequired().equals("1")) {
            holder.toggleButtonExtras.setVisibility(View.INVISIBLE);
            holder.toggleButtonExtras.setClickable(false);
        } else {
            holder.toggleButtonExtras.setVisibility(View.VISIBLE);
            holder.toggleButtonExtras.setClickable(true);
        }
        // The background is reset to plus because holders are reused. It then switches to minus,
        // the drawable onToggleClicked treats as selected, if the order's extras list holds this
        // extra's id, compared as strings.
        holder.toggleButtonExtras.setBackground(ContextCompat.getDrawable(holder.toggleButtonExtras.getContext(), R.drawable.ic_plus_meal));
        if(order != null){
            for (int i = 0; i < order.getExtrasList().size(); i++) {
                if (extra.getPrdId().equals("" + order.getExtrasList().get(i).getString())) {
                    holder.toggleButtonExtras.setBackground(ContextCompat.getDrawable(holder.toggleButtonExtras.getContext(), R.drawable.ic_minus_meal_red));
                }
            }
        }
    }

    private void bindIngredientViewHolder(IngredientViewHolder holder, int position) {
        final Ingredient ingredient = (Ingredient) items.get(position);
        holder.textViewIngredientName.setText(ingredient.getPrdName());
        // A required ingredient ("1") hides its switch and cannot be clicked.
        if (ingredient.getIsRequired().equals("1")) {
            holder.switchIngredient.setVisibility(View.INVISIBLE);
            holder.switchIngredient.setClickable(false);
            holder.switchIngredient.setTag(R.drawable.ic_switch_off);
        } else {
            holder.switchIngredient.setVisibility(View.VISIBLE);
            holder.switchIngredient.setClickable(true);
        }

        // Each row then starts as on, with tag and background set together, because a recycled
        // holder may still show another row's state.
        holder.switchIngredient.setTag(R.drawable.ic_switch_on);
        holder.switchIngredient.setBackground(ContextCompat.getDrawable(holder.switchIngredient.getContext(), R.drawable.ic_switch_on));

        // An ingredient whose id is in the order's removed list is shown as off, with tag and
        // background kept in step.
        if (order != null) {
            for (int i = 0; i < order.getRemovedIngredientsList().size(); i++) {
                if (ingredient.getPrdId().equals("" + order.getRemovedIngredientsList().get(i).getString())) {
                    holder.switchIngredient.setBackground(ContextCompat.getDrawable(holder.switchIngredient.getContext(), R.drawable.ic_switch_off));
                    holder.switchIngredient.setTag(R.drawable.ic_switch_off);
                }
            }
        }
    }

    /**
     * Row holder for title items; ButterKnife.bind fills textViewTitle from the row view.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.text1)
        TextView textViewTitle;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ExtrasViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewExtrasName)
        TextView textViewExtrasName;
        @BindView(R.id.textViewExtrasPrice)
        TextView textViewExtrasPrice;
        @BindView(R.id.toggleButtonExtras)
        ImageView toggleButtonExtras;

        ExtrasViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda captures itemView so onToggleClicked can load drawables with the row's
            // context.
            toggleButtonExtras.setOnClickListener(view -> onToggleClicked(itemView, view));
        }

        /**
         * Comparing ConstantState works because drawables loaded from the same resource share one
         * constant state. A minus background means selected, so a tap there shows plus and reports
         * false; any other background shows minus and reports true. In both cases the extra's id
         * and price are passed.
         */
        private void onToggleClicked(View itemView, View view) {
            if (view.getBackground().getConstantState() == ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_minus_meal_red).getConstantState()) {
                toggleButtonExtras.setBackground(ContextCompat.getDrawable(toggleButtonExtras.getContext(), R.drawable.ic_plus_meal));
                clickListener.onExtraClick(((Extra) items.get(getAdapterPosition())).getPrdId(), ((Extra) items.get(getAdapterPosition())).getPrdPrice(), false);
            } else {
                toggleButtonExtras.setBackground(ContextCompat.getDrawable(toggleButtonExtras.getContext(), R.drawable.ic_minus_meal_red));
                clickListener.onExtraClick(((Extra) items.get(getAdapterPosition())).getPrdId(), ((Extra) items.get(getAdapterPosition())).getPrdPrice(), true);
            }
        }
    }

    class IngredientViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewIngredientName)
        TextView textViewIngredientName;
        @BindView(R.id.switchIngredient)
        ImageView switchIngredient;

        /**
         * Binding must come before the listener is set, since switchIngredient is null until
         * ButterKnife.bind fills it.
         */
        IngredientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            switchIngredient.setOnClickListener(view -> onSwitchClicked(itemView, view));
        }

        /**
         * The switch counts as on if either its background or its tag matches ic_switch_on.
         * Turning it off reports true and turning it on reports false, so the flag means removed.
         * For example, a tap on an on switch shows off, calls onIngredientClick(id, name, true)
         * and then sets the tag to off.
         */
        private void onSwitchClicked(View itemView, View view) {
            // The (int) cast unboxes the Integer tag; bindIngredientViewHolder always sets a tag
            // before the row can be tapped.
            if (view.getBackground().getConstantState() == ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_switch_on).getConstantState() || (int) view.getTag() == R.drawable.ic_switch_on) {
                switchIngredient.setBackground(ContextCompat.getDrawable(switchIngredient.getContext(), R.drawable.ic_switch_off));
                clickListener.onIngredientClick(((Ingredient) items.get(getAdapterPosition())).getPrdId(), ((Ingredient) items.get(getAdapterPosition())).getPrdName(), true);
                switchIngredient.setTag(R.drawable.ic_switch_off);
            } else {
                switchIngredient.setBackground(ContextCompat.getDrawable(switchIngredient.getContext(), R.drawable.ic_switch_on));
                clickListener.onIngredientClick(((Ingredient) items.get(getAdapterPosition())).getPrdId(), ((Ingredient) items.get(getAdapterPosition())).getPrdName(), false);
                switchIngredient.setTag(R.drawable.ic_switch_on);
            }
        }
    }
}
