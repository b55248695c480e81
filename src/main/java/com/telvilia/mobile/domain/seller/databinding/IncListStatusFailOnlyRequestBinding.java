/*
 * Implements ViewBinding with a single CommonErrorView field, which getRoot returns as the root
 * view.
 */
package com.telvilia.mobile.domain.seller.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.CommonErrorView;

public final class IncListStatusFailOnlyRequestBinding implements ViewBinding {
  private CommonErrorView rootView;

  @Override
  public CommonErrorView getRoot() {
    return rootView;
  }
}
