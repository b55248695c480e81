/*
 * View binding for view_shadow_add_to_cart_button, whose views are inflated directly into the
 * given parent, which becomes the binding's root. It exposes a FrameLayout container, the button
 * TextView and an AppCompatTextView quantity label. bind() checks them in that order and throws a
 * NullPointerException naming the first id it does not find, so any parent passed to bind must
 * already contain all three.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewShadowAddToCartButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout addToCartContainer;

  @NonNull
  public final TextView addToCartText;

  /**
   * Bound from id label_of_add_to_cart_quantity, not a name matching the field.
   */
  @NonNull
  public final AppCompatTextView quantityLabel;

  private ViewShadowAddToCartButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout addToCartContainer, @NonNull TextView addToCartText,
      @NonNull AppCompatTextView quantityLabel) {
    this.rootView = rootView;
    this.addToCartContainer = addToCartContainer;
    this.addToCartText = addToCartText;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadowAddToCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views cannot be created without a parent to receive them, so null is rejected up front
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and the binding then takes parent as its root.
    inflater.inflate(R.layout.view_shadow_add_to_cart_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShadowAddToCartButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Check order is add_to_cart_container, add_to_cart_text, then label_of_add_to_cart_quantity.
    // If only the label is missing, the first two lookups succeed and the message names
    // label_of_add_to_cart_quantity.
    missingId: {
      id = R.id.add_to_cart_container;
      FrameLayout addToCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToCartContainer == null) {
        break missingId;
      }

      id = R.id.add_to_cart_text;
      TextView addToCartText = ViewBindings.findChildViewById(rootView, id);
      if (addToCartText == null) {
        break missingId;
      }

      id = R.id.label_of_add_to_cart_quantity;
      AppCompatTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      return new ViewShadowAddToCartButtonBinding(rootView, addToCartContainer, addToCartText,
          quantityLabel);
    }
    // getResourceName turns the missing id into package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
