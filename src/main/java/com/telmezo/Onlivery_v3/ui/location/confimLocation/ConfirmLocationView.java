/*
 * Callbacks ConfirmLocationPresenter uses to drive the confirm-location screen, on top of the base
 * view's progress and error methods.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import com.telmezo.Onlivery_v3.data.model.zone.Zone;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.List;

public interface ConfirmLocationView extends BaseMvpView {
    /**
     * The presenter calls this only when the zone list is non-empty.
     */
    void showZonesSelection(List<Zone> zoneList);

    void proceedToMainPage(String id, String cityID, String zoneName);

    void showLocationNotSupported();
}
