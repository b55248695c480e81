/*
 * Binds item_category_header, a ConstraintLayout row with a header TextView and an arrow
 * ImageView. inflate creates the row detached from parent, attaches it only on request and then
 * calls bind. bind finds both children by ID before wrapping the root.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final ImageView categoryHeaderArrow;

  private ItemCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryHeader, @NonNull ImageView categoryHeaderArrow) {
    this.rootView = rootView;
    this.categoryHeader = categoryHeader;
    this.categoryHeaderArrow = categoryHeaderArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout params derived from parent while leaving attachment to
    // attachToParent.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.category_header;
      // The generic lookup is assigned to TextView, so a view with this ID but another class fails
      // with ClassCastException rather than the missing-view error.
      TextView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.category_header_arrow;
      ImageView categoryHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only once both children have been
      // found.
      return new ItemCategoryHeaderBinding((ConstraintLayout) rootView, categoryHeader,
          categoryHeaderArrow);
    }
    // If category_header is present but category_header_arrow is absent, id holds
    // R.id.category_header_arrow and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
