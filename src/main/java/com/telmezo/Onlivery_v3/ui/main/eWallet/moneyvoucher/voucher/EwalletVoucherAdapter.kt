/*
 * Shows the user's vouchers in a list, one row per Voucher with its value, expiry date, restaurant
 * name and logo. addItems replaces the whole list and tells the RecyclerView to redraw every row.
 * Each bind looks its views up by id and loads the logo through Glide, which falls back to a
 * placeholder image if the load fails.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher

class EwalletVoucherAdapter : RecyclerView.Adapter<EwalletVoucherAdapter.EWalletVoucherViewHolder>() {

    /**
     * Holds its own copy of the elements passed to addItems, so later changes to the caller's list
     * do not change the rows.
     */
    private val vouchers: MutableList<Voucher> = ArrayList()


    internal fun addItems(voucherList: List<Voucher>) {
        vouchers.clear()
        vouchers.addAll(voucherList)
        // The whole list was replaced, so every row must be rebound
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EWalletVoucherViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_e_wallet_voucher, viewGroup, false)
        return EWalletVoucherViewHolder(v)
    }

    override fun onBindViewHolder(holder: EWalletVoucherViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 up to getItemCount() minus 1.
        val voucherItem = vouchers[position]
        holder.bindValues(voucherItem)
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    inner class EWalletVoucherViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindValues(voucherItem: Voucher) {
            itemView.findViewById<TextView>(R.id.textViewItemPrice).text = "LL " + voucherItem.vValue
            itemView.findViewById<TextView>(R.id.textViewItemDate).text = "Exp. Date: " + voucherItem.expDate
            itemView.findViewById<TextView>(R.id.textViewItemName).text = voucherItem.restaurantName
            // The load uses the image view's own context, and the logo is center-cropped to fill
            // the view.
            Glide.with(itemView.findViewById<ImageView>(R.id.imageViewLogo).context)
                    .load(voucherItem.rstLogo)
                    .error(R.drawable.img_logo_placeholder)
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.imageViewLogo))
        }

    }
}
