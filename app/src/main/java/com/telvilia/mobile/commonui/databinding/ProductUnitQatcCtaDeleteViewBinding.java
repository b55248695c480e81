/*
 * Binds a call-to-action layout with two ContainerButton children, a CTA button and a delete
 * button. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so the parent becomes the binding's root. bind can also be used on its own, on a view
 * that already holds both children.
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

public final class ProductUnitQatcCtaDeleteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton ctaButton;

  @NonNull
  public final ContainerButton deleteButton;

  private ProductUnitQatcCtaDeleteViewBinding(@NonNull View rootView,
      @NonNull ContainerButton ctaButton, @NonNull ContainerButton deleteButton) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitQatcCtaDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is marked NonNull, because the annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the new views to parent, so its return
    // value is not needed and the ids are looked up under parent.
    inflater.inflate(R.layout.product_unit_qatc_cta_delete_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitQatcCtaDeleteViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cta_button;
      ContainerButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ContainerButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new ProductUnitQatcCtaDeleteViewBinding(rootView, ctaButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
