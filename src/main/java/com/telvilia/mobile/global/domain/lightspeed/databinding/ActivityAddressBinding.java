/*
 * Gives the address screen's CoordinatorLayout as the binding root; no child views or inflate and
 * bind helpers are declared.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
