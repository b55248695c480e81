/*
 * Binds a ConstraintLayout-rooted layout of twelve child views (two ContainerButtons, two
 * Barriers, two FlexboxLayouts, two ImageViews, three TextViews and a plain divider View) to typed
 * final fields. inflate builds the tree from R.layout.save_repeatly_bottom_sheet_item_view and
 * hands it to bind. bind looks up each child by id in a fixed order and either returns a fully
 * filled binding or throws on the first view it cannot find. Callers then reach the children
 * through the public fields and the root through getRoot.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class SaveRepeatlyBottomSheetItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton addToCartButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final ContainerButton deleteButton;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes every view after its null check.
   */
  private SaveRepeatlyBottomSheetItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton addToCartButton, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull FlexboxLayout brandAuthenticity,
      @NonNull FlexboxLayout couponMetaphor, @NonNull ContainerButton deleteButton,
      @NonNull ImageView deliveryBadge, @NonNull View dividerBottom, @NonNull TextView errorMessage,
      @NonNull TextView price, @NonNull ImageView productImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.brandAuthenticity = brandAuthenticity;
    this.couponMetaphor = couponMetaphor;
    this.deleteButton = deleteButton;
    this.deliveryBadge = deliveryBadge;
    this.dividerBottom = dividerBottom;
    this.errorMessage = errorMessage;
    this.price = price;
    this.productImage = productImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater with attachToRoot false, so it only supplies layout params
   * and the returned root is the layout's own root rather than parent; attaching is done
   * separately below.
   */
  @NonNull
  public static SaveRepeatlyBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_repeatly_bottom_sheet_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the cast in the return requires, and must contain all
   * twelve ids among its children.
   */
  @NonNull
  public static SaveRepeatlyBottomSheetItemViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block is a single failure exit: a null lookup breaks out with id still holding
    // that view's id, and the constructor call is reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.add_to_cart_button;
      // findChildViewById yields null when no child of rootView carries this id, which triggers
      // the break.
      ContainerButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ContainerButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // Typed as plain View, so any view class carrying this id is accepted.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SaveRepeatlyBottomSheetItemViewBinding((ConstraintLayout) rootView,
          addToCartButton, barrier, barrierBottom, brandAuthenticity, couponMetaphor, deleteButton,
          deliveryBadge, dividerBottom, errorMessage, price, productImage, title);
    }
    // Reached only after a break, so the first missing view in lookup order is reported. For
    // example, if delivery_badge is absent, id is R.id.delivery_badge and the message names it
    // even if price is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
