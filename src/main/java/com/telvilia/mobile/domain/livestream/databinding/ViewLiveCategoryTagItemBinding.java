/*
 * Wraps the category tag item, whose layout root is itself a Chip, so the binding's root and its
 * chip field are the same object. bind does no child lookups; it only checks for null and casts.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class ViewLiveCategoryTagItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ViewLiveCategoryTagItemBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params. The view is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_category_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCategoryTagItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip fails here with a ClassCastException.
    Chip chip = (Chip) rootView;

    return new ViewLiveCategoryTagItemBinding((Chip) rootView, chip);
  }
}
