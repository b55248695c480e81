/*
 * Binds a flexbox row that shows a delivery badge image, an sdui badge container and a pricing
 * text. bind finds the three children by id in that order and returns a binding only when all of
 * them are present. Otherwise it throws with the name of the first missing id. There is no inflate
 * here, so the caller inflates the layout and passes its root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The root is a FlexboxLayout from the flexbox library, so getRoot returns that type rather than a
 * framework layout.
 */
public final class LayoutProductUnitPricingDeliveryBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final AppCompatImageView deliveryBadge;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final AppCompatTextView pricing;

  private LayoutProductUnitPricingDeliveryBinding(@NonNull FlexboxLayout rootView,
      @NonNull AppCompatImageView deliveryBadge, @NonNull LegoContainerView sduiBadge,
      @NonNull AppCompatTextView pricing) {
    this.rootView = rootView;
    this.deliveryBadge = deliveryBadge;
    this.sduiBadge = sduiBadge;
    this.pricing = pricing;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductUnitPricingDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id left at that lookup's id, and the throw
    // below uses it.
    missingId: {
      id = R.id.iv_delivery_badge;
      AppCompatImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.tv_pricing;
      AppCompatTextView pricing = ViewBindings.findChildViewById(rootView, id);
      if (pricing == null) {
        break missingId;
      }

      // rootView must really be a FlexboxLayout. Any other root fails this cast, even after all
      // three lookups have succeeded.
      return new LayoutProductUnitPricingDeliveryBinding((FlexboxLayout) rootView, deliveryBadge,
          sduiBadge, pricing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
