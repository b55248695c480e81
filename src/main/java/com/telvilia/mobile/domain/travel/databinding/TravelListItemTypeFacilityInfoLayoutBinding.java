/*
 * Implements ViewBinding around a LinearLayout root; the class has no inflate or bind method, and
 * getRoot returns the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelListItemTypeFacilityInfoLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
