/*
 * Screen contract the filter presenter drives: it supplies payment options and receives sort,
 * category and payment lists as Options.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView
import com.telmezo.Onlivery_v3.util.Option

interface FilterSortView : BaseMvpView {
    /**
     * Read by fetchPaymentsOptions; whatever it returns is published back unchanged.
     */
    fun getPaymentStrings(): List<Option>
    fun publishSortBy(sortByList: List<Option>)
    fun publishPayment(paymentOptions: List<Option>)
    fun onFilterDataAvailable(filtersList: ArrayList<Option>,
                              sortByList: ArrayList<Option>,
                              categoriesList: ArrayList<Option>)
    /**
     * May be called several times per load, once per batch of up to six categories.
     */
    fun publishCategoriesBy(categoriesList: List<Option>)}
