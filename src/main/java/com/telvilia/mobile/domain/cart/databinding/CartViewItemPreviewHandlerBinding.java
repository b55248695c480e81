/*
 * Adds the item preview handler layout directly into a supplied parent and binds its single
 * RecyclerView, with the parent serving as the binding root. bind fails with NullPointerException
 * naming the ID when that RecyclerView is absent under the root.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewItemPreviewHandlerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under the ID cart_view_item_preview_recycler, which differs from the field name.
   */
  @NonNull
  public final RecyclerView itemPreviewRecycler;

  private CartViewItemPreviewHandlerBinding(@NonNull View rootView,
      @NonNull RecyclerView itemPreviewRecycler) {
    this.rootView = rootView;
    this.itemPreviewRecycler = itemPreviewRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewItemPreviewHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, which is why the parent, not the
    // inflated result, is then bound.
    inflater.inflate(R.layout.cart_view_item_preview_handler, parent);
    return bind(parent);
  }

  @NonNull
  public static CartViewItemPreviewHandlerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_view_item_preview_recycler;
      RecyclerView itemPreviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewRecycler == null) {
        break missingId;
      }

      return new CartViewItemPreviewHandlerBinding(rootView, itemPreviewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
