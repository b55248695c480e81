/*
 * Binds the three required child views of the product_detail_wow_card_banner_carousel_view layout,
 * a RecyclerView, a header unit and a divider, to public fields. inflate attaches the layout to a
 * given parent and binds that parent, and bind can also be called on an existing view. bind looks
 * up carousel_benefits, header and top_divider in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailWowCardBannerCarouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView carouselBenefits;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final Divider topDivider;

  /**
   * Private; only bind creates instances, after it has checked all three views.
   */
  private ProductDetailWowCardBannerCarouselViewBinding(@NonNull View rootView,
      @NonNull RecyclerView carouselBenefits, @NonNull HeaderUnit header,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.carouselBenefits = carouselBenefits;
    this.header = header;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailWowCardBannerCarouselViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check, since a null parent would otherwise pass through the @NonNull annotation
    // unchecked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated content is attached to parent, so bind searches parent's children and the binding's
    // root is parent.
    inflater.inflate(R.layout.product_detail_wow_card_banner_carousel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailWowCardBannerCarouselViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Breaking from this block leads to the error path with id naming the lookup that failed.
    missingId: {
      id = R.id.carousel_benefits;
      RecyclerView carouselBenefits = ViewBindings.findChildViewById(rootView, id);
      if (carouselBenefits == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailWowCardBannerCarouselViewBinding(rootView, carouselBenefits, header,
          topDivider);
    }
    // For example, with carousel_benefits present but header absent, top_divider is never looked
    // up and the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
