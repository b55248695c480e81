/*
 * Meets the ViewBinding contract by returning, from getRoot, the LinearLayout held in its rootView
 * field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelDrawerFilterChildListRadiobuttonItemViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
