/*
 * Binds a quick add-to-cart layout whose root is a FrameLayout holding an add-to-cart group view
 * and a quantity picker. Unlike the parent-binding variants, inflate creates a separate root,
 * optionally adds it to the parent, and binds that new root. The root is exposed both through
 * getRoot and as container.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.bussiness.RdsQatcQuantityPicker;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;

public final class ProductUnitVerticalAtcLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuickAddToCartGroupView addToCartLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RdsQatcQuantityPicker qatcQuantityPicker;

  private ProductUnitVerticalAtcLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull QuickAddToCartGroupView addToCartLayout, @NonNull FrameLayout container,
      @NonNull RdsQatcQuantityPicker qatcQuantityPicker) {
    this.rootView = rootView;
    this.addToCartLayout = addToCartLayout;
    this.container = container;
    this.qatcQuantityPicker = qatcQuantityPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitVerticalAtcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params for the root
    // without adding it yet. With a null parent, the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.product_unit_vertical_atc_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitVerticalAtcLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_to_cart_layout;
      QuickAddToCartGroupView addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      // The root doubles as container. This cast runs only after add_to_cart_layout is found, and
      // it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.qatc_quantity_picker;
      RdsQatcQuantityPicker qatcQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (qatcQuantityPicker == null) {
        break missingId;
      }

      return new ProductUnitVerticalAtcLayoutBinding((FrameLayout) rootView, addToCartLayout,
          container, qatcQuantityPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
