package com.telmezo.Onlivery_v3.util

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmezo.Onlivery_v3.R

/**
 * allowMultipleSelection is fixed at construction. It chooses checkbox or radio rows and gates
 * selectAll/clearSelection.
 */
class OptionsListAdapter(private val allowMultipleSelection: Boolean = false) :
    RecyclerView.Adapter<OptionsViewHolder>() {

    /**
     *---------------------------------------------------------------------------------------------
     * onAllItemsSelected code block
     * defines the code for keeping a listener to keep track if all the items are selected.
     * The listener is called whenever the itemList is set or the selection changes.
     *---------------------------------------------------------------------------------------------
     */
    private var allItemsSelectedListener: OnAllItemsSelected? = null

    var onAllItemsSelected: OnAllItemsSelected?
        get() = allItemsSelectedListener
        set(value) {
            allItemsSelectedListener = value
        }

    /**
     *---------------------------------------------------------------------------------------------
     * itemsList code block
     * defines the items that are to be added in the recycler view. Makes sure that the setter
     * clears the previous set of selected items and updates the UI for all items.
     *---------------------------------------------------------------------------------------------
     */
    var itemsList: ArrayList<Option> = ArrayList<Option>()
        set(value) {
            // Must clear before refreshSelectedList, which only appends. Otherwise the previous
            // list's selections would stay.
            currentSelectedOption.clear()
            field = value
            refreshSelectedList()
            notifyDataSetChanged()

            // An empty list reports true, since 0 == 0.
            allItemsSelectedListener?.onAllItemsSelected(
                currentSelectedOption.size == field.size,
                field.size
            )
        }


    /**
     *---------------------------------------------------------------------------------------------
     * currentSelectedOption code block
     * An helper ArrayList that stores the current Selected options.
     *
     * refreshSelectedList() is used to update this list.
     *---------------------------------------------------------------------------------------------
     */
    val currentSelectedOption: ArrayList<Option> = ArrayList<Option>()

    /**
     * Appends without clearing, so a call without clearing first duplicates entries.
     */
    fun refreshSelectedList() {
        currentSelectedOption.addAll(itemsList.filter { it.isSelected })
    }

    /**
     *---------------------------------------------------------------------------------------------
     * setSelectedItemsList method
     * Method used to update the current selected ArrayList using a different ArrayList.
     *---------------------------------------------------------------------------------------------
     */
    fun setSelectedItemsList(selectedItemsList: ArrayList<Option>) {
        // Only replaces the tracking list. isSelected flags, rows and the listener are not
        // updated.
        currentSelectedOption.clear()

        currentSelectedOption.addAll(selectedItemsList)
    }

    /**
     *---------------------------------------------------------------------------------------------
     * clearSelection method
     * Deselects all options. Only available when allowMultipleSelection is set to true.
     *---------------------------------------------------------------------------------------------
     */
    fun clearSelection() {
        if (!allowMultipleSelection) throw IllegalStateException("Clear selection is only available when allowMultipleSelection is set to true")

        // Flags are reset before the list is emptied, because the list is the only record of which
        // items to reset.
        currentSelectedOption.forEach { it.isSelected = false }
        currentSelectedOption.clear()
        notifyDataSetChanged()
        allItemsSelectedListener?.onAllItemsSelected(false, itemsList.size)
    }

    /**
     *---------------------------------------------------------------------------------------------
     * selectAll method
     * Selects all options. Only available when allowMultipleSelection is set to true.
     *---------------------------------------------------------------------------------------------
     */
    fun selectAll() {
        if (!allowMultipleSelection) throw IllegalStateException("Select all is only available when allowMultipleSelection is set to true")

        currentSelectedOption.clear()
        currentSelectedOption.addAll(itemsList)
        currentSelectedOption.forEach { it.isSelected = true }
        notifyDataSetChanged()
        allItemsSelectedListener?.onAllItemsSelected(true, itemsList.size)
    }

    /**
     *---------------------------------------------------------------------------------------------
     * selectItem method
     * Toggles the selection of the option at the given index.
     *
     * Only the affected rows are updated with notifyItemChanged().
     *---------------------------------------------------------------------------------------------
     */
    fun selectItem(optionIndex: Int) {
        // Valid range is 0 until itemsList.size.
        if (optionIndex < 0 || optionIndex >= itemsList.size)
            throw IllegalArgumentException("Option Index is invalid.")

        val option = itemsList[optionIndex]
        // In single mode currentSelectedOption holds at most one option, so index 0 is the current
        // choice.
        if (!allowMultipleSelection && currentSelectedOption.isNotEmpty()) {
            //Selecting same row twice when allowMultipleSelection is set to false
            val previousOption = currentSelectedOption[0]
            // Tapping the chosen row again does nothing, so a radio row cannot be deselected by
            // tapping it.
            if (previousOption == option) {
                return
            }
            val previousOptionIndex = itemsList.indexOf(previousOption)

            currentSelectedOption.clear()
            itemsList[previousOptionIndex].isSelected = false

            option.isSelected = !option.isSelected
            currentSelectedOption.add(option)

            // Both the new and the previous row are redrawn.
            notifyItemChanged(optionIndex)
            notifyItemChanged(previousOptionIndex)
        } else {
            if (currentSelectedOption.contains(option)) {
                option.isSelected = !option.isSelected
                currentSelectedOption.remove(option)
            } else {
                option.isSelected = !option.isSelected
                currentSelectedOption.add(option)
            }
            notifyItemChanged(optionIndex)
        }
        // The second argument is always itemsList.size, not the selected count.
        allItemsSelectedListener?.onAllItemsSelected(
            currentSelectedOption.size == itemsList.size,
            itemsList.size
        )
    }

    /**
     *---------------------------------------------------------------------------------------------
     * onItemClickedListener code block
     * Listener passed to each view holder. onItemClicked(view, position) is called when an
     * option's checkbox or radio button is clicked.
     *---------------------------------------------------------------------------------------------
     */
    lateinit var onItemClickedListener: OnItemClickedListener


    /**
     * onItemClickedListener is lateinit. It must be set before the first row is created, or this
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_option, parent, false)

        // The listener is captured per holder, so later reassignment only reaches newly created
        // holders.
        return OptionsViewHolder(v, allowMultipleSelection, onItemClickedListener)
    }

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(viewHolder: OptionsViewHolder, position: Int) {
        viewHolder.bind(itemsList[position])
    }

    interface OnAllItemsSelected {
        fun onAllItemsSelected(allItemSelected: Boolean, itemCount: Int)
    }

    interface OnItemClickedListener {
        fun onItemClicked(view: View, position: Int)
    }
}
