/*
 * Exposes a MaterialCardView as this binding's root through getRoot, typed narrowly so callers
 * reach card methods without a cast.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PlpViewItemBrandLinkSingleItemBinding implements ViewBinding {
  @NonNull
  private MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
