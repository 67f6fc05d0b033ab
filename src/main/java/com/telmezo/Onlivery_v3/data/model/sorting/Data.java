/*
 * A Gson model for the sorting payload: the list under the key "sorting_crit", which stays null
 * until parsed or set, with a getter and a setter.
 */
package com.telmezo.Onlivery_v3.data.model.sorting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("sorting_crit")
    @Expose
    private List<SortingCrit> sortingCrit = null;

    public List<SortingCrit> getSortingCrit() {
        return sortingCrit;
    }

    public void setSortingCrit(List<SortingCrit> sortingCrit) {
        this.sortingCrit = sortingCrit;
    }

}
