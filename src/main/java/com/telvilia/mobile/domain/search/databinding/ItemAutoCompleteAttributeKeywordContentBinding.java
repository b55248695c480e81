/*
 * Binds the content block of an autocomplete attribute keyword row: a ConstraintLayout root
 * holding the badge, description, keyword text and recent category icon. It has no inflate method.
 * ItemAutoCompleteAttributeKeywordBinding calls bind with the content container view found in its
 * own layout, and that outer binding exposes the resulting instance as its contentContainer field.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemAutoCompleteAttributeKeywordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final ImageView recentCategoryIcon;

  private ItemAutoCompleteAttributeKeywordContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull TextView description, @NonNull TextView keyword,
      @NonNull ImageView recentCategoryIcon) {
    this.rootView = rootView;
    this.badge = badge;
    this.description = description;
    this.keyword = keyword;
    this.recentCategoryIcon = recentCategoryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteAttributeKeywordContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups are limited to the subtree of the view passed in, so IDs such as keyword resolve
    // inside this block and not elsewhere in the row.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.recent_category_icon;
      ImageView recentCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentCategoryIcon == null) {
        break missingId;
      }

      // The cast requires the container to be a ConstraintLayout. When the outer row calls this, a
      // wrong type here also aborts the outer bind.
      return new ItemAutoCompleteAttributeKeywordContentBinding((ConstraintLayout) rootView, badge,
          description, keyword, recentCategoryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
