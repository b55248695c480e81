package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Narrows getRoot to RelativeLayout, so callers need no cast.
 */
public final class CheckoutViewItemBtnTemplateFontScaleBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * Same root type as the plain button template binding.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
