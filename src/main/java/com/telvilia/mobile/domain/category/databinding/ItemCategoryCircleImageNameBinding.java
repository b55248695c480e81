/*
 * Binds the item_category_circle_image_name layout, whose root is a ConstraintLayout, and keeps
 * direct references to its background view, image and name text so callers need no further
 * lookups. Either call inflate, which always ends in bind, or pass an already inflated root
 * straight to bind. Both paths resolve the same three children by ID and stop with an error if any
 * of them is absent.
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

public final class ItemCategoryCircleImageNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryCircleBackground;

  @NonNull
  public final ImageView categoryCircleImage;

  @NonNull
  public final TextView categoryCircleName;

  private ItemCategoryCircleImageNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryCircleBackground, @NonNull ImageView categoryCircleImage,
      @NonNull TextView categoryCircleName) {
    this.rootView = rootView;
    this.categoryCircleBackground = categoryCircleBackground;
    this.categoryCircleImage = categoryCircleImage;
    this.categoryCircleName = categoryCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCircleImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attachToRoot false, so parent can supply layout
    // params while attaching is done separately below. A null parent yields a root without
    // parent-derived params.
    View root = inflater.inflate(R.layout.item_category_circle_image_name, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCircleImageNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.category_circle_background;
      View categoryCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryCircleBackground == null) {
        break missingId;
      }

      id = R.id.category_circle_image;
      ImageView categoryCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryCircleImage == null) {
        break missingId;
      }

      id = R.id.category_circle_name;
      TextView categoryCircleName = ViewBindings.findChildViewById(rootView, id);
      if (categoryCircleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three children have been found.
      return new ItemCategoryCircleImageNameBinding((ConstraintLayout) rootView,
          categoryCircleBackground, categoryCircleImage, categoryCircleName);
    }
    // id still holds the ID of the lookup that failed. For example, a missing
    // category_circle_image leaves id at R.id.category_circle_image, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
