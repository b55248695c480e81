/*
 * Adapts the map marker item to the ViewBinding contract; the root is itself a custom text view,
 * which getRoot returns with that type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;

public final class ItemTravelMapMarkerBinding implements ViewBinding {
  private CoupangTextView rootView;

  @Override
  public CoupangTextView getRoot() {
    return rootView;
  }
}
