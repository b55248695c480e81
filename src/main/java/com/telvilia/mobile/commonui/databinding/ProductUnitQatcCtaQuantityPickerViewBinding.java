/*
 * Binds a call-to-action layout that pairs a ContainerButton with a QuantityPicker. inflate adds
 * the layout's views to the given parent and binds the parent, so the parent becomes the root.
 * bind finds both children under the given view, checking cta_button first.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public final class ProductUnitQatcCtaQuantityPickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton ctaButton;

  @NonNull
  public final QuantityPicker quantityPicker;

  private ProductUnitQatcCtaQuantityPickerViewBinding(@NonNull View rootView,
      @NonNull ContainerButton ctaButton, @NonNull QuantityPicker quantityPicker) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.quantityPicker = quantityPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitQatcCtaQuantityPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the views are attached to it and then searched through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_qatc_cta_quantity_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitQatcCtaQuantityPickerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cta_button;
      ContainerButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // Reached only after cta_button is found; if quantity_picker is then missing, the error
      // names quantity_picker.
      id = R.id.quantity_picker;
      QuantityPicker quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      // Both children were found below rootView at any depth; rootView itself is never matched.
      return new ProductUnitQatcCtaQuantityPickerViewBinding(rootView, ctaButton, quantityPicker);
    }
    // The saved id becomes a full resource name for the message, so the error says which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
