/*
 * Implements ViewBinding around a RippleLinearLayout root; the class has no inflate or bind
 * method, and getRoot returns the rootView field typed as that layout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;

public final class TravelListItemTypeDefaultLayoutBinding implements ViewBinding {
  private RippleLinearLayout rootView;

  @Override
  @NonNull
  public RippleLinearLayout getRoot() {
    return rootView;
  }
}
