/*
 * Binds a ConstraintLayout root with four ShapeableImageView children. inflate creates the layout
 * detached and adds it to parent only when asked. bind looks up the four images in turn and
 * throws, naming the first missing id.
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

public final class SearchViewItemThumbnailQuadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bottomLeft;

  @NonNull
  public final ShapeableImageView bottomRight;

  @NonNull
  public final ShapeableImageView topLeft;

  @NonNull
  public final ShapeableImageView topRight;

  private SearchViewItemThumbnailQuadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bottomLeft, @NonNull ShapeableImageView bottomRight,
      @NonNull ShapeableImageView topLeft, @NonNull ShapeableImageView topRight) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemThumbnailQuadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout parameters; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.search_view_item_thumbnail_quad, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent despite the Nullable annotation,
      // since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemThumbnailQuadBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error names the first missing image in lookup order; if
    // both top images are absent, only siv_quad_top_left is reported.
    int id;
    missingId: {
      id = R.id.siv_quad_bottom_left;
      ShapeableImageView bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.siv_quad_bottom_right;
      ShapeableImageView bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.siv_quad_top_left;
      ShapeableImageView topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.siv_quad_top_right;
      ShapeableImageView topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing image is reported
      // before a root of the wrong class raises ClassCastException.
      return new SearchViewItemThumbnailQuadBinding((ConstraintLayout) rootView, bottomLeft,
          bottomRight, topLeft, topRight);
    }
    // Example: a layout lacking siv_quad_bottom_right breaks with id set to that resource, and the
    // message ends with package:id/siv_quad_bottom_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
