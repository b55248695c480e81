/*
 * Binds the cart_oos_alternative_item layout, a ConstraintLayout root with an ImageView, two
 * TextViews, a RoundedImageView and a nested tooltip binding. inflate creates the layout and
 * passes the root to bind. bind looks each child up in turn, hands the tooltip subtree to
 * MiveLioAlternativeTooltipBinding.bind, and only then builds this binding.
 * MiveLioAlternativeNewWidgetsBinding also calls this bind once for each of its three item slots.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class MiveLioAlternativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addToCartImage;

  /**
   * Same object as the root; bind casts rootView into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView price;

  /**
   * A nested binding rather than a view, so the tooltip's own root is reached through
   * tooltip.getRoot().
   */
  @NonNull
  public final MiveLioAlternativeTooltipBinding tooltip;

  private MiveLioAlternativeItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addToCartImage, @NonNull ConstraintLayout container,
      @NonNull TextView discountRate, @NonNull RoundedImageView image, @NonNull TextView price,
      @NonNull MiveLioAlternativeTooltipBinding tooltip) {
    this.root = root;
    this.addToCartImage = addToCartImage;
    this.container = container;
    this.discountRate = discountRate;
    this.image = image;
    this.price = price;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiveLioAlternativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it before
   * binding.
   */
  @NonNull
  public static MiveLioAlternativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_oos_alternative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order add_to_cart_image, discountRate, image, price, tooltip, and
   * the first absent one in that order is named. The root cast runs after add_to_cart_image is
   * found, so a wrong root type that still has that image fails with ClassCastException before the
   * other lookups.
   */
  @NonNull
  public static MiveLioAlternativeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_to_cart_image;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tooltip;
      // Fetched as a plain View because the tooltip's own children are bound by its nested
      // binding, not here.
      View tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      // If the tooltip lacks its message child, this call throws and the exception names message
      // rather than tooltip, because the nested bind makes its own lookup.
      MiveLioAlternativeTooltipBinding binding_tooltip = MiveLioAlternativeTooltipBinding.bind(tooltip);

      return new MiveLioAlternativeItemBinding((ConstraintLayout) rootView, addToCartImage,
          container, discountRate, image, price, binding_tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
