/*
 * Binds a layout made of two FlexboxLayouts and a ButtonComponentView. inflate places the layout's
 * views inside the given parent and binds that parent, so getRoot is the caller's container. bind
 * finds the three children in order and throws naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailLoginLapsedCouponBenefitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout leftFlexboxLayout;

  @NonNull
  public final ButtonComponentView rightButton;

  /**
   * A child found by R.id.root_layout, not the binding's root. getRoot returns rootView, which
   * after inflate is the caller's parent.
   */
  @NonNull
  public final FlexboxLayout rootLayout;

  /**
   * leftFlexboxLayout and rootLayout share the FlexboxLayout type, so swapping them compiles. Keep
   * the order in step with the call in bind.
   */
  private ProductDetailLoginLapsedCouponBenefitViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout leftFlexboxLayout, @NonNull ButtonComponentView rightButton,
      @NonNull FlexboxLayout rootLayout) {
    this.rootView = rootView;
    this.leftFlexboxLayout = leftFlexboxLayout;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailLoginLapsedCouponBenefitViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_login_lapsed_coupon_benefit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailLoginLapsedCouponBenefitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any lookup carries the current id out; for instance, it carries right_button
      // when only the button is absent.
      id = R.id.left_flexbox_layout;
      FlexboxLayout leftFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.right_button;
      ButtonComponentView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FlexboxLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ProductDetailLoginLapsedCouponBenefitViewBinding(rootView, leftFlexboxLayout,
          rightButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
