/*
 * Exposes the LinearLayout stored in rootView as this binding's root through the ViewBinding
 * getRoot method.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelGatewayPageSearchWizardAccommodationBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
