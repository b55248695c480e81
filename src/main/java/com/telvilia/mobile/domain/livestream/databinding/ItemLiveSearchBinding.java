/*
 * Keeps a Chip reference and returns it as the root view that the ViewBinding interface requires.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.Chip;

public final class ItemLiveSearchBinding implements ViewBinding {
  @NonNull
  private Chip rootView;

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
