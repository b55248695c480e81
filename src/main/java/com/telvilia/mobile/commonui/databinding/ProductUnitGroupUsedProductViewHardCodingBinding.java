/*
 * Gives typed access to the two TextViews of the used-product layout, one for info and one for
 * price. bind resolves info first and then price under a supplied root, throwing with the name of
 * the first missing ID. inflate attaches the layout to a given parent and runs bind on that
 * parent, so the parent is the stored root.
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

public final class ProductUnitGroupUsedProductViewHardCodingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView usedProductInfo;

  @NonNull
  public final TextView usedProductPrice;

  private ProductUnitGroupUsedProductViewHardCodingBinding(@NonNull View rootView,
      @NonNull TextView usedProductInfo, @NonNull TextView usedProductPrice) {
    this.rootView = rootView;
    this.usedProductInfo = usedProductInfo;
    this.usedProductPrice = usedProductPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupUsedProductViewHardCodingBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.used_product_info;
      TextView usedProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (usedProductInfo == null) {
        break missingId;
      }

      // id is overwritten only after info was found, so a failure here reports used_product_price
      // and not the earlier ID.
      id = R.id.used_product_price;
      TextView usedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (usedProductPrice == null) {
        break missingId;
      }

      return new ProductUnitGroupUsedProductViewHardCodingBinding((View) rootView, usedProductInfo,
          usedProductPrice);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductUnitGroupUsedProductViewHardCodingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_used_product_view_hard_coding, parent);
    return bind(parent);
  }
}
