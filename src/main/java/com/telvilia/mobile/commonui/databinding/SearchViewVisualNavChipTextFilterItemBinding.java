/*
 * Binds the visual-nav chip filter item, a ConstraintLayout root with one Chip child. inflate()
 * creates the view tree and passes it to bind(). bind() finds the chip by R.id.item and wraps it
 * with the root. A missing chip makes bind() throw instead of returning a binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class SearchViewVisualNavChipTextFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  private SearchViewVisualNavChipTextFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavChipTextFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment is done by addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_view_visual_nav_chip_text_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavChipTextFilterItemBinding bind(@NonNull View rootView) {
    // With one required child, no labeled block is needed; the failure is handled inline.
    int id = R.id.item;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      // The message names the missing view by its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens after the chip is found, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    return new SearchViewVisualNavChipTextFilterItemBinding((ConstraintLayout) rootView, chip);
  }
}
