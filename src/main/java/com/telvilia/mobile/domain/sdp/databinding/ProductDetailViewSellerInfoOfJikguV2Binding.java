/*
 * Binds eleven required child views of R.layout.product_detail_view_seller_info_of_jikgu_v2 to
 * public final fields, by the same inflate-then-bind path as the other seller-info bindings. bind
 * resolves the ids one after another in alphabetical order and stops at the first missing one,
 * reporting it by resource name in a NullPointerException. Otherwise the private constructor
 * stores every view. Compared with ProductDetailViewSellerInfoOfJikguBinding, this class has
 * sellerNameContainer and sellerNameLabel in place of dummyView and sellerRegionIcon, and
 * layoutBelowDivider is a RelativeLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewSellerInfoOfJikguV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout brandVerifiedContainer;

  @NonNull
  public final ImageView brandVerifiedIcon;

  @NonNull
  public final TextView brandVerifiedLabel;

  /**
   * Uses the same id as the other seller-info layouts but is typed RelativeLayout here. bind's
   * assignment casts to this type, so changing the widget in this layout needs a matching change
   * to this field.
   */
  @NonNull
  public final RelativeLayout layoutBelowDivider;

  @NonNull
  public final ImageView sellerIcon;

  @NonNull
  public final TextView sellerLink;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final LinearLayout sellerNameContainer;

  @NonNull
  public final TextView sellerNameLabel;

  @NonNull
  public final TextView sellerRegionDescription;

  @NonNull
  public final Divider topDivider;

  /**
   * Five parameters are TextViews and two are LinearLayouts, so a swapped argument in bind would
   * compile and silently bind the wrong view.
   */
  private ProductDetailViewSellerInfoOfJikguV2Binding(@NonNull View rootView,
      @NonNull LinearLayout brandVerifiedContainer, @NonNull ImageView brandVerifiedIcon,
      @NonNull TextView brandVerifiedLabel, @NonNull RelativeLayout layoutBelowDivider,
      @NonNull ImageView sellerIcon, @NonNull TextView sellerLink, @NonNull TextView sellerName,
      @NonNull LinearLayout sellerNameContainer, @NonNull TextView sellerNameLabel,
      @NonNull TextView sellerRegionDescription, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.brandVerifiedContainer = brandVerifiedContainer;
    this.brandVerifiedIcon = brandVerifiedIcon;
    this.brandVerifiedLabel = brandVerifiedLabel;
    this.layoutBelowDivider = layoutBelowDivider;
    this.sellerIcon = sellerIcon;
    this.sellerLink = sellerLink;
    this.sellerName = sellerName;
    this.sellerNameContainer = sellerNameContainer;
    this.sellerNameLabel = sellerNameLabel;
    this.sellerRegionDescription = sellerRegionDescription;
    this.topDivider = topDivider;
  }

  /**
   * Returns the view given to bind, which after inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSellerInfoOfJikguV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since @NonNull alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and returns parent. The result is ignored because bind
    // works on parent directly.
    inflater.inflate(R.layout.product_detail_view_seller_info_of_jikgu_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewSellerInfoOfJikguV2Binding bind(@NonNull View rootView) {
    // Survives the labeled block so that, after a break, it holds the id whose lookup returned
    // null.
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

      id = R.id.layout_below_divider;
      RelativeLayout layoutBelowDivider = ViewBindings.findChildViewById(rootView, id);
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

      // Worked case: if every view up to seller_name is present but seller_name_container is
      // absent, the break leaves id at R.id.seller_name_container. The last three lookups,
      // seller_name_label, seller_region_description and top_divider, are skipped.
      id = R.id.seller_name_container;
      LinearLayout sellerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameContainer == null) {
        break missingId;
      }

      id = R.id.seller_name_label;
      TextView sellerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameLabel == null) {
        break missingId;
      }

      id = R.id.seller_region_description;
      TextView sellerRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionDescription == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views of the expected types.
      return new ProductDetailViewSellerInfoOfJikguV2Binding(rootView, brandVerifiedContainer,
          brandVerifiedIcon, brandVerifiedLabel, layoutBelowDivider, sellerIcon, sellerLink,
          sellerName, sellerNameContainer, sellerNameLabel, sellerRegionDescription, topDivider);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message, so the
    // error reads as the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
