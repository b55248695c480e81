/*
 * Binds the sdp_view_bundle_set_handlebar_total_info layout, rooted in a ConstraintLayout, to six
 * children: original price and shipping fee texts, a pdd text, a BundleSetItemPriceInfoView, a
 * QuantityPicker and a MessageBox. inflate creates and optionally attaches the tree and hands its
 * root to bind. bind resolves the six IDs in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.units.MessageBox;

public final class SdpViewBundleSetHandlebarTotalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView pddText;

  /**
   * Uses the same IDs product_price_view and product_pdd_text as the handlebar product binding,
   * but each binding searches only from its own root, so the two lookups stay separate.
   */
  @NonNull
  public final BundleSetItemPriceInfoView priceView;

  @NonNull
  public final QuantityPicker quantityPicker;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final MessageBox wowBenefitNudge;

  /**
   * Stores views bind has already checked for null; field names drop the product_ prefix of their
   * IDs, so product_wow_benefit_nudge becomes wowBenefitNudge.
   */
  private SdpViewBundleSetHandlebarTotalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView originalPrice, @NonNull TextView pddText,
      @NonNull BundleSetItemPriceInfoView priceView, @NonNull QuantityPicker quantityPicker,
      @NonNull TextView shippingFee, @NonNull MessageBox wowBenefitNudge) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.pddText = pddText;
    this.priceView = priceView;
    this.quantityPicker = quantityPicker;
    this.shippingFee = shippingFee;
    this.wowBenefitNudge = wowBenefitNudge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewBundleSetHandlebarTotalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from parent without attaching it; addView below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_handlebar_total_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetHandlebarTotalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from product_original_price to product_wow_benefit_nudge, and a break leaves id
    // at the failed lookup. For example, a layout missing only product_quantity_picker reports
    // that ID after three successful lookups.
    missingId: {
      id = R.id.product_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_pdd_text;
      TextView pddText = ViewBindings.findChildViewById(rootView, id);
      if (pddText == null) {
        break missingId;
      }

      id = R.id.product_price_view;
      BundleSetItemPriceInfoView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.product_quantity_picker;
      QuantityPicker quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.product_shipping_fee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.product_wow_benefit_nudge;
      MessageBox wowBenefitNudge = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitNudge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after all six children were found.
      return new SdpViewBundleSetHandlebarTotalInfoBinding((ConstraintLayout) rootView,
          originalPrice, pddText, priceView, quantityPicker, shippingFee, wowBenefitNudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
