/*
 * Exposes a layout whose root is a RippleRelativeLayout through ViewBinding; getRoot returns that
 * stored root typed as RippleRelativeLayout, sparing callers a cast.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;

public final class TravelListPageCategoryLinkGroupOnlyTextItemBinding implements ViewBinding {
  @NonNull
  private RippleRelativeLayout root;

  @Override
  @NonNull
  public RippleRelativeLayout getRoot() {
    return root;
  }
}
