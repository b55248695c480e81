/*
 * Binds a LinearLayout list container and one GridThumbnailReviewItemView, both found by ID
 * beneath a parent view. inflate adds the layout's views into the parent and then binds the parent
 * itself. bind searches for the two IDs in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview.GridThumbnailReviewItemView;

import java.util.Objects;

public final class ViewGridThumbnailReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutReviewList;

  /**
   * The one item view bound by ID, under review_item_first; this binding exposes no other item
   * views.
   */
  @NonNull
  public final GridThumbnailReviewItemView reviewItemFirst;

  private ViewGridThumbnailReviewBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutReviewList,
      @NonNull GridThumbnailReviewItemView reviewItemFirst) {
    this.rootView = rootView;
    this.layoutReviewList = layoutReviewList;
    this.reviewItemFirst = reviewItemFirst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridThumbnailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_grid_thumbnail_review, parent);
    return bind(parent);
  }

  /**
   * rootView must be an ancestor of both views. If layout_review_list is absent, the message names
   * it and review_item_first is never searched.
   */
  @NonNull
  public static ViewGridThumbnailReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.layout_review_list;
      LinearLayout layoutReviewList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewList == null) {
        break missingId;
      }

      id = R.id.review_item_first;
      GridThumbnailReviewItemView reviewItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemFirst == null) {
        break missingId;
      }

      return new ViewGridThumbnailReviewBinding(rootView, layoutReviewList, reviewItemFirst);
    }
    // Runs only after a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
