/*
 * Binds a ConstraintLayout whose only required child is a Chip under R.id.item. inflate builds the
 * layout, optionally adds it to parent, and passes it to bind, which either returns the binding or
 * throws a NullPointerException naming the missing ID.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class SearchViewVisualNavChipTextFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Chip item;

  private SearchViewVisualNavChipTextFilterItemBinding(@NonNull ConstraintLayout root,
      @NonNull Chip item) {
    this.root = root;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewVisualNavChipTextFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      Chip item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after the chip
      // has been found.
      return new SearchViewVisualNavChipTextFilterItemBinding((ConstraintLayout) rootView, item);
    }
    // Reached only when the chip lookup returned null, so the message always names item's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewVisualNavChipTextFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.search_view_visual_nav_chip_text_filter_item, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
