/*
 * Binds the product_detail_dialog_quality_seller_description layout by merging it into a
 * caller-supplied parent that becomes the root. It exposes the description and title TextViews.
 * The lookups run description first, then title, and the first missing one is named in a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailDialogQualitySellerDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private ProductDetailDialogQualitySellerDescriptionBinding(@NonNull View rootView,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaching through the two-argument inflate is why bind gets parent itself. A null parent
   * throws with the message parent.
   */
  @NonNull
  public static ProductDetailDialogQualitySellerDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_dialog_quality_seller_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailDialogQualitySellerDescriptionBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // descriptionText is bound from R.id.description and titleText from R.id.title, so these
      // ids, not the field names, appear in any error message.
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProductDetailDialogQualitySellerDescriptionBinding(rootView, descriptionText,
          titleText);
    }
    // id is R.id.title here only if description was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
