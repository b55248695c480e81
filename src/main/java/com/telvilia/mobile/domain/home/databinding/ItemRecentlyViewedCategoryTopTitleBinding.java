/*
 * Builds a typed holder for the recently viewed category title row. inflate creates the row's view
 * tree, and bind looks up the image, subtitle and title children once and keeps them in final
 * fields, so callers reach them without further lookups. Binding stops with an exception that
 * names the first child it cannot find.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecentlyViewedCategoryTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imagePart;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemRecentlyViewedCategoryTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imagePart, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagePart = imagePart;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyViewedCategoryTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout's own root, not
    // parent, while parent still supplies layout params. Attaching, when asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_recently_viewed_category_top_title, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent works only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyViewedCategoryTopTitleBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_part;
      ShapeableImageView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemRecentlyViewedCategoryTopTitleBinding((ConstraintLayout) rootView, imagePart,
          subtitle, title);
    }
    // getResourceName gives the full package:id/name form, so the message identifies exactly which
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
