/*
 * Callback contract for an object that reacts to a back press.
 */
package com.telmezo.Onlivery_v3.ui.main;

public interface SecondaryFragmentInstance {
  void onBackPressed();
}
