/*
 * Binds the one TextView with id message from the option message box layout. inflate puts the
 * layout's views into the given parent and binds against that parent, so getRoot returns the
 * parent. bind returns the binding when a message descendant exists; otherwise it throws a
 * NullPointerException whose text ends with the resource name of message.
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

public final class ProductDetailViewItemOptionMessageBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  private ProductDetailViewItemOptionMessageBoxBinding(@NonNull View rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionMessageBoxBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the views are attached immediately, and the search in bind covers all
    // of parent's descendants.
    inflater.inflate(R.layout.product_detail_view_item_option_message_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      // A view with id message that is not a TextView raises ClassCastException here rather than
      // the missing-id exception.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionMessageBoxBinding(rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
