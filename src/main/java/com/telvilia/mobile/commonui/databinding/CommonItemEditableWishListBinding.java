/*
 * Holds typed references to the delete button and the wish-list item view of an editable wish-list
 * row. inflate attaches the layout's views to a required parent and binds against that parent, so
 * getRoot returns the parent. bind finds both children by id, or throws an exception naming the
 * one it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.item.WishListItemView;

public final class CommonItemEditableWishListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final WishListItemView wishItemView;

  private CommonItemEditableWishListBinding(@NonNull View rootView,
      @NonNull ImageButton deleteButton, @NonNull WishListItemView wishItemView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.wishItemView = wishItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemEditableWishListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated views and then becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_item_editable_wish_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonItemEditableWishListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete button is looked up first, so if both children are absent the error names
      // btn_deal_delete.
      id = R.id.btn_deal_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.wish_item;
      WishListItemView wishItemView = ViewBindings.findChildViewById(rootView, id);
      if (wishItemView == null) {
        break missingId;
      }

      return new CommonItemEditableWishListBinding(rootView, deleteButton, wishItemView);
    }
    // The id left over from the failed lookup is turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
