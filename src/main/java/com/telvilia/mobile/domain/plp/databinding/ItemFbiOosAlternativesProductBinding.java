/*
 * Maps eight views of an out-of-stock alternative product item onto final fields, with a
 * LinearLayout as root. There is no inflate method, so callers must supply an existing view, as
 * the product group binding does for each of its two product slots. bind checks every id in turn
 * and throws a NullPointerException naming the first missing view.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ItemFbiOosAlternativesProductBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton addToCartButton;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView oosAlternativesText;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView soldoutOverlay;

  /**
   * Private, so bind is the only way to get an instance, and every field is set from a successful
   * lookup.
   */
  private ItemFbiOosAlternativesProductBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton addToCartButton, @NonNull ImageView deliveryBadge,
      @NonNull TextView oosAlternativesText, @NonNull ConstraintLayout productContainer,
      @NonNull ImageView productImage, @NonNull TextView productPrice,
      @NonNull TextView productTitle, @NonNull TextView soldoutOverlay) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.deliveryBadge = deliveryBadge;
    this.oosAlternativesText = oosAlternativesText;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.soldoutOverlay = soldoutOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The views are searched below rootView, so rootView must be the item's own root and not a
   * container holding several items.
   */
  @NonNull
  public static ItemFbiOosAlternativesProductBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, which the throw below turns into a name when a lookup fails.
    int id;
    // A break jumps past the return to the error path; when all views are found, the method
    // returns from inside this block.
    missingId: {
      id = R.id.add_to_cart_button;
      ContainerButton addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.oos_alternatives_text;
      TextView oosAlternativesText = rootView.findViewById(id);
      if (oosAlternativesText == null) {
        break missingId;
      }

      id = R.id.product_container;
      ConstraintLayout productContainer = rootView.findViewById(id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        // For example, if product_image is missing, id stays at that value, so the message names
        // product_image, and price, title and overlay are not searched.
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.soldout_overlay;
      TextView soldoutOverlay = rootView.findViewById(id);
      if (soldoutOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemFbiOosAlternativesProductBinding((LinearLayout) rootView, addToCartButton,
          deliveryBadge, oosAlternativesText, productContainer, productImage, productPrice,
          productTitle, soldoutOverlay);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
