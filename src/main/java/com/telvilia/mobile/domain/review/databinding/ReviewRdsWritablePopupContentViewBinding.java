/*
 * Binds the writable popup content layout: a center image, content and title texts, and a write
 * review button. inflate adds the layout's views directly into the given parent and binds against
 * that parent, so parent serves as the root returned by getRoot. bind resolves the four children
 * in order and throws, naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ReviewRdsWritablePopupContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView reviewWritablePopupContent;

  @NonNull
  public final TextView reviewWritablePopupTitle;

  @NonNull
  public final ButtonComponentView writeReviewButton;

  private ReviewRdsWritablePopupContentViewBinding(@NonNull View rootView,
      @NonNull ImageView centerImage, @NonNull TextView reviewWritablePopupContent,
      @NonNull TextView reviewWritablePopupTitle, @NonNull ButtonComponentView writeReviewButton) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.reviewWritablePopupContent = reviewWritablePopupContent;
    this.reviewWritablePopupTitle = reviewWritablePopupTitle;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRdsWritablePopupContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must be non-null because the inflated views go into it and it is then bound as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflated result.
    inflater.inflate(R.layout.review_rds_writable_popup_content_view, parent);
    return ReviewRdsWritablePopupContentViewBinding.bind(parent);
  }

  @NonNull
  public static ReviewRdsWritablePopupContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id at the failing ID; for example, a missing
    // write_review_button lets three lookups succeed and fails on the fourth.
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.review_writable_popup_content;
      TextView reviewWritablePopupContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewWritablePopupContent == null) {
        break missingId;
      }

      id = R.id.review_writable_popup_title;
      TextView reviewWritablePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewWritablePopupTitle == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      ButtonComponentView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      return new ReviewRdsWritablePopupContentViewBinding(rootView, centerImage,
          reviewWritablePopupContent, reviewWritablePopupTitle, writeReviewButton);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
