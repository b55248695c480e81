/*
 * Gives typed access to the gift wrapping info row: a check box, an overlay view, description
 * text, a divider, an icon and an inner ConstraintLayout. inflate adds the layout's content
 * straight into the given parent and binds the parent itself, so getRoot returns the caller's
 * container rather than a new view. bind resolves six children in a fixed order and throws on the
 * first one not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ProductDetailGiftWrappingInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final View clickableOverlay;

  @NonNull
  public final TextView description;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ConstraintLayout giftWrappingLayout;

  @NonNull
  public final ImageView icon;

  /**
   * clickableOverlay shares its View type with rootView, so swapping those arguments would still
   * compile and bind the wrong view. Keep this order matched with the call in bind.
   */
  private ProductDetailGiftWrappingInfoViewBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull View clickableOverlay,
      @NonNull TextView description, @NonNull Divider divider,
      @NonNull ConstraintLayout giftWrappingLayout, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickableOverlay = clickableOverlay;
    this.description = description;
    this.divider = divider;
    this.giftWrappingLayout = giftWrappingLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailGiftWrappingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null caller. Failing here names parent in the exception
    // instead of failing later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and parent is then bound, so
    // all six ids must be reachable under parent.
    inflater.inflate(R.layout.product_detail_gift_wrapping_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailGiftWrappingInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickable_overlay;
      View clickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickableOverlay == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gift_wrapping_layout;
      ConstraintLayout giftWrappingLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftWrappingLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ProductDetailGiftWrappingInfoViewBinding(rootView, checkBox, clickableOverlay,
          description, divider, giftWrappingLayout, icon);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
