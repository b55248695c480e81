/*
 * Binds the views of the list item layout with image, rating and price rows to typed fields.
 * inflate builds the view tree and passes its root to bind, which looks up each required child by
 * ID in a fixed order and hands them to the private constructor. rootContainer is the root itself,
 * so it and rootView are the same object. getRoot returns that root, and no field changes after
 * bind succeeds.
 */
package com.telvilia.mobile.domain.sdp.interfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.interfaces.R;

public final class CommonListItemVfpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextPostfix;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final RatingStarView reviewRatingView;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and it calls it after every lookup has returned a non-null view.
   */
  private CommonListItemVfpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomButton, @NonNull ImageView defaultWowBadge,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView priceText,
      @NonNull TextView priceTextPostfix, @NonNull ImageView productImg,
      @NonNull TextView reviewCountText, @NonNull RatingStarView reviewRatingView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.defaultWowBadge = defaultWowBadge;
    this.rootContainer = rootContainer;
    this.priceText = priceText;
    this.priceTextPostfix = priceTextPostfix;
    this.productImg = productImg;
    this.reviewCountText = reviewCountText;
    this.reviewRatingView = reviewRatingView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemVfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is deferred so the root can be returned
    // and then added by hand if asked.
    View root = inflater.inflate(R.layout.common_list_item_vfp, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListItemVfpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any missing view breaks to the exception after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.bottomButton;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.defaultWowBadge;
      ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadge == null) {
        break missingId;
      }

      // The root is cast only after bottomButton and defaultWowBadge are found, so a missing one
      // of those two is reported first; otherwise a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextPostfix;
      TextView priceTextPostfix = ViewBindings.findChildViewById(rootView, id);
      if (priceTextPostfix == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.reviewRatingView;
      // The lookup is generic, so the declared RatingStarView type drives the cast, and a view of
      // another class under this ID throws a ClassCastException.
      RatingStarView reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the constructor and refers to the same object as rootContainer.
      return new CommonListItemVfpBinding((ConstraintLayout) rootView, bottomButton,
          defaultWowBadge, rootContainer, priceText, priceTextPostfix, productImg, reviewCountText,
          reviewRatingView, titleText);
    }
    // Turns the numeric ID into its resource name, so that, if titleText were absent, the message
    // would end with id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
