/*
 * Groups the root and six child views of the product_detail_view_insurance_option layout into one
 * object. bind walks an existing view tree and collects each child by resource id. inflate adds
 * the layout under a parent and then calls bind on that parent. An instance is built only after
 * every lookup succeeds, so no field is ever null.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewInsuranceOptionBinding implements ViewBinding {
  /**
   * This is the view bind searches and getRoot returns. When the instance comes from inflate, it
   * is the parent group rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bundleMarker;

  @NonNull
  public final RelativeLayout bundleOptionContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ProductDetailViewInsuranceOptionBinding(@NonNull View rootView,
      @NonNull FrameLayout bundleMarker, @NonNull RelativeLayout bundleOptionContent,
      @NonNull ImageView icon, @NonNull ImageView prefixIcon, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bundleMarker = bundleMarker;
    this.bundleOptionContent = bundleOptionContent;
    this.icon = icon;
    this.prefixIcon = prefixIcon;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewInsuranceOptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // failed lookup, which the error path then names.
    int id;
    missingId: {
      id = R.id.bundle_marker;
      FrameLayout bundleMarker = ViewBindings.findChildViewById(rootView, id);
      if (bundleMarker == null) {
        break missingId;
      }

      id = R.id.bundle_option_content;
      RelativeLayout bundleOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (bundleOptionContent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      // Example: if bundle_marker and bundle_option_content are found but icon is not, the break
      // leaves id equal to R.id.icon, and the message ends with that id's resource name, in the
      // form package:id/icon.
      if (icon == null) {
        break missingId;
      }

      id = R.id.prefix_icon;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewInsuranceOptionBinding(rootView, bundleMarker, bundleOptionContent,
          icon, prefixIcon, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewInsuranceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views to it, which is why bind can then
    // find them under parent.
    inflater.inflate(R.layout.product_detail_view_insurance_option, parent);
    return ProductDetailViewInsuranceOptionBinding.bind(parent);
  }
}
