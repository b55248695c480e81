/*
 * ViewBinding typed to a TableRow root, returned as is by getRoot; no child views or factory
 * methods are declared.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RentalcarBookingBridgeSalesDesriptionItemBinding implements ViewBinding {
  private TableRow rootView;

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }
}
