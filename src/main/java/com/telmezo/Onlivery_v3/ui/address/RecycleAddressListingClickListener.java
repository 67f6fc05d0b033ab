/*
 * Callbacks from the address list for selecting, editing and deleting an entry; every id and
 * coordinate is passed as a String, and onAddressEdited passes the address's fields along with its
 * id.
 */
package com.telmezo.Onlivery_v3.ui.address;

public interface RecycleAddressListingClickListener {

  void onAddressSelected(final String id, final String userZoneId, final String userLatitude,
      final String userLongitude);

  void onAddressEdited(final String id, final String primary, final String zoneId,
      final String instructions, final String name, final String tag, final String latitude,
      final String longitude);

  void onAddressDeleted(final String id);
}
