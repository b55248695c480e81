/*
 * Holds only the root ConstraintLayout, returned unchanged by getRoot; the constructor is private
 * and the class declares no method that creates an instance.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductInterHandlebarPriceInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductInterHandlebarPriceInfoViewBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
