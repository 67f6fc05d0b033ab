/*
 * Lets the user pick a payment filter, a sort order and any number of categories, then sends the
 * choices to MainActivity. The presenter loads the options about 100 ms after onCreate and hands
 * them back through the publish and onFilterDataAvailable callbacks. Each callback fills an
 * OptionsListAdapter and then calls restoreSavedFilters, which reselects the payment and sort
 * choices stored in SPUtils and the category ids passed in the launching intent. The apply button
 * writes the choices into selectedOptionsIntent and saves the payment and sort keys. Every exit
 * path goes through finish(), which starts MainActivity with that intent.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity
import com.telmezo.Onlivery_v3.ui.main.MainActivity
import com.telmezo.Onlivery_v3.util.ItemDecorationCustomMargins
import com.telmezo.Onlivery_v3.util.Option
import com.telmezo.Onlivery_v3.util.OptionsListAdapter
import com.lanlera.util.SPUtils
import kotlinx.android.synthetic.main.activity_filter_sort.*

class FilterSortActivity : BaseMvpActivity<FilterSortPresenter>(), FilterSortView {

    // Built once and filled only by the apply button. finish() starts it on every exit, so leaving
    // by back or the toolbar icon before applying starts MainActivity without filter extras.
    private val selectedOptionsIntent by lazy { Intent(this, MainActivity::class.java) }
    // Comma-separated category ids from the launching intent, for example "4,9" becomes ["4","9"].
    // A missing extra gives an empty list, which makes restoreSavedFilters skip the category step.
    private val selectedCategories: List<String> by lazy {
        val categoryIds = this.intent.getStringExtra(SELECTED_CATEGORIES)
        categoryIds?.split(",") ?: arrayListOf<String>()
    }

    // The boolean is false for the single-choice payment and sort lists and true for the category
    // checkbox list.
    private val paymentAdapter = OptionsListAdapter(false)
    private val sortByAdapter = OptionsListAdapter(false)
    private val categoriesAdapter = OptionsListAdapter(true)

    override fun injectActivity() {
        activityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        scheduleApiCalls()
    }

    override fun publishPayment(paymentOptions: List<Option>) {
        paymentAdapter.itemsList = ArrayList(paymentOptions)
    }

    override fun publishSortBy(sortByList: List<Option>) {
        sortByAdapter.itemsList = ArrayList(sortByList)

        // Selects the first sort option only when nothing is selected yet. restoreSavedFilters
        // then moves the selection to the saved SORT_ID if one matches.
        if (sortByAdapter.currentSelectedOption.isEmpty() && sortByAdapter.itemsList.isNotEmpty()) {
            sortByAdapter.selectItem(0)
        }
        restoreSavedFilters()


    }

    override fun publishCategoriesBy(categoriesList: List<Option>) {
        // New categories are appended, not swapped in, so the inserted range starts at the old
        // count. With 3 existing and 4 new items, positions 3 to 6 are notified.
        val currentItemCount = categoriesAdapter.getItemCount()
        categoriesAdapter.itemsList.addAll(ArrayList(categoriesList))
        categoriesAdapter.notifyItemRangeInserted(currentItemCount, categoriesList.size)
        restoreSavedFilters()
    }

    override fun onFilterDataAvailable(
        filtersList: ArrayList<Option>,
        sortByList: ArrayList<Option>,
        categoriesList: ArrayList<Option>
    ) {
        // Replaces all three lists at once. The payment and sort lists then default to index 0
        // before the saved choices are applied.
        paymentAdapter.itemsList = filtersList
        sortByAdapter.itemsList = sortByList
        categoriesAdapter.itemsList = categoriesList


        if (paymentAdapter.currentSelectedOption.isEmpty() && paymentAdapter.itemsList.isNotEmpty()) {
            paymentAdapter.selectItem(0)
        }
        if (sortByAdapter.currentSelectedOption.isEmpty() && sortByAdapter.itemsList.isNotEmpty()) {
            sortByAdapter.selectItem(0)
        }

        restoreSavedFilters()


    }

    // Runs performApiCalls 100 ms later on the looper of the thread that calls onCreate. The
    // Boolean result only tells whether the post was queued.
    private fun scheduleApiCalls(): Boolean = Handler().postDelayed({ performApiCalls() }, 100)

    override fun performApiCalls() {
        // The lambdas hide each section's spinner when its fetch completes. The payment request
        // passes no callback because the payment list has no spinner.
        presenter.fetchCategoriesOptions { progressBarLoadingCategories.visibility = View.GONE }
        presenter.fetchSortByOptions { progressBarLoadingSortBy.visibility = View.GONE }
        presenter.fetchPaymentsOptions()
    }

    override fun onAssignLayout(): Int = R.layout.activity_filter_sort

    override fun onAssignMvpView(): FilterSortView = this


    override fun showProgress(shouldShowProgress: Boolean) {

    }


    fun showConnectionError() {

    }

    override fun showEmpty() {

    }

    override fun showError(message: String?) {

    }

    override fun showMessage(message: String?, isError: Boolean) {

    }

    // The payment options are built locally from string resources. restoreSavedFilters ties the
    // saved FILTER_ID values "0" and "1" to options whose names contain "all" and "credit".
    override fun getPaymentStrings() = listOf(
        Option(
            0,
            getString(R.string.filter_by_all),
            "0"
        ),
        Option(
            1,
            getString(R.string.filter_by_credit_cards),
            "1"
        )
    )

    private fun setupViews() {
        textViewPayments.visibility = View.VISIBLE
        textViewSortBy.visibility = View.VISIBLE
        textViewFilterByLabel.visibility = View.VISIBLE
        textViewCategories.visibility = View.VISIBLE
        buttonApply.visibility = View.VISIBLE
        setSupportActionBar(toolbarView)
        toolbarView.setTitle("")

        // mutate() gives this drawable its own state, so tinting it black does not change other
        // uses of the same resource.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_history)?.apply {
            mutate()
            DrawableCompat.setTint(this, ContextCompat.getColor(this@FilterSortActivity, R.color.black))
        }
        toolbarView.navigationIcon = drawable
        supportActionBar?.setHomeAsUpIndicator(drawable)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")


        setupRecyclerViewOption(
                recyclerViewRadioButtonsFilterBy,
                paymentAdapter,
                LinearLayoutManager(this)
        )
        recyclerViewRadioButtonsFilterBy.addItemDecoration(ItemDecorationCustomMargins(bottom = 30))
        setupRecyclerViewOption(
                recyclerViewRadioButtonsSortBy,
                sortByAdapter,
                LinearLayoutManager(this)
        )
        recyclerViewRadioButtonsSortBy.addItemDecoration(ItemDecorationCustomMargins(bottom = 30))
        setupRecyclerViewOption(
                recyclerViewCheckboxesCategories,
                categoriesAdapter,
                LinearLayoutManager(this)
        )
        recyclerViewCheckboxesCategories.addItemDecoration(ItemDecorationCustomMargins(bottom = 30))

        buttonApply.setOnClickListener {
            // A filter is null when nothing is selected. The data callbacks select index 0 of a
            // non-empty sort or payment list when nothing is chosen.
            val paymentFilter = paymentAdapter.currentSelectedOption.firstOrNull()
            val sortByFilter = sortByAdapter.currentSelectedOption.firstOrNull()
            val selectedCategories =
                categoriesAdapter.currentSelectedOption
            selectedOptionsIntent.putExtra(FILTER_BY, paymentFilter)
            selectedOptionsIntent.putExtra(SORT_BY, sortByFilter)
            selectedOptionsIntent.putExtra(SELECTED_CATEGORIES,
                selectedCategories.joinToString(",") { it.key })
            var filtersCount = 0
            // An option counts as an active filter only when it is not the first entry, since
            // index 0 is the default. For example, credit cards (index 1), sort at index 0 and two
            // categories give a count of 3.
            if (paymentFilter != null && paymentAdapter.itemsList.indexOf(paymentFilter) != 0) {
                filtersCount++
            }
            if (sortByFilter != null && sortByAdapter.itemsList.indexOf(sortByFilter) != 0) {
                filtersCount++
            }
            filtersCount += selectedCategories.size
            // The payment and sort keys are saved so restoreSavedFilters can preselect them the
            // next time this screen opens. Categories are not saved here; they travel only in the
            // intent extra.
            if (paymentAdapter?.currentSelectedOption?.firstOrNull() != null) {
                SPUtils.saveString(this, "FILTER_ID", paymentAdapter.currentSelectedOption.firstOrNull()!!.key)
            }
            if (sortByAdapter?.currentSelectedOption?.firstOrNull() != null) {
                SPUtils.saveString(this, "SORT_ID", sortByAdapter.currentSelectedOption.firstOrNull()!!.key)
            }
            // The count goes into this activity's own launching intent, which is then passed to
            // setResult. The other choices were placed in selectedOptionsIntent, which finish()
            // starts.
            intent.putExtra(FILTERS_COUNT, filtersCount)
            setResult(RESULT_OK, intent)
            finish()
        }
        buttonReset.setOnClickListener {
            // Payment and sort go back to their first option, and category checks are cleared.
            // Nothing is saved until apply is pressed again.
            resetSelections()
            categoriesAdapter?.clearSelection()
        }

    }

    private fun resetSelections() {
        if (paymentAdapter.getItemCount() > 0) {
            paymentAdapter.selectItem(0)
        }
        if (sortByAdapter.getItemCount() > 0) {
            sortByAdapter.selectItem(0)
        }
    }

    private fun setupRecyclerViewOption(
            recyclerView: RecyclerView,
            genericAdapter: OptionsListAdapter,
            layoutManager: LinearLayoutManager
    ) {
        // Nested scrolling is turned off so each list scrolls with the enclosing layout instead of
        // on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(genericAdapter)
        genericAdapter.onItemClickedListener = (object : OptionsListAdapter.OnItemClickedListener {
            override fun onItemClicked(view: View, position: Int) {
                // A tap is handed back to the same adapter. Its constructor flag decides whether
                // the tap replaces the selection or toggles a checkbox.
                genericAdapter.selectItem(position)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar close icon goes through the same path as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Back does not cancel: it calls finish(), which still starts MainActivity.
        finish()
    }

    override fun finish() {
        // MainActivity is started before this activity finishes. The slide-down animation replaces
        // the default exit transition.
        startActivity(selectedOptionsIntent)
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
        super.finish()
    }

    // This runs after every data callback, so it may run several times as lists arrive. Each run
    // reapplies the saved choices to whatever items are loaded at that moment.
    private fun restoreSavedFilters() {
        val FILTER_ID = SPUtils.getString(this, "FILTER_ID", "")
        // Payment options are matched by their lowercased display name, not their key. A saved "1"
        // selects the first name containing "credit", and unknown or empty values fall back to the
        // "all" option.
        when {
            FILTER_ID == "0" -> {
                val indexPayment = paymentAdapter.itemsList.indexOfFirst { s -> s.name.toString().toLowerCase().contains("all") }
                if (indexPayment >= 0) {
                    paymentAdapter.selectItem(indexPayment)
                }
            }
            FILTER_ID == "1" -> {
                val indexPayment =
                    paymentAdapter.itemsList.indexOfFirst { s -> s.name.toString().toLowerCase().contains("credit") }
                if (indexPayment >= 0) {
                    paymentAdapter.selectItem(indexPayment)
                }
            }
            FILTER_ID == "2" -> {
                val indexPayment = paymentAdapter.itemsList.indexOfFirst { s -> s.name.toString().toLowerCase().contains("all") }
                paymentAdapter.selectItem(indexPayment)
            }
            else -> {
                val indexPayment = paymentAdapter.itemsList.indexOfFirst { s -> s.name.toString().toLowerCase().contains("all") }
                if (indexPayment >= 0) {
                    paymentAdapter.selectItem(indexPayment)
                }
            }
        }
        val SORT_ID = SPUtils.getString(this, "SORT_ID", "")
        // Sort options are matched by key, so a saved SORT_ID with no matching key leaves the
        // current selection unchanged.
        val indexSorting = sortByAdapter.itemsList.indexOfFirst { s -> SORT_ID == s.key }
        if (indexSorting >= 0) {
            sortByAdapter.selectItem(indexSorting)
        }
        if (selectedCategories.isNotEmpty()) {
            val selectedItems = arrayListOf<Option>()
            categoriesAdapter.itemsList.forEach {
                // An item that is already checked stays checked. Otherwise it is checked only if
                // its key is among the ids from the launching intent.
                if(it.isSelected.not()) {
                    it.isSelected = it.key in selectedCategories
                }
                if(it.isSelected) {
                    selectedItems.add(it)
                }
            }
            // The checked items are handed to the adapter as its selection. A full refresh follows
            // because any row may have changed.
            categoriesAdapter.setSelectedItemsList(selectedItems)
            categoriesAdapter.notifyDataSetChanged()
        }

    }

    companion object {
        /**
         * These are the extra keys used both to read the launching intent and to write the
         * results.
         */
        const val FILTER_BY = "filterBy"
        const val SORT_BY = "sortBy"
        const val SELECTED_CATEGORIES = "selectedCategories"
        const val FILTERS_COUNT = "filtersCount"
    }
}
