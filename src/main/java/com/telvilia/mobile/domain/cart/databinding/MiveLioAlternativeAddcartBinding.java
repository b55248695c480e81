/*
 * Binds the cart_oos_alternative_addcart layout, a ConstraintLayout root holding an ImageView and
 * a quantity label. inflate creates the layout and passes its root to bind. bind finds the two
 * children by id and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class MiveLioAlternativeAddcartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addToCartImage;

  /**
   * Same object as the root: bind casts rootView into this field rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView quantityLabel;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have
   * succeeded.
   */
  private MiveLioAlternativeAddcartBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addToCartImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView quantityLabel) {
    this.root = root;
    this.addToCartImage = addToCartImage;
    this.container = container;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists in this class. With attachToParent true, parent must be
   * non-null because addView is called on it after inflation.
   */
  @NonNull
  public static MiveLioAlternativeAddcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_oos_alternative_addcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up first and the label second, so if both are absent the message names
   * add_to_cart_image_with_quantity. A rootView that is not a ConstraintLayout fails at the cast
   * with ClassCastException after the image is found but before the label is searched.
   */
  @NonNull
  public static MiveLioAlternativeAddcartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_to_cart_image_with_quantity;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label_of_add_to_cart_quantity;
      AppCompatTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      return new MiveLioAlternativeAddcartBinding((ConstraintLayout) rootView, addToCartImage,
          container, quantityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
