/*
 * Gives typed access to the brand shop info layout: one link icon image plus the brand name and
 * description texts. inflate adds the layout's views into the given parent and binds against that
 * parent. The returned root is the parent itself, and lookups span every view already in it.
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

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewBlackBrandShopInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandDescription;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView imageLinkIcon;

  /**
   * The parameter order (icon, description, name) differs from the field order and matches the
   * single call in bind. Swapping the two TextView arguments would still compile, but each field
   * would be bound to the other view.
   */
  private ProductDetailViewBlackBrandShopInfoBinding(@NonNull View rootView,
      @NonNull ImageView imageLinkIcon, @NonNull TextView brandDescription,
      @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandDescription = brandDescription;
    this.brandName = brandName;
    this.imageLinkIcon = imageLinkIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBlackBrandShopInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_link_icon;
      ImageView imageLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkIcon == null) {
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

      return new ProductDetailViewBlackBrandShopInfoBinding(rootView, imageLinkIcon,
          brandDescription, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBlackBrandShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail at once with the message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    inflater.inflate(R.layout.product_detail_view_black_brand_shop_info, parent);
    return bind(parent);
  }
}
