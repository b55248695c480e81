/*
 * Holds the views of a coupon selection row so callers reach them through final fields instead of
 * searching the view tree again. The only way to build one here is bind. It looks up seven
 * required children under a ConstraintLayout root in a fixed order and passes them, with the root,
 * to the private constructor. If any child is absent, construction stops with an exception that
 * names the missing ID.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.common.R;

public final class CartCouponSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionDescription;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionNotice;

  @NonNull
  public final TextView discountPriceInfo;

  @NonNull
  public final TextView expirationDescription;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Only stores references and touches no view, so all checks must already have been done by bind.
   */
  private CartCouponSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionDescription, @NonNull TextView description,
      @NonNull ConstraintLayout descriptionLayout, @NonNull TextView descriptionNotice,
      @NonNull TextView discountPriceInfo, @NonNull TextView expirationDescription,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.conditionDescription = conditionDescription;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionNotice = descriptionNotice;
    this.discountPriceInfo = discountPriceInfo;
    this.expirationDescription = expirationDescription;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order and stop at the first miss, so if both description and
   * selectedIcon are absent the message names only description.
   */
  @NonNull
  public static CartCouponSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, so reaching
    // the return proves all seven views were found.
    missingId: {
      id = R.id.conditionDescription;
      TextView conditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescription == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_notice;
      TextView descriptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotice == null) {
        break missingId;
      }

      id = R.id.discountPriceInfo;
      TextView discountPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceInfo == null) {
        break missingId;
      }

      id = R.id.expirationDescription;
      TextView expirationDescription = ViewBindings.findChildViewById(rootView, id);
      if (expirationDescription == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new CartCouponSelectItemBinding((ConstraintLayout) rootView, conditionDescription,
          description, descriptionLayout, descriptionNotice, discountPriceInfo,
          expirationDescription, selectedIcon);
    }
    // getResourceName expands the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
