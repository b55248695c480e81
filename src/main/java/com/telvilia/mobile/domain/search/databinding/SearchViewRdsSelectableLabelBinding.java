/*
 * Binding whose root is itself a Chip from the parts package; getRoot returns that private field,
 * typed as Chip.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.Chip;

public final class SearchViewRdsSelectableLabelBinding implements ViewBinding {
  private Chip rootView;

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
