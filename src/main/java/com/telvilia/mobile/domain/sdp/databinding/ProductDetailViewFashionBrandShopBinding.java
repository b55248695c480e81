/*
 * Binds a brand shop layout whose views are inflated straight into a caller-supplied parent,
 * giving typed references to a rounded brand icon, a link icon, and brand name and description
 * texts. inflate attaches the layout to parent and then binds against parent itself, so the
 * binding's root is the parent, not a separate inflated view. bind checks each required child in a
 * fixed order and throws on the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewFashionBrandShopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView brandIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView brandDescription;

  @NonNull
  public final TextView brandName;

  private ProductDetailViewFashionBrandShopBinding(@NonNull View rootView,
      @NonNull RoundedImageView brandIcon, @NonNull ImageView linkIcon,
      @NonNull TextView brandDescription, @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.linkIcon = linkIcon;
    this.brandDescription = brandDescription;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewFashionBrandShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here with an
    // NPE naming the parameter rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind is given parent directly.
    inflater.inflate(R.layout.product_detail_view_fashion_brand_shop, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewFashionBrandShopBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_brand_icon;
      RoundedImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.image_link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.text_brand_description;
      TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandDescription == null) {
        break missingId;
      }

      id = R.id.text_brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      return new ProductDetailViewFashionBrandShopBinding(rootView, brandIcon, linkIcon,
          brandDescription, brandName);
    }
    // Only a break leads here. id is the first of the four ids, taken in the order
    // image_brand_icon, image_link_icon, text_brand_description, text_brand_name, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
