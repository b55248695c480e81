/*
 * Binds the nudge layout's root LinearLayout and thirteen descendant views to typed final fields,
 * so callers can use them without their own id lookups. inflate builds the view tree from the
 * item_vertical_first_review_nudge layout and passes it to bind. bind looks up each id in a fixed
 * order and calls the private constructor only once every view is found. If any lookup fails, bind
 * throws rather than returning a partly filled binding, and each instance stays tied to the one
 * tree it was built from.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * rootView is private and reached only through getRoot, while the child fields are public and read
 * directly.
 */
public final class ItemVerticalFirstReviewNudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FlexboxLayout descriptionFlexbox;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RoundedImageView imageProduct;

  @NonNull
  public final ImageView imageTopIcon;

  @NonNull
  public final SimpleStarRatingView ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final LegoContainerView sduiTitleContainer;

  @NonNull
  public final TextView subDescription;

  @NonNull
  public final TextView textDeliveryDate;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FlexboxLayout titleFlexbox;

  private ItemVerticalFirstReviewNudgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FlexboxLayout descriptionFlexbox,
      @NonNull TextView feedbackText, @NonNull RoundedImageView imageProduct,
      @NonNull ImageView imageTopIcon, @NonNull SimpleStarRatingView ratingBar,
      @NonNull TextView ratingLabel, @NonNull LegoContainerView sduiTitleContainer,
      @NonNull TextView subDescription, @NonNull TextView textDeliveryDate,
      @NonNull TextView textProductName, @NonNull TextView textTitle,
      @NonNull FlexboxLayout titleFlexbox) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.descriptionFlexbox = descriptionFlexbox;
    this.feedbackText = feedbackText;
    this.imageProduct = imageProduct;
    this.imageTopIcon = imageTopIcon;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.sduiTitleContainer = sduiTitleContainer;
    this.subDescription = subDescription;
    this.textDeliveryDate = textDeliveryDate;
    this.textProductName = textProductName;
    this.textTitle = textTitle;
    this.titleFlexbox = titleFlexbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the same result as inflating the layout yourself and then calling bind on its root.
   */
  @NonNull
  public static ItemVerticalFirstReviewNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and the new root is not attached yet, so the
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_vertical_first_review_nudge, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalFirstReviewNudgeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the error lines below. On success, the return
    // inside the block means those lines never run.
    missingId: {
      id = R.id.buttonLayout;
      // The lookup casts to the declared local type, so a view of the wrong class under this id
      // throws ClassCastException instead of reaching the null check.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description_flexbox;
      FlexboxLayout descriptionFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFlexbox == null) {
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

      id = R.id.image_top_icon;
      ImageView imageTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTopIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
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

      id = R.id.sub_description;
      TextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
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

      id = R.id.title_flexbox;
      FlexboxLayout titleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexbox == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here even when
      // all thirteen children exist.
      return new ItemVerticalFirstReviewNudgeBinding((LinearLayout) rootView, buttonLayout,
          descriptionFlexbox, feedbackText, imageProduct, imageTopIcon, ratingBar, ratingLabel,
          sduiTitleContainer, subDescription, textDeliveryDate, textProductName, textTitle,
          titleFlexbox);
    }
    // Example: if feedback_text and text_title are both absent, the block breaks at feedback_text
    // first, so only that resource's full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
