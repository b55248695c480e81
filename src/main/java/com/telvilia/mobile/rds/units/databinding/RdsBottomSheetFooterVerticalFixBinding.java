/*
 * ViewBinding returning its rootView from getRoot as a LinearLayoutCompat, so callers can use that
 * class without casting.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class RdsBottomSheetFooterVerticalFixBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
