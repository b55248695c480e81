/*
 * Binds the view_item_category_sub_categroy_text layout, a ConstraintLayout root holding two
 * TextViews and an ImageView exposed as seeMoreButton. inflate creates the tree and delegates to
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * missing id. Only rootView refers to the root, and no other field shares it.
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

public final class ViewItemCategorySubCategroyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categorySubName;

  @NonNull
  public final ImageView seeMoreButton;

  private ViewItemCategorySubCategroyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView categorySubName,
      @NonNull ImageView seeMoreButton) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categorySubName = categorySubName;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCategorySubCategroyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only provides layout parameters. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_category_sub_categroy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCategorySubCategroyTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups go name, sub name, button. If only see_more_button is absent, id is
    // R.id.see_more_button at the break and the message ends with id/see_more_button.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_sub_name;
      TextView categorySubName = ViewBindings.findChildViewById(rootView, id);
      if (categorySubName == null) {
        break missingId;
      }

      id = R.id.see_more_button;
      ImageView seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. So a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new ViewItemCategorySubCategroyTextBinding((ConstraintLayout) rootView, categoryName,
          categorySubName, seeMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
