/*
 * Binds a FrameLayout-rooted layout that holds two image views. Unlike the parent-based bindings,
 * inflate here creates a separate root view and adds it to a parent only on request. bind then
 * finds last_review_image and last_review_see_more beneath that root before casting the root to
 * FrameLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemLastReviewGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lastReviewImage;

  @NonNull
  public final ImageView lastReviewSeeMore;

  private ProductDetailViewItemLastReviewGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lastReviewImage, @NonNull ImageView lastReviewSeeMore) {
    this.rootView = rootView;
    this.lastReviewImage = lastReviewImage;
    this.lastReviewSeeMore = lastReviewSeeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemLastReviewGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no source of layout params, so the root keeps none of its
    // XML layout params and stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewItemLastReviewGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachment happens below so that the same root view
    // is what gets bound in both cases.
    View root = inflater.inflate(R.layout.product_detail_view_item_last_review_gallery, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; when attachToParent is true, the single-argument
      // overload is not an option.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewItemLastReviewGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.last_review_image;
      ImageView lastReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (lastReviewImage == null) {
        break missingId;
      }

      id = R.id.last_review_see_more;
      ImageView lastReviewSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (lastReviewSeeMore == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both children are found, so a missing child is reported
      // before a wrong root type could surface as a ClassCastException.
      return new ProductDetailViewItemLastReviewGalleryBinding((FrameLayout) rootView, lastReviewImage,
          lastReviewSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
