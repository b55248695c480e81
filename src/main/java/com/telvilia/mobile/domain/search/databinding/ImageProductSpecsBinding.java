/*
 * Binds a product spec block made of a badge, product image, star rating, name and price. Unlike
 * the other inflate methods, this inflate requires a parent and inflates the layout straight into
 * it. It then binds the parent itself, so getRoot returns that parent and the children are
 * searched within it. The root is kept as a plain View with no cast, so any ViewGroup can serve as
 * the parent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ImageProductSpecsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView defaultWowBadge;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final StarRating reviewRatingView;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductPrice;

  private ImageProductSpecsBinding(@NonNull View rootView, @NonNull ImageView defaultWowBadge,
                                   @NonNull ImageView imageProduct, @NonNull StarRating reviewRatingView,
                                   @NonNull TextView textProductName, @NonNull TextView textProductPrice) {
    this.rootView = rootView;
    this.defaultWowBadge = defaultWowBadge;
    this.imageProduct = imageProduct;
    this.reviewRatingView = reviewRatingView;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProductSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent below, and this method offers no
    // standalone inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so a
    // second call on the same parent adds the children again.
    inflater.inflate(R.layout.image_product_specs, parent);
    // Binding the parent rather than an inflated root means the lookups search all of parent's
    // children, including views it already held.
    return bind(parent);
  }

  @NonNull
  public static ImageProductSpecsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.defaultWowBadge;
      ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadge == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.reviewRatingView;
      StarRating reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_price;
      TextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textProductPrice == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type is accepted as the root.
      return new ImageProductSpecsBinding(rootView, defaultWowBadge, imageProduct, reviewRatingView,
          textProductName, textProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
