/*
 * Binds a selector layout made of a RecyclerView between top and bottom dividers, inflated
 * directly into the caller's parent. inflate attaches the content to parent and binds against
 * parent, so getRoot returns that parent. bind resolves the three children by id and throws an NPE
 * naming the first one missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewFillTabSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewFillTabSelectorBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull RecyclerView itemList,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.itemList = itemList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewFillTabSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check, since the annotation alone does not stop a null parent from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_fill_tab_selector, parent);
    // Binding parent instead of a separate inflated root means the lookups search everything
    // parent holds, including children it had before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewFillTabSelectorBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewFillTabSelectorBinding(rootView, bottomDivider, itemList,
          topDivider);
    }
    // Reached only by a break. For instance, if item_list is absent, bottom_divider was already
    // found, top_divider is never checked, and the message names item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
