/*
 * Binds the views of one three-image thumbnail item. inflate builds the layout from its resource,
 * and bind finds four child views by id under that root. bind then packs them, with the root cast
 * to ConstraintLayout, into an immutable holder. Callers read the public fields instead of
 * searching the tree again, and use getRoot to add the item to a list or container.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchViewItemThumbnailTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivTripleLeftBottom;

  @NonNull
  public final ShapeableImageView sivTripleRightBottom;

  @NonNull
  public final ShapeableImageView sivTripleTop;

  /**
   * Typed as CardView, unlike the three ShapeableImageView fields, so bind throws
   * ClassCastException if this id names a view of another class.
   */
  @NonNull
  public final CardView sivTripleTopContainer;

  private SearchViewItemThumbnailTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivTripleLeftBottom,
      @NonNull ShapeableImageView sivTripleRightBottom, @NonNull ShapeableImageView sivTripleTop,
      @NonNull CardView sivTripleTopContainer) {
    this.rootView = rootView;
    this.sivTripleLeftBottom = sivTripleLeftBottom;
    this.sivTripleRightBottom = sivTripleRightBottom;
    this.sivTripleTop = sivTripleTop;
    this.sivTripleTopContainer = sivTripleTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemThumbnailTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching by hand below keeps
    // root as the inflated view that bind receives, not the parent.
    View root = inflater.inflate(R.layout.search_view_item_thumbnail_triple, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemThumbnailTripleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // message below names the first missing view; the lookup order decides which one is reported.
    missingId: {
      id = R.id.siv_triple_left_bottom;
      ShapeableImageView sivTripleLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (sivTripleLeftBottom == null) {
        break missingId;
      }

      id = R.id.siv_triple_right_bottom;
      ShapeableImageView sivTripleRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (sivTripleRightBottom == null) {
        break missingId;
      }

      id = R.id.siv_triple_top;
      ShapeableImageView sivTripleTop = ViewBindings.findChildViewById(rootView, id);
      if (sivTripleTop == null) {
        break missingId;
      }

      id = R.id.siv_triple_top_container;
      CardView sivTripleTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (sivTripleTopContainer == null) {
        break missingId;
      }

      return new SearchViewItemThumbnailTripleBinding((ConstraintLayout) rootView,
          sivTripleLeftBottom, sivTripleRightBottom, sivTripleTop, sivTripleTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
