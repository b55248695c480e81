/*
 * Holds typed references to the discount badge's icon and its two text views. A binding is made in
 * one of two ways: bind works on a view that already contains those children, and inflate adds the
 * layout into a given parent and then binds against that parent. Every reference is looked up
 * once, and an exception names the first id that is not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class DiscountBadgeViewV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountPriceDesc;

  private DiscountBadgeViewV2Binding(@NonNull View rootView, @NonNull ImageView discountIcon,
      @NonNull TextView discountPrice, @NonNull TextView discountPriceDesc) {
    this.rootView = rootView;
    this.discountIcon = discountIcon;
    this.discountPrice = discountPrice;
    this.discountPriceDesc = discountPriceDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountBadgeViewV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing. The lookups run icon, price, then description.
    int id;
    missingId: {
      id = R.id.discount_icon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_desc;
      TextView discountPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceDesc == null) {
        break missingId;
      }

      return new DiscountBadgeViewV2Binding(rootView, discountIcon, discountPrice,
          discountPriceDesc);
    }
    // Example: if discount_icon is present but discount_price is absent, the break leaves id at
    // R.id.discount_price, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiscountBadgeViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to parent, so parent itself
    // becomes the root that bind searches and getRoot returns.
    inflater.inflate(R.layout.discount_badge_view_v2, parent);
    return bind(parent);
  }
}
