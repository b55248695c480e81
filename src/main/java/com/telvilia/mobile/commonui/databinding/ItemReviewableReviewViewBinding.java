/*
 * Binds the item_reviewable_review_view layout, exposing ten child views, among them a rating bar,
 * a product image and two buttons, through typed final fields. inflate builds the tree and then
 * hands it to bind, which resolves every id once and passes the results to the private
 * constructor. There is only the three-argument inflate, so callers always state the parent and
 * whether to attach. A missing child stops binding with an exception naming it, so a returned
 * binding never holds null fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ItemReviewableReviewViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton footerButton;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FrameLayout productImageLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingBarText;

  @NonNull
  public final ContainerButton reviewWriteButton;

  private ItemReviewableReviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton footerButton, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull TextView headerText,
      @NonNull ImageView productImage, @NonNull FrameLayout productImageLayout,
      @NonNull TextView productName, @NonNull RatingBar ratingBar, @NonNull TextView ratingBarText,
      @NonNull ContainerButton reviewWriteButton) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingBarText = ratingBarText;
    this.reviewWriteButton = reviewWriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires parent to be non-null when attachToParent is true, since addView is called on it; a
   * null parent is fine otherwise.
   */
  @NonNull
  public static ItemReviewableReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the separate addView decides
    // attachment, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.item_reviewable_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewableReviewViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ten lookups run from footer_button to review_write_button, each setting id before searching;
    // the first null breaks out, so if footer_button exists but footer_container does not, the
    // message names footer_container and the remaining eight ids are never searched.
    missingId: {
      id = R.id.footer_button;
      TextButton footerButton = rootView.findViewById(id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_layout;
      FrameLayout productImageLayout = rootView.findViewById(id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_text;
      TextView ratingBarText = rootView.findViewById(id);
      if (ratingBarText == null) {
        break missingId;
      }

      id = R.id.review_write_button;
      ContainerButton reviewWriteButton = rootView.findViewById(id);
      if (reviewWriteButton == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast needs a ConstraintLayout root and
      // otherwise throws ClassCastException.
      return new ItemReviewableReviewViewBinding((ConstraintLayout) rootView, footerButton,
          footerContainer, headerContainer, headerText, productImage, productImageLayout,
          productName, ratingBar, ratingBarText, reviewWriteButton);
    }
    // getResourceName converts the failing id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
