/*
 * Binds the cart_header_first_purchase_coupon layout to five child views: a TextButton, an icon,
 * two time text views and a title. inflate adds the layout's views into the supplied parent and
 * passes that parent to bind as the root. bind resolves the five ids in declaration order and
 * builds the binding only when every one is found. Otherwise it throws, naming the id that was not
 * found.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartHeaderFirstPurchaseCouponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView prefixTextTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView title;

  private CartHeaderFirstPurchaseCouponBinding(@NonNull View rootView,
      @NonNull TextButton button, @NonNull ImageView icon, @NonNull TextView prefixTextTime,
      @NonNull TextView textTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.prefixTextTime = prefixTextTime;
    this.textTime = textTime;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderFirstPurchaseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not reject null at run time, so a null parent is reported here instead of
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_first_purchase_coupon, parent);
    // Because the views are attached into parent, the returned binding's getRoot is parent itself,
    // not a fresh view.
    return bind(parent);
  }

  @NonNull
  public static CartHeaderFirstPurchaseCouponBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order matters for the error text: if both icon and title are absent, the block is left at
    // icon, the second lookup, so title is never searched for.
    missingId: {
      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prefix_text_time;
      TextView prefixTextTime = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CartHeaderFirstPurchaseCouponBinding(rootView, button, icon, prefixTextTime,
          textTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
