/*
 * Binds a brand authenticity badge layout with one required ImageView, inflating it into a
 * caller's parent that becomes the binding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupBrandAuthenticityBadgeBinding implements ViewBinding {
  /**
   * Set from bind's argument; it is never one of the looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView brandAuthenticityBadge;

  private ProductUnitGroupBrandAuthenticityBadgeBinding(@NonNull View rootView,
      @NonNull ImageView brandAuthenticityBadge) {
    this.rootView = rootView;
    this.brandAuthenticityBadge = brandAuthenticityBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupBrandAuthenticityBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guarded by hand since @NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_brand_authenticity_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupBrandAuthenticityBadgeBinding bind(@NonNull View rootView) {
    int id = R.id.brand_authenticity_badge;
    // The ImageView cast happens at this assignment, so another view class under the id throws
    // ClassCastException instead of reaching the null check.
    ImageView brandAuthenticityBadge = ViewBindings.findChildViewById(rootView, id);
    if (brandAuthenticityBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductUnitGroupBrandAuthenticityBadgeBinding((View) rootView,
        brandAuthenticityBadge);
  }
}
