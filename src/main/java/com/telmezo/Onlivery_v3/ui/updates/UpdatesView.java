/*
 * View contract that UpdatesPresenter drives, with showProgress, showEmpty and showError inherited
 * from BaseMvpView.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import com.telmezo.Onlivery_v3.data.model.updates.Update;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.ArrayList;

interface UpdatesView extends BaseMvpView{

    /**
     * Called only with a non-empty list from a successful load.
     */
    void setUpdatesItems(ArrayList<Update> items);

}
