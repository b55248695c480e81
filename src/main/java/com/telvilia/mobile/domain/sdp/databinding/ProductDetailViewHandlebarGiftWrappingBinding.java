/*
 * Binds the gift-wrapping handlebar layout to typed references for a checkbox, its
 * ConstraintLayout container, a description, an icon and a Divider. inflate attaches the layout to
 * the given parent and binds that parent, so the parent is the root. bind resolves the five
 * children in order and throws, naming the first missing ID.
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

public final class ProductDetailViewHandlebarGiftWrappingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by R.id.check_box, whereas the e-gift bindings find the same RdsCheckBoxV2 type
   * under R.id.check_box_v2.
   */
  @NonNull
  public final RdsCheckBoxV2 checkBox;

  /**
   * Typed as ConstraintLayout, while the e-gift bindings type R.id.checkbox_container as
   * LinearLayout. Each binding casts to its own type, so layouts cannot be swapped between them
   * without a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout checkboxContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Uses the Divider class rather than a plain View, so the child with R.id.top_divider must be a
   * Divider or a subclass.
   */
  @NonNull
  public final Divider topDivider;

  private ProductDetailViewHandlebarGiftWrappingBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull ConstraintLayout checkboxContainer,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxContainer = checkboxContainer;
    this.description = description;
    this.icon = icon;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarGiftWrappingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, since @NonNull alone does not prevent one from being
    // passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached under parent, which is why parent rather than a new view is
    // bound.
    inflater.inflate(R.layout.product_detail_view_handlebar_gift_wrapping, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarGiftWrappingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Each step sets id before its lookup, so after a break id names the failing view. A missing
    // description leaves id at R.id.description.
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      ConstraintLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarGiftWrappingBinding(rootView, checkBox,
          checkboxContainer, description, icon, topDivider);
    }
    // Turns the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
