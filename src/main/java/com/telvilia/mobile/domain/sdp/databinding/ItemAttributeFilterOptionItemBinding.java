/*
 * Binds a layout whose root is a single Chip; inflate builds it and bind wraps the root, exposing
 * the same Chip object both through getRoot and as optionChip.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class ItemAttributeFilterOptionItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip optionChip;

  private ItemAttributeFilterOptionItemBinding(@NonNull Chip rootView, @NonNull Chip optionChip) {
    this.rootView = rootView;
    this.optionChip = optionChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeFilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attribute_filter_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeFilterOptionItemBinding bind(@NonNull View rootView) {
    // Despite the annotation, this explicit check makes a null root fail here with the message
    // "rootView" rather than at a later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root itself is the chip, and the cast fails for any other view
    // type.
    Chip optionChip = (Chip) rootView;

    return new ItemAttributeFilterOptionItemBinding((Chip) rootView, optionChip);
  }
}
