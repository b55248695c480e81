/*
 * Binds a small item layout whose root is a LinearLayout holding a single Chip. inflate creates
 * the layout, optionally adds it to a parent, and calls bind. bind finds the chip by ID and throws
 * a NullPointerException with its resource name if it is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class ChipFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  private ChipFilterItemBinding(@NonNull LinearLayout rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. A null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.chip_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterItemBinding bind(@NonNull View rootView) {
    // With a single child, no labeled block is needed; the missing-view error is raised right
    // here.
    int id = R.id.chip;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the chip is found.
    return new ChipFilterItemBinding((LinearLayout) rootView, chip);
  }
}
