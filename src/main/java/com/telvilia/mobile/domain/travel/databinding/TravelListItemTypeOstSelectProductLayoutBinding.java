/*
 * Implements ViewBinding for a layout whose root is a RippleLinearLayout; getRoot returns the
 * stored root with that type, so callers need no cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;

public final class TravelListItemTypeOstSelectProductLayoutBinding implements ViewBinding {
  @NonNull
  private RippleLinearLayout root;

  @Override
  @NonNull
  public RippleLinearLayout getRoot() {
    return root;
  }
}
