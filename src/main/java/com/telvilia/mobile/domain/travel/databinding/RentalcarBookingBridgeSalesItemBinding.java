/*
 * ViewBinding with a LinearLayout root returned by getRoot from the rootView field; it declares no
 * child views and no inflate or bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RentalcarBookingBridgeSalesItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
