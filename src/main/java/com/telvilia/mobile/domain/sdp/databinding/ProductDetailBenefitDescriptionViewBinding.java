/*
 * Holds a plain View as this binding's root and returns it through the ViewBinding getRoot
 * contract, with no child views bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailBenefitDescriptionViewBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
