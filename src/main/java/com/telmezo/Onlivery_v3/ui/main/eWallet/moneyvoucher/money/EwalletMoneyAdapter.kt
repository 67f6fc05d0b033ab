/*
 * Shows wallet history entries in a RecyclerView. addItems replaces the whole backing list and
 * triggers a full rebind. Each row is inflated from item_e_wallet_money, and its holder, bound by
 * ButterKnife when it is constructed, copies an entry's value, date and type into three text
 * views.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money

import android.support.annotation.NonNull
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.eWallet.history.WalletHistoryItem

class EwalletMoneyAdapter :
    RecyclerView.Adapter<EwalletMoneyAdapter.EWalletVoucherViewHolder>(){

    /**
     * Owned by the adapter and filled by copying in addItems. Later changes to the caller's list
     * therefore do not show until addItems is called again.
     */
    private val walletHistoryItems: ArrayList<WalletHistoryItem> = ArrayList()

    internal fun addItems(walletHistoryList: List<WalletHistoryItem>) {
        walletHistoryItems.clear()
        walletHistoryItems.addAll(walletHistoryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EWalletVoucherViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_e_wallet_money,
            parent,
            false
        )
        return EWalletVoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: EWalletVoucherViewHolder, position: Int) {
        // RecyclerView supplies a position below getItemCount, which reads this same list.
        holder.bindValues(walletHistoryItems[position])
    }

    override fun getItemCount(): Int {
        return walletHistoryItems.size
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter, although it uses none of
     * the adapter's state.
     */
    inner class EWalletVoucherViewHolder(@NonNull itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.textViewItemType)
        lateinit var textViewItemType: TextView

        @BindView(R.id.textViewItemDate)
        lateinit var textViewItemDate: TextView

        @BindView(R.id.textViewItemPrice)
        lateinit var textViewItemPrice: TextView
        /**
         * Binds the given wallet history item to the UI widgets of the view holder. This method is
         * called by the adapter
         *
         */
        fun bindValues(@NonNull walletHistoryItem: WalletHistoryItem) {
            textViewItemPrice.text = walletHistoryItem.value
            textViewItemDate.text = walletHistoryItem.date
            textViewItemType.text = walletHistoryItem.type
        }

        /**
         * Constructor accepting the root view and initialising all bindings
         *
         * @param itemView Root view of the view holder
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
