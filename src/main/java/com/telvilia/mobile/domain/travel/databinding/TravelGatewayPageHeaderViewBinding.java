/*
 * Exposes a LinearLayout root through the ViewBinding interface and offers no inflate or bind
 * factory of its own.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelGatewayPageHeaderViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
