/*
 * Supplies the Chip held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.Chip;

public final class ItemGuidedSearchRdsBinding implements ViewBinding {
  private Chip rootView;

  @Override
  public Chip getRoot() {
    return rootView;
  }
}
