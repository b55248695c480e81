/*
 * Wraps a TooltipV2 view as a ViewBinding whose getRoot returns the rootView field typed as
 * TooltipV2.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.TooltipV2;

public final class ProductUnitTooltipBinding implements ViewBinding {
  @NonNull
  private TooltipV2 rootView;

  @Override
  @NonNull
  public TooltipV2 getRoot() {
    return rootView;
  }
}
