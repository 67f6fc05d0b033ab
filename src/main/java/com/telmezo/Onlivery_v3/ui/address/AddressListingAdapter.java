/*
 * Shows the user's saved addresses as RecyclerView rows, each with a title, the address text, and
 * an expansion panel holding edit, delete and choose actions. The fragment supplies the list
 * through setAddresses and a RecycleAddressListingClickListener through setClickListener. The
 * inner ViewHolder reads both through the adapter's fields, so a click acts on the current list.
 * Delete asks for confirmation, reports the ID to the listener, then removes the row locally. Edit
 * passes the address fields to the listener, and choose passes them to SPUtils.saveString and then
 * calls AddressActivity. Because the click handlers cast the constructor's activity, it must be an
 * AddressActivity, and also a BaseActivity for choose.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListingAdapter extends RecyclerView.Adapter<AddressListingAdapter.ViewHolder> {

    private Activity activity;

    private RecycleAddressListingClickListener clickListener;
    private List<Address> addresses;

    /**
     * Because openOnlyOne(true) is set in the constructor, opening one registered row's panel
     * closes the others.
     */
    private final ExpansionLayoutCollection expansionCollection = new ExpansionLayoutCollection();
    // Only the first created row starts expanded
    private boolean expandFirst = true;

    AddressListingAdapter(Activity activity) {
        addresses = new ArrayList<>();
        this.activity = activity;
        // Stable IDs come from getItemId, so each address ID must parse as a long and be unique
        // within the list.
        setHasStableIds(true);
        expansionCollection.openOnlyOne(true);
    }

    void setClickListener(RecycleAddressListingClickListener clickListener){
        this.clickListener = clickListener;
    }

    void setAddresses(List<Address> addresses){
        // The list is kept by reference, so removals in confirmDelete also change the list the
        // caller passed in.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // For example, an address ID of "42" gives item ID 42. A non-numeric ID makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(addresses.get(position).getAddressId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_row, parent, false);
        // Binding views, wiring clicks and registering the panel all happen in the holder's
        // constructor, so they run once per created holder, not once per bind.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the two texts are set here. The panel keeps whatever open state the holder already
        // had, even when a recycled holder shows a different address.
        Address address = addresses.get(position);
        holder.textViewTitle.setText(address.getAddressTag());
        holder.textViewAddress.setText(address.getAddressName());
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;
        @BindView(R.id.relativeLayoutEdit)
        RelativeLayout relativeLayoutEdit;
        @BindView(R.id.relativeLayoutDelete)
        RelativeLayout relativeLayoutDelete;
        @BindView(R.id.relativeLayoutChoose)
        RelativeLayout relativeLayoutChoose;
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            relativeLayoutDelete.setOnClickListener(this::onDeleteClick);
            relativeLayoutEdit.setOnClickListener(this::onEditClick);
            relativeLayoutChoose.setOnClickListener(this::onChooseClick);

            // The flag belongs to the adapter and is never set back to true. After the first
            // holder, no holder starts expanded, not even after setAddresses swaps the list.
            if(expandFirst){
                expansionLayout.expand(false);
                expandFirst = false;
            } else {
                expansionLayout.collapse(false);
            }
            // Registering with the shared collection is what lets openOnlyOne close this panel
            // when another one opens.
            addLayout(expansionLayout);
        }

        //region --- Click Events ----

        private void onDeleteClick(View view) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            // The two callbacks handle the dialog's two buttons: confirm leads to confirmDelete,
            // and cancel just dismisses.
            dialogHelper.getConfirmDialog(view.getContext(),
                    "",
                    view.getContext().getString(R.string.dialog_cancel),
                    view.getContext().getString(R.string.dialog_confirm),
                    view.getContext().getString(R.string.msg_are_you_sure_you_want_to_delete),
                    this::confirmDelete,
                    this::dismissDialog
            ).show();
        }

        private void confirmDelete(DialogInterface dialog, int which) {
            // NO_POSITION means the row is no longer laid out when the dialog is confirmed, so
            // nothing is deleted.
            if(getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // The listener is told first because the ID has to be read while the row is still in
            // the list.
            clickListener.onAddressDeleted(addresses.get(getAdapterPosition()).getAddressId());
            ((AddressActivity) activity).buttonConfirm.setVisibility(View.GONE);
            // The row leaves the list straight away, without waiting for any result from the
            // listener.
            addresses.remove(getAdapterPosition());
            // The ZONE_ID entry is reset to an empty string after every delete, whether or not the
            // deleted address was the chosen one.
            SPUtils.saveString(activity, "ZONE_ID", "");
            // Redraws every row, since the removal is reported as a whole-list change.
            notifyDataSetChanged();
        }

        private void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private void onEditClick(View view) {
            if(getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // The eight values follow the listener's parameter order: address ID, city ID, zone
            // ID, instructions, name, tag, latitude, longitude.
            clickListener.onAddressEdited(addresses.get(getAdapterPosition()).getAddressId(),
                    addresses.get(getAdapterPosition()).getCityId(),
                    addresses.get(getAdapterPosition()).getZoneId(),
                    addresses.get(getAdapterPosition()).getAddressInstructions(),
                    addresses.get(getAdapterPosition()).getAddressName(),
                    addresses.get(getAdapterPosition()).getAddressTag(),
                    addresses.get(getAdapterPosition()).getAddressLat(),
                    addresses.get(getAdapterPosition()).getAddressLng()
                );
        }

        private void onChooseClick(View view) {
            // The position is read once, so every lookup below uses the same row.
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }

            // FILTER_ID and SORT_ID are reset to empty whenever an address is chosen.
            SPUtils.saveString(activity, "FILTER_ID", "");
            SPUtils.saveString(activity, "SORT_ID", "");
            // The "" + prefix turns the value into a String; a null ID becomes the text "null",
            // not null.
            SPUtils.saveString(activity, "ADDRESS_ID", "" + addresses.get(position).getAddressId());
            SPUtils.saveString(activity, "ADDRESS_NAME", "" + addresses.get(position).getAddressName());
            SPUtils.saveString(activity, "ADDRESS_TAG", "" + addresses.get(position).getAddressTag());
            SPUtils.saveString(activity, "ZONE_ID", "" + addresses.get(position).getZoneId());
            // Falls back to the address name when the tag is empty. With tag "" and name "Main St
            // 5" it saves "Main St 5"; with tag "Home" it saves "Home".
            SPUtils.saveString(activity, "ZONE_NAME", addresses.get(position).getAddressTag().isEmpty() ? addresses.get(position).getAddressName() : addresses.get(position).getAddressTag());
            SPUtils.saveString(activity, "CITY_ID", "" + addresses.get(position).getCityId());
            ((BaseActivity) activity).logEvent("Location", new HashMap<String, String>(){{ put("location_city", ""+ addresses.get(position).getAddressName());}});
            ((AddressActivity) activity).goToMainPage();
            // goToMainPage has already been called with every value above saved before this
            // redraw.
            notifyDataSetChanged();
        }

        //endregion --- Click Events ---
    }

    /**
     * Called from each ViewHolder constructor. Panels are only ever added, one per created holder.
     */
    private void addLayout(ExpansionLayout layout) {
        expansionCollection.add(layout);
    }

}
