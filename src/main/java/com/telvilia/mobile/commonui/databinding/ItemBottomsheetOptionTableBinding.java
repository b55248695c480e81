/*
 * Binds an option table row's add-to-cart image, layout and quantity plus its price and title,
 * attached to a caller-supplied parent that serves as the root. inflate attaches the layout to
 * parent and binds parent. bind resolves the five children in a fixed order and either builds the
 * binding or throws naming the first id not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemBottomsheetOptionTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addToCartImage;

  @NonNull
  public final FrameLayout addToCartLayout;

  @NonNull
  public final TextView addToCartQuantity;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView optionTitle;

  private ItemBottomsheetOptionTableBinding(@NonNull View rootView,
      @NonNull ImageView addToCartImage, @NonNull FrameLayout addToCartLayout,
      @NonNull TextView addToCartQuantity, @NonNull TextView optionPrice,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.addToCartImage = addToCartImage;
    this.addToCartLayout = addToCartLayout;
    this.addToCartQuantity = addToCartQuantity;
    this.optionPrice = optionPrice;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetOptionTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since @NonNull is only an annotation and the attach below
    // needs one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_bottomsheet_option_table, parent);
    // bind receives parent, so getRoot returns that parent rather than a separate row view.
    return bind(parent);
  }

  @NonNull
  public static ItemBottomsheetOptionTableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The three option_add_to_cart_ ids map to fields without the option_ prefix:
      // addToCartImage, addToCartLayout and addToCartQuantity.
      id = R.id.option_add_to_cart_image;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      id = R.id.option_add_to_cart_layout;
      FrameLayout addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      id = R.id.option_add_to_cart_quantity;
      TextView addToCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addToCartQuantity == null) {
        break missingId;
      }

      // Price and title are checked only after all three add-to-cart lookups succeed.
      id = R.id.option_price;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new ItemBottomsheetOptionTableBinding(rootView, addToCartImage, addToCartLayout,
          addToCartQuantity, optionPrice, optionTitle);
    }
    // If the quantity and title are both missing, quantity comes first, so the message ends in
    // id/option_add_to_cart_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
