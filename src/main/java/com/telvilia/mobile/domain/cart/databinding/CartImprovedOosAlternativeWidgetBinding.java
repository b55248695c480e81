/*
 * Binds the cart_improved_oos_alternative_widget layout, whose root is a FrameLayout, to eight
 * child views: a content container, product badge, button, final price, image, title and unit, and
 * an alternative title. inflate creates a new root view and adds it to parent only when asked,
 * then binds that root. bind resolves all eight ids in a fixed order and builds the binding only
 * when each is found. Otherwise it throws, naming the first absent id.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class CartImprovedOosAlternativeWidgetBinding implements ViewBinding {
  /**
   * Held as FrameLayout so getRoot needs no cast; bind performs the cast once, after all children
   * are found.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final ButtonComponentView productButton;

  @NonNull
  public final TextView productFinalPrice;

  @NonNull
  public final ImageComponentView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView alternativeTitle;

  private CartImprovedOosAlternativeWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView productBadge,
      @NonNull ButtonComponentView productButton, @NonNull TextView productFinalPrice,
      @NonNull ImageComponentView productImage, @NonNull TextView productTitle,
      @NonNull TextView productUnit, @NonNull TextView alternativeTitle) {
    this.root = rootView;
    this.contentContainer = contentContainer;
    this.productBadge = productBadge;
    this.productButton = productButton;
    this.productFinalPrice = productFinalPrice;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.productUnit = productUnit;
    this.alternativeTitle = alternativeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartImprovedOosAlternativeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater use parent to build the
    // root's layout parameters, while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.cart_improved_oos_alternative_widget, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartImprovedOosAlternativeWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view not found.
    // With both the badge and the final price absent, the message names
    // cart_improved_alternative_product_badge, because the badge is looked up second and the price
    // fourth.
    missingId: {
      id = R.id.cart_improved_alternative_content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_button;
      ButtonComponentView productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_final_price;
      TextView productFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productFinalPrice == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_image;
      ImageComponentView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.cart_improved_alternative_title;
      TextView alternativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new CartImprovedOosAlternativeWidgetBinding((FrameLayout) rootView, contentContainer,
          productBadge, productButton, productFinalPrice, productImage, productTitle, productUnit,
          alternativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
