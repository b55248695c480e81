/*
 * Binds a root LinearLayout and nine descendant views of the popup item to typed final fields, and
 * stores the root a second time as contentLayout. The caller must inflate the layout and hand its
 * root to bind, the only factory here. bind walks the ids in a fixed order and constructs the
 * binding only when every lookup succeeds; otherwise it throws and returns nothing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class ItemVerticalFirstReviewPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RoundedImageView imageProduct;

  /**
   * Refers to the root view itself, not to a child, so contentLayout and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleStarRatingView ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final LegoContainerView sduiTitleContainer;

  @NonNull
  public final TextView textDeliveryDate;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textTitle;

  private ItemVerticalFirstReviewPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView feedbackText,
      @NonNull RoundedImageView imageProduct, @NonNull LinearLayout contentLayout,
      @NonNull SimpleStarRatingView ratingBar, @NonNull TextView ratingLabel,
      @NonNull LegoContainerView sduiTitleContainer, @NonNull TextView textDeliveryDate,
      @NonNull TextView textProductName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.feedbackText = feedbackText;
    this.imageProduct = imageProduct;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.sduiTitleContainer = sduiTitleContainer;
    this.textDeliveryDate = textDeliveryDate;
    this.textProductName = textProductName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. The contentLayout cast runs after the first three lookups, so
   * a wrong root type is reported there only if those three views were found.
   */
  @NonNull
  public static ItemVerticalFirstReviewPopupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.image_product;
      RoundedImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // Not guarded by a lookup; id keeps image_product's value, and a root of another class
      // throws ClassCastException here instead of taking the missing-view path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rating_bar;
      // The generic lookup casts to SimpleStarRatingView on assignment, so a different view class
      // under rating_bar throws ClassCastException rather than counting as missing.
      SimpleStarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.sdui_title_container;
      LegoContainerView sduiTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sduiTitleContainer == null) {
        break missingId;
      }

      id = R.id.text_delivery_date;
      TextView textDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDate == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemVerticalFirstReviewPopupBinding((LinearLayout) rootView, buttonLayout,
          feedbackText, imageProduct, contentLayout, ratingBar, ratingLabel, sduiTitleContainer,
          textDeliveryDate, textProductName, textTitle);
    }
    // Example: if text_delivery_date is absent, the five lookups before it succeed, the block
    // breaks with id set to R.id.text_delivery_date, and getResourceName gives that resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
