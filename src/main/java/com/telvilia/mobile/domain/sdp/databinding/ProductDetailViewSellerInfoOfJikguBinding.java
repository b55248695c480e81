/*
 * Binds the eleven required child views of R.layout.product_detail_view_seller_info_of_jikgu to
 * public final fields. inflate adds the layout to a caller's parent and passes that parent to
 * bind. bind looks up each id in alphabetical order and then hands the views to the private
 * constructor. The first id not found ends the lookups and is named in a NullPointerException, so
 * a returned binding always has every field set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewSellerInfoOfJikguBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout brandVerifiedContainer;

  @NonNull
  public final ImageView brandVerifiedIcon;

  @NonNull
  public final TextView brandVerifiedLabel;

  /**
   * Required like every other field. Removing dummy_view from the layout, or changing it from a
   * TextView, makes bind fail.
   */
  @NonNull
  public final TextView dummyView;

  /**
   * Shares the id layout_below_divider with the other seller-info bindings but is typed
   * ConstraintLayout here. The widget in this layout must match that type, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutBelowDivider;

  @NonNull
  public final ImageView sellerIcon;

  @NonNull
  public final TextView sellerLink;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerRegionDescription;

  @NonNull
  public final ImageView sellerRegionIcon;

  @NonNull
  public final Divider topDivider;

  /**
   * Assigns the checked views in the order bind passes them. Five parameters are TextViews, so a
   * reordering mistake among them would compile and bind the wrong view.
   */
  private ProductDetailViewSellerInfoOfJikguBinding(@NonNull View rootView,
      @NonNull LinearLayout brandVerifiedContainer, @NonNull ImageView brandVerifiedIcon,
      @NonNull TextView brandVerifiedLabel, @NonNull TextView dummyView,
      @NonNull ConstraintLayout layoutBelowDivider, @NonNull ImageView sellerIcon,
      @NonNull TextView sellerLink, @NonNull TextView sellerName,
      @NonNull TextView sellerRegionDescription, @NonNull ImageView sellerRegionIcon,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.brandVerifiedContainer = brandVerifiedContainer;
    this.brandVerifiedIcon = brandVerifiedIcon;
    this.brandVerifiedLabel = brandVerifiedLabel;
    this.dummyView = dummyView;
    this.layoutBelowDivider = layoutBelowDivider;
    this.sellerIcon = sellerIcon;
    this.sellerLink = sellerLink;
    this.sellerName = sellerName;
    this.sellerRegionDescription = sellerRegionDescription;
    this.sellerRegionIcon = sellerRegionIcon;
    this.topDivider = topDivider;
  }

  /**
   * Returns the view given to bind, which after inflate is the caller's parent rather than a new
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSellerInfoOfJikguBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check throws before any inflation when parent
    // is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
    // That is why bind below is run on parent itself.
    inflater.inflate(R.layout.product_detail_view_seller_info_of_jikgu, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewSellerInfoOfJikguBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.brand_verified_container;
      LinearLayout brandVerifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedContainer == null) {
        break missingId;
      }

      id = R.id.brand_verified_icon;
      ImageView brandVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.brand_verified_label;
      TextView brandVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedLabel == null) {
        break missingId;
      }

      // If this id is absent, id equals R.id.dummy_view at the break and the thrown message names
      // dummy_view. The seven remaining lookups, layout_below_divider through top_divider, do not
      // run.
      id = R.id.dummy_view;
      TextView dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.layout_below_divider;
      ConstraintLayout layoutBelowDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowDivider == null) {
        break missingId;
      }

      id = R.id.seller_icon;
      ImageView sellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerIcon == null) {
        break missingId;
      }

      id = R.id.seller_link;
      TextView sellerLink = ViewBindings.findChildViewById(rootView, id);
      if (sellerLink == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_region_description;
      TextView sellerRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionDescription == null) {
        break missingId;
      }

      id = R.id.seller_region_icon;
      ImageView sellerRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionIcon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The arguments follow the
      // constructor's parameter order.
      return new ProductDetailViewSellerInfoOfJikguBinding(rootView, brandVerifiedContainer,
          brandVerifiedIcon, brandVerifiedLabel, dummyView, layoutBelowDivider, sellerIcon,
          sellerLink, sellerName, sellerRegionDescription, sellerRegionIcon, topDivider);
    }
    // Converts the recorded id to its package:type/entry resource name, so the error shows the XML
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
