/*
 * Holds the three required child views of an option container layout: a Divider, a HeaderUnit and
 * a LinearLayout. bind looks them up in that order below a given view and throws once one is
 * absent. inflate adds the layout straight into a parent and then binds that parent, so the parent
 * becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewAdditionbundleOptionContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final LinearLayout layoutAdditionalBundleOption;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ProductDetailViewAdditionbundleOptionContainerBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull HeaderUnit header, @NonNull LinearLayout layoutAdditionalBundleOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.layoutAdditionalBundleOption = layoutAdditionalBundleOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAdditionbundleOptionContainerBinding bind(@NonNull View view) {
    // Tracks the id under lookup so the failure message after the block names the first one not
    // found.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_additional_bundle_option;
      LinearLayout layoutAdditionalBundleOption = ViewBindings.findChildViewById(view, id);
      if (layoutAdditionalBundleOption == null) {
        break missingId;
      }

      // Runs only after all three lookups returned non-null views.
      return new ProductDetailViewAdditionbundleOptionContainerBinding(view, divider, header, layoutAdditionalBundleOption);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAdditionbundleOptionContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly because the layout is attached to it and then searched;
    // this inflate has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.product_detail_view_additionbundle_option_container, parent);
    return bind(parent);
  }
}
