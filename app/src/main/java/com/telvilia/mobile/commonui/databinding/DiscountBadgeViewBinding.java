/*
 * Binds the discount_badge_view layout to an ImageView and two TextViews. inflate puts the
 * layout's views straight into a caller-supplied parent and passes that parent itself to bind, so
 * the binding's root is the parent rather than a fresh view. bind checks the three IDs in a fixed
 * order and throws on the first one it cannot find.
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

public final class DiscountBadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountPriceDesc;

  private DiscountBadgeViewBinding(@NonNull View rootView, @NonNull ImageView discountIcon,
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
  public static DiscountBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but it is still checked here so that a null parent
    // fails with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.discount_badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscountBadgeViewBinding bind(@NonNull View rootView) {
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

      return new DiscountBadgeViewBinding(rootView, discountIcon, discountPrice, discountPriceDesc);
    }
    // id still holds the last ID tried. For example, if discount_icon and discount_price resolve
    // but discount_price_desc does not, the message names discount_price_desc by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
