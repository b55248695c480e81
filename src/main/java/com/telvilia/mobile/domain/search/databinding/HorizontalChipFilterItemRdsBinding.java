/*
 * Binds a filter item layout whose root is itself a Chip, so there are no child lookups. bind
 * rejects null explicitly, then casts the root and stores that same Chip as both rootView and
 * chip.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class HorizontalChipFilterItemRdsBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private HorizontalChipFilterItemRdsBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalChipFilterItemRdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_chip_filter_item_rds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalChipFilterItemRdsBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument, since the annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here; no resource lookup is involved, so
    // no missing-ID error can occur.
    Chip chip = (Chip) rootView;

    return new HorizontalChipFilterItemRdsBinding((Chip) rootView, chip);
  }
}
