/*
 * Binds the editable item layout, using the parent it was inflated into as the binding root.
 * inflate adds recently_viewed_item_editable into parent and binds parent itself, so getRoot
 * returns that parent. bind requires the delete ImageButton and the RecentlyItemView, and throws
 * NullPointerException with the first missing id's resource name.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.item.RecentlyItemView;
import com.telvilia.mobile.domain.recentlyviewed.R;

public final class RecentlyViewedItemEditableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final RecentlyItemView itemView;

  private RecentlyViewedItemEditableBinding(@NonNull View rootView,
      @NonNull ImageButton deleteButton, @NonNull RecentlyItemView itemView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedItemEditableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the binding root, so a null parent is rejected here
    // with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then searches parent's
    // children, so a view elsewhere under parent with the same id can be the one that matches.
    inflater.inflate(R.layout.recently_viewed_item_editable, parent);
    return bind(parent);
  }

  @NonNull
  public static RecentlyViewedItemEditableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_deal_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recently_item_view;
      RecentlyItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is made here and any View type is accepted as
      // the root.
      return new RecentlyViewedItemEditableBinding(rootView, deleteButton, itemView);
    }
    // Runs only after a break. It names whichever of the two ids failed, and btn_deal_delete is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
