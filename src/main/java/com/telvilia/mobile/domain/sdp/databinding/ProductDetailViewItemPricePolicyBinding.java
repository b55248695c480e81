/*
 * Binds the price-policy item layout by finding two TextViews, description and price, under the
 * given root. inflate attaches the layout to the caller's parent before binding that parent, so
 * the parent becomes the binding's root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemPricePolicyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  private ProductDetailViewItemPricePolicyBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull TextView price) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemPricePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the annotation alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_price_policy, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemPricePolicyBinding bind(@NonNull View rootView) {
    int id;
    // description is searched before price. If both are missing, only description is reported,
    // because the first failed lookup breaks out before price is tried.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ProductDetailViewItemPricePolicyBinding(rootView, description, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
