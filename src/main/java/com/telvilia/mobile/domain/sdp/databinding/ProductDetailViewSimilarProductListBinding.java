/*
 * Binds a two-view section under a given root: a RecyclerView and its title TextView. inflate adds
 * the layout's views to the caller's parent and binds that parent, so the parent is the root. bind
 * throws a NullPointerException naming the first of the two IDs it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSimilarProductListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productListTitle;

  private ProductDetailViewSimilarProductListBinding(@NonNull final View rootView,
      @NonNull final RecyclerView productList, @NonNull final TextView productListTitle) {
    this.rootView = rootView;
    this.productList = productList;
    this.productListTitle = productListTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarProductListBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress; e.g., if product_list exists but product_list_title does
    // not, id ends at R.id.product_list_title and that name goes into the message.
    missingId: {
      id = R.id.product_list;
      final RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_title;
      final TextView productListTitle = ViewBindings.findChildViewById(rootView, id);
      if (productListTitle == null) {
        break missingId;
      }

      return new ProductDetailViewSimilarProductListBinding(rootView, productList, productListTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSimilarProductListBinding inflate(
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    // A null parent is rejected before inflation, since the views are attached to it and then
    // searched under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_similar_product_list, parent);
    return bind(parent);
  }
}
