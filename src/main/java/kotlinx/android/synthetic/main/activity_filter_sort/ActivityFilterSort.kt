// In place of the Kotlin Android Extensions accessors for layout activity_filter_sort: only the
// views FilterSortActivity reads.
package kotlinx.android.synthetic.main.activity_filter_sort

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.telmezo.Onlivery_v3.R

/**
 * Each getter looks the view up again on every access, and !! throws NullPointerException when the
 * activity's content has no view with that id.
 */
val Activity.toolbarView: Toolbar get() = findViewById<Toolbar>(R.id.toolbarView)!!
/**
 * Typed as plain View, so callers get only View's methods without a cast.
 */
val Activity.textViewPayments: View get() = findViewById<View>(R.id.textViewPayments)!!
val Activity.textViewSortBy: View get() = findViewById<View>(R.id.textViewSortBy)!!
val Activity.textViewFilterByLabel: View get() = findViewById<View>(R.id.textViewFilterByLabel)!!
val Activity.textViewCategories: View get() = findViewById<View>(R.id.textViewCategories)!!
val Activity.buttonApply: View get() = findViewById<View>(R.id.buttonApply)!!
val Activity.buttonReset: View get() = findViewById<View>(R.id.buttonReset)!!
val Activity.progressBarLoadingCategories: View get() = findViewById<View>(R.id.progressBarLoadingCategories)!!
val Activity.progressBarLoadingSortBy: View get() = findViewById<View>(R.id.progressBarLoadingSortBy)!!
/**
 * The type argument makes Kotlin cast the found view, so an id bound to another widget type throws
 * ClassCastException here.
 */
val Activity.recyclerViewRadioButtonsFilterBy: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerViewRadioButtonsFilterBy)!!
val Activity.recyclerViewRadioButtonsSortBy: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerViewRadioButtonsSortBy)!!
val Activity.recyclerViewCheckboxesCategories: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerViewCheckboxesCategories)!!
