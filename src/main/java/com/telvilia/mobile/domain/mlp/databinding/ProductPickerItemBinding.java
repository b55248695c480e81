/*
 * Binds the product_picker_item layout and exposes its bottom divider view and its
 * RoundedImageView product image. inflate adds the layout's views straight into the given parent
 * and then calls bind on parent. As a result the parent itself becomes the binding's root, and the
 * children are searched for inside it.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.mlp.R;

public final class ProductPickerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RoundedImageView imgProduct;

  private ProductPickerItemBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull RoundedImageView imgProduct) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imgProduct = imgProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, before the
    // inflater is touched, with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not used
    // because parent is the root that bind receives.
    inflater.inflate(R.layout.product_picker_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If img_product is absent after bottom_divider was found,
    // the break leaves id equal to R.id.img_product and the exception names it.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      return new ProductPickerItemBinding(rootView, bottomDivider, imgProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
