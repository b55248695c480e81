/*
 * Binds a banner layout with a container, a description text, a divider and three rounded images
 * to typed final fields. inflate attaches the layout to a caller's parent and passes that parent
 * to bind, so the parent becomes the binding's root. bind looks up the six required children by id
 * in alphabetical order of field name, so image_three is checked before image_two. It raises a
 * NullPointerException naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewRecentlyViewedProductBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Divider divider;

  @NonNull
  public final RoundedImageView imageOne;

  @NonNull
  public final RoundedImageView imageThree;

  @NonNull
  public final RoundedImageView imageTwo;

  /**
   * Private; bind is the only caller and passes views it has already found, so no argument reaches
   * here null.
   */
  private ProductDetailViewRecentlyViewedProductBannerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull TextView description,
      @NonNull Divider divider, @NonNull RoundedImageView imageOne,
      @NonNull RoundedImageView imageThree, @NonNull RoundedImageView imageTwo) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.description = description;
    this.divider = divider;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRecentlyViewedProductBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null rejection with the message "parent", done before inflation so nothing is
    // attached on failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_recently_viewed_product_banner, parent);
    return bind(parent);
  }

  /**
   * Each id is assigned just before its lookup so that, on a break, id names exactly the view that
   * was missing; for example, a layout lacking only image_two passes five lookups and fails on the
   * sixth.
   */
  @NonNull
  public static ProductDetailViewRecentlyViewedProductBannerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_one;
      RoundedImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      RoundedImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      RoundedImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      return new ProductDetailViewRecentlyViewedProductBannerBinding(rootView, bannerContainer,
          description, divider, imageOne, imageThree, imageTwo);
    }
    // The error message is the fixed prefix followed by the resource name, such as one ending in
    // id/image_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
