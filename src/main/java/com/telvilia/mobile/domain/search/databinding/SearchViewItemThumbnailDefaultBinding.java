/*
 * Binds a layout whose root is a ConstraintLayout holding one ShapeableImageView. inflate builds
 * the layout, attaches it if asked, and passes it to bind, which requires the image child.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchViewItemThumbnailDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView thumbnail;

  private SearchViewItemThumbnailDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemThumbnailDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout parameters; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.search_view_item_thumbnail_default, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent despite the Nullable annotation,
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemThumbnailDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot() are
      // the same view; a root that is not a ConstraintLayout throws ClassCastException here before
      // any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail_default;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new SearchViewItemThumbnailDefaultBinding((ConstraintLayout) rootView, container,
          thumbnail);
    }
    // This point is reached only when the thumbnail is missing, so the name is always that of
    // iv_thumbnail_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
