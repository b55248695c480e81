/*
 * Binds a layout holding a RecyclerView and two TextViews for price and title, inflating it into
 * the caller's parent and binding with that parent as root. bind finds infinite_product_list,
 * product_price and product_title in turn and throws a NullPointerException naming the first one
 * it cannot find. The binding only holds references; it sets no adapter or text.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewInfiniteGravityListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView infiniteProductList;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  private ViewInfiniteGravityListBinding(@NonNull View rootView,
      @NonNull RecyclerView infiniteProductList, @NonNull TextView productPrice,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.infiniteProductList = infiniteProductList;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfiniteGravityListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because parent is both the inflation target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_infinite_gravity_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfiniteGravityListBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup. For example, with the list and product_price present but
    // product_title missing, control falls through to the throw with id equal to product_title.
    missingId: {
      id = R.id.infinite_product_list;
      RecyclerView infiniteProductList = ViewBindings.findChildViewById(rootView, id);
      if (infiniteProductList == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ViewInfiniteGravityListBinding(rootView, infiniteProductList, productPrice,
          productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
