/*
 * Exposes a LinearLayout as the root of a ViewBinding and holds no child view references.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecommendationNoRelatedItemsBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
