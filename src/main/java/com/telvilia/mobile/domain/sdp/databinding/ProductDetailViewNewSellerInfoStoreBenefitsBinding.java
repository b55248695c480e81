/*
 * Binds the product_detail_view_new_seller_info_store_benefits layout, whose root must be a
 * RelativeLayout, together with three TextViews under it. Unlike the inflate-into-parent bindings,
 * inflate here creates a separate root view and binds that. It adds the root to parent only when
 * asked, so getRoot returns the inflated layout rather than the parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewNewSellerInfoStoreBenefitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final RelativeLayout benefitsLayout;

  @NonNull
  public final TextView benefitsName;

  @NonNull
  public final TextView benefitsPrice;

  @NonNull
  public final TextView benefitsPriceDesc;

  private ProductDetailViewNewSellerInfoStoreBenefitsBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout benefitsLayout,
      @NonNull TextView benefitsName, @NonNull TextView benefitsPrice,
      @NonNull TextView benefitsPriceDesc) {
    this.rootView = rootView;
    this.benefitsLayout = benefitsLayout;
    this.benefitsName = benefitsName;
    this.benefitsPrice = benefitsPrice;
    this.benefitsPriceDesc = benefitsPriceDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewNewSellerInfoStoreBenefitsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.product_detail_view_new_seller_info_store_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProductDetailViewNewSellerInfoStoreBenefitsBinding.bind(root);
  }

  @NonNull
  public static ProductDetailViewNewSellerInfoStoreBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup happens for this field, so it cannot trigger the missing-id path; a root that
      // is not a RelativeLayout fails here with a ClassCastException instead.
      RelativeLayout benefitsLayout = (RelativeLayout) rootView;

      id = R.id.tv_benefits_name;
      TextView benefitsName = ViewBindings.findChildViewById(rootView, id);
      if (benefitsName == null) {
        break missingId;
      }

      id = R.id.tv_benefits_price;
      TextView benefitsPrice = ViewBindings.findChildViewById(rootView, id);
      if (benefitsPrice == null) {
        break missingId;
      }

      id = R.id.tv_benefits_price_desc;
      TextView benefitsPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (benefitsPriceDesc == null) {
        break missingId;
      }

      return new ProductDetailViewNewSellerInfoStoreBenefitsBinding((RelativeLayout) rootView,
          benefitsLayout, benefitsName, benefitsPrice, benefitsPriceDesc);
    }
    // id names the first of tv_benefits_name, tv_benefits_price or tv_benefits_price_desc that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
