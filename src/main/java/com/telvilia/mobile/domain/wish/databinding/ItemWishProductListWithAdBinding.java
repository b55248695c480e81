/*
 * Exposes the ConstraintLayout held in rootView as the ViewBinding root through getRoot, and
 * declares no child view fields.
 */
package com.telvilia.mobile.domain.wish.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemWishProductListWithAdBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
