/*
 * Binds the product item layout to typed fields. Its LinearLayout root holds an image, title,
 * description, price, an added label, and add and remove buttons. inflate creates the layout under
 * an optional parent and passes the root to bind, which resolves nine children in order and throws
 * at the first absent id. No field here aliases the root; it is reachable only through getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutOneTouchPurchaseItemProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton addButton;

  @NonNull
  public final TextView addedText;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final ContainerButton removeButton;

  @NonNull
  public final TextView title;

  /**
   * Many TextView parameters are adjacent, so swapping description and price, for instance, would
   * compile yet bind the wrong views. bind must pass its arguments in this order.
   */
  private CheckoutOneTouchPurchaseItemProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton addButton, @NonNull TextView addedText,
      @NonNull TextView description, @NonNull LinearLayout infoLayout, @NonNull TextView price,
      @NonNull ImageView productImage, @NonNull LinearLayout productLayout,
      @NonNull ContainerButton removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addedText = addedText;
    this.description = description;
    this.infoLayout = infoLayout;
    this.price = price;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseItemProductViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and the add happens below. parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_item_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseItemProductViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in the order add_button, added_text, description, info_layout, price,
      // product_image, product_layout, remove_button, title. With price and title both absent, the
      // message names price.
      id = R.id.add_button;
      // The assignment casts to ContainerButton, so a view with this id but another type throws
      // ClassCastException instead of taking the missing-id path.
      ContainerButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.added_text;
      TextView addedText = ViewBindings.findChildViewById(rootView, id);
      if (addedText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ContainerButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; any other root type
      // throws ClassCastException here.
      return new CheckoutOneTouchPurchaseItemProductViewBinding((LinearLayout) rootView, addButton,
          addedText, description, infoLayout, price, productImage, productLayout, removeButton,
          title);
    }
    // id holds the last id tried, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
