/*
 * Binds the cart_header_divider_with_center_text layout: a TextView and two Divider views. inflate
 * places the layout's views inside the given parent and binds that parent as the root. bind
 * resolves the text, then the left divider, then the right divider, and throws as soon as one of
 * them cannot be found.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartHeaderDividerWithCenterTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final Divider leftDivider;

  @NonNull
  public final Divider rightDivider;

  private CartHeaderDividerWithCenterTextBinding(@NonNull View rootView,
      @NonNull TextView centerText, @NonNull Divider leftDivider, @NonNull Divider rightDivider) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderDividerWithCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check is needed since @NonNull is only an annotation; it reports the null parent
    // before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_divider_with_center_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CartHeaderDividerWithCenterTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and each overwrites id, so the first absent view decides the
    // message; with only right_divider absent, the first two lookups succeed and the error names
    // right_divider.
    missingId: {
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_divider;
      Divider leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      Divider rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      return new CartHeaderDividerWithCenterTextBinding(rootView, centerText, leftDivider,
          rightDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
