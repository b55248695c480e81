/*
 * Binds a free delivery layout with one required TextView, inflated into a caller's parent that
 * then doubles as the binding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView freeDeliveryText;

  private ProductUnitFreeDeliveryBinding(@NonNull View rootView,
      @NonNull TextView freeDeliveryText) {
    this.rootView = rootView;
    this.freeDeliveryText = freeDeliveryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, so no separate view is returned for the binding to
    // keep; bind reads the parent instead.
    inflater.inflate(R.layout.product_unit_free_delivery, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitFreeDeliveryBinding bind(@NonNull View rootView) {
    int id = R.id.free_delivery_text;
    TextView freeDeliveryText = ViewBindings.findChildViewById(rootView, id);
    // A child that is absent, or present only as the root itself, ends here; the message carries
    // free_delivery_text's resource name.
    if (freeDeliveryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductUnitFreeDeliveryBinding((View) rootView, freeDeliveryText);
  }
}
