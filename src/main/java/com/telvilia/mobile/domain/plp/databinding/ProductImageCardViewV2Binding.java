/*
 * Binds the second product image card layout, R.layout.product_image_card_view_v2, to typed
 * fields. inflate builds the tree and passes it to bind, which finds eleven children by id under a
 * ConstraintLayout root and hands them to the private constructor. Several fields carrying
 * TextView in their names are LabelComponentView, and the image is an ImageComponentView. A failed
 * lookup makes bind throw, so no instance is built with a null child.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ProductImageCardViewV2Binding implements ViewBinding {
  /**
   * Root of the card, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseInfoLayout;

  /**
   * Although its name ends in TextView, this field is a LabelComponentView. The same holds for the
   * other fields named that way and for productTitle, so the matching layout entries must be that
   * class.
   */
  @NonNull
  public final LabelComponentView discountRateTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final LabelComponentView oosTextView;

  @NonNull
  public final LabelComponentView originalPricePostfixTextView;

  @NonNull
  public final LabelComponentView originalPriceTextView;

  @NonNull
  public final LabelComponentView priceInfoPostfixTextView;

  @NonNull
  public final LabelComponentView priceInfoTextView;

  @NonNull
  public final ImageComponentView productImage;

  @NonNull
  public final LabelComponentView productTitle;

  @NonNull
  public final StarRating starRating;

  /**
   * Private; reached only from bind, which passes references already checked for null.
   */
  private ProductImageCardViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseInfoLayout, @NonNull LabelComponentView discountRateTextView,
      @NonNull View divider, @NonNull LabelComponentView oosTextView,
      @NonNull LabelComponentView originalPricePostfixTextView,
      @NonNull LabelComponentView originalPriceTextView,
      @NonNull LabelComponentView priceInfoPostfixTextView,
      @NonNull LabelComponentView priceInfoTextView, @NonNull ImageComponentView productImage,
      @NonNull LabelComponentView productTitle, @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.baseInfoLayout = baseInfoLayout;
    this.discountRateTextView = discountRateTextView;
    this.divider = divider;
    this.oosTextView = oosTextView;
    this.originalPricePostfixTextView = originalPricePostfixTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceInfoPostfixTextView = priceInfoPostfixTextView;
    this.priceInfoTextView = priceInfoTextView;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ProductImageCardViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only supplies layout params; the root is added to
    // parent afterwards when attachToParent asks for it.
    View root = inflater.inflate(R.layout.product_image_card_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; rootView must itself be a
   * ConstraintLayout, since it is cast to one when building the binding.
   */
  @NonNull
  public static ProductImageCardViewV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break exits with the failing id. If every view up to
    // product_image is found but product_title is not, id ends as R.id.product_title and the
    // star_rating lookup is skipped.
    missingId: {
      id = R.id.base_info_layout;
      LinearLayout baseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLayout == null) {
        break missingId;
      }

      id = R.id.discount_rate_text_view;
      LabelComponentView discountRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountRateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.oos_text_view;
      LabelComponentView oosTextView = ViewBindings.findChildViewById(rootView, id);
      if (oosTextView == null) {
        break missingId;
      }

      id = R.id.original_price_postfix_text_view;
      LabelComponentView originalPricePostfixTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPricePostfixTextView == null) {
        break missingId;
      }

      id = R.id.original_price_text_view;
      LabelComponentView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_info_postfix_text_view;
      LabelComponentView priceInfoPostfixTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPostfixTextView == null) {
        break missingId;
      }

      id = R.id.price_info_text_view;
      LabelComponentView priceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTextView == null) {
        break missingId;
      }

      id = R.id.product_image;
      // A view with this id but not of ImageComponentView's class fails here with
      // ClassCastException, not with the missing-view error.
      ImageComponentView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      LabelComponentView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      return new ProductImageCardViewV2Binding((ConstraintLayout) rootView, baseInfoLayout,
          discountRateTextView, divider, oosTextView, originalPricePostfixTextView,
          originalPriceTextView, priceInfoPostfixTextView, priceInfoTextView, productImage,
          productTitle, starRating);
    }
    // Only reached after a break; the numeric id is resolved to its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
