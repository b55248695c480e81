/*
 * Implements ViewBinding for a layout whose root is a Chip, returning that root from getRoot with
 * no child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.Chip;

public final class ItemReviewFilterTabBinding implements ViewBinding {
  @NonNull
  private Chip root;

  @NonNull
  @Override
  public Chip getRoot() {
    return root;
  }
}
