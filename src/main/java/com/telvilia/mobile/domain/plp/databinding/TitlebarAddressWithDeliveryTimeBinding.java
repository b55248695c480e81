/*
 * Exposes the LinearLayout root of a view binding through getRoot, narrowing the declared type
 * from View for callers.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitlebarAddressWithDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
