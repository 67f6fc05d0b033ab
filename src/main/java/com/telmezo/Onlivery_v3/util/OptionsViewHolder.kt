/*
 * Holds one option row. It shows a checkbox in multiple-selection mode or a radio button
 * otherwise, never both. Clicks are forwarded to the adapter's listener with the holder's
 * position, and bind copies the option's isSelected and name onto whichever control is visible.
 */
package com.telmezo.Onlivery_v3.util

import android.support.v7.widget.RecyclerView
import android.view.View
import kotlinx.android.synthetic.main.row_option.view.*

class OptionsViewHolder(
    itemView: View,
    private val allowMultipleSelection: Boolean = false,
    onItemClickedListener: OptionsListAdapter.OnItemClickedListener
) : RecyclerView.ViewHolder(itemView) {

    init {
        if (allowMultipleSelection) {
            itemView.checkbox.visibility = View.VISIBLE
            itemView.radioButton.visibility = View.GONE

            itemView.checkbox.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so the reported index
                // follows the row after items move.
                onItemClickedListener.onItemClicked(it, adapterPosition)
            }
        } else {
            itemView.checkbox.visibility = View.GONE
            itemView.radioButton.visibility = View.VISIBLE

            itemView.radioButton.setOnClickListener {
                onItemClickedListener.onItemClicked(it, adapterPosition)
            }
        }
    }

    fun bind(item: Option) {
        if (allowMultipleSelection) {
            // The checked state is reset from isSelected on every bind. A rebind after
            // notifyItemChanged therefore replaces whatever state the click itself toggled.
            itemView.checkbox.isChecked = item.isSelected
            itemView.checkbox.text = item.name
        } else {
            itemView.radioButton.isChecked = item.isSelected
            itemView.radioButton.text = item.name
        }
    }
}
