/*
 * Binds the V3 option-table header, with a close button, a move-to-cart TextButton, a product
 * image and a product name, after inflating it into a parent that then becomes the root. inflate
 * attaches the header and binds the parent. bind checks the four IDs in a fixed order and throws
 * for the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CommonBottomsheetOptionTableV3HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextButton moveCartButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private CommonBottomsheetOptionTableV3HeaderBinding(@NonNull View rootView,
      @NonNull ImageView closeButton, @NonNull TextButton moveCartButton,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.moveCartButton = moveCartButton;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3HeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check raises a NullPointerException with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The header's views become children of parent through the two-argument inflate.
    inflater.inflate(R.layout.common_bottomsheet_option_table_v3_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBottomsheetOptionTableV3HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    missingId: {
      // The checks run close, move-cart, image and then name. The first one not found ends the
      // block, and its ID is the one reported.
      id = R.id.option_table_header_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.option_table_header_move_cart;
      TextButton moveCartButton = ViewBindings.findChildViewById(rootView, id);
      if (moveCartButton == null) {
        break missingId;
      }

      id = R.id.option_table_header_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.option_table_header_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // A binding is returned only once all four lookups have found their views.
      return new CommonBottomsheetOptionTableV3HeaderBinding(rootView, closeButton, moveCartButton,
          productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
