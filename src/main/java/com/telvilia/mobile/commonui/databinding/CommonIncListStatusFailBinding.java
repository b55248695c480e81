/*
 * Exposes a CommonErrorView as the binding's root through ViewBinding.getRoot, so callers get the
 * custom view type directly.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.CommonErrorView;

public final class CommonIncListStatusFailBinding implements ViewBinding {
  @NonNull
  private CommonErrorView rootView;

  @Override
  @NonNull
  public CommonErrorView getRoot() {
    return rootView;
  }
}
