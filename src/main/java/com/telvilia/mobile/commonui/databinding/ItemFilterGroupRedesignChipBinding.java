/*
 * Returns a Chip as the binding's root from getRoot, typed so callers get the Chip without
 * casting.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.Chip;

public final class ItemFilterGroupRedesignChipBinding implements ViewBinding {
  private Chip root;

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }
}
