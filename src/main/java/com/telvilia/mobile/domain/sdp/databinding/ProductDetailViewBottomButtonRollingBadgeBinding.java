/*
 * Wraps the rolling badge layout and exposes its single ViewFlipper. inflate adds the layout's
 * views into the given parent, and bind finds view_flipper under that parent, so the binding's
 * root is the parent. A missing flipper raises a NullPointerException that names the id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewBottomButtonRollingBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ProductDetailViewBottomButtonRollingBadgeBinding(@NonNull View rootView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBottomButtonRollingBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the missing-id path can only ever report view_flipper.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ProductDetailViewBottomButtonRollingBadgeBinding(rootView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBottomButtonRollingBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    // Attaching happens inside this call because a non-null root is passed, so parent already
    // contains the views when bind searches it.
    inflater.inflate(R.layout.product_detail_view_bottom_button_rolling_badge, parent);
    return bind(parent);
  }
}
