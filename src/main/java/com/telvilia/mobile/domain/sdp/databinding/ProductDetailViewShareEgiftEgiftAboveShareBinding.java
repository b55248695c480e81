/*
 * Implements ViewBinding with getRoot narrowed to ConstraintLayout, so callers receive the stored
 * rootView field without casting.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewShareEgiftEgiftAboveShareBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
