/*
 * Binds the product_detail_dialog_quality_seller_info layout, whose root must be a LinearLayout.
 * It exposes a close ImageView, description and title TextViews and a score description container.
 * inflate builds the root detached from parent, attaches it only on request and passes it to bind.
 * bind looks the four children up by id in fixed order and stops at the first missing one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailDialogQualitySellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout scoreDescriptionContainer;

  @NonNull
  public final TextView titleText;

  private ProductDetailDialogQualitySellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView descriptionText,
      @NonNull LinearLayout scoreDescriptionContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.scoreDescriptionContainer = scoreDescriptionContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailDialogQualitySellerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the root gets layout params from parent but is not added. addView
    // below adds it at most once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_dialog_quality_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailDialogQualitySellerInfoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The close button is bound from R.id.close and the text fields from R.id.description and
      // R.id.title, so those ids appear in errors.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.score_description_container;
      LinearLayout scoreDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new ProductDetailDialogQualitySellerInfoBinding((LinearLayout) rootView, closeButton,
          descriptionText, scoreDescriptionContainer, titleText);
    }
    // For example, with close and description present but score_description_container absent, id
    // names score_description_container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
