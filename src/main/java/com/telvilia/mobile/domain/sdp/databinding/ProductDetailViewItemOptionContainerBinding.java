/*
 * Wraps the single LinearLayout with id option_container from the option container layout. inflate
 * adds the layout into parent and binds against parent, so getRoot returns the caller's container.
 * bind either returns a binding holding that LinearLayout or throws a NullPointerException naming
 * option_container when no descendant of the root carries that id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemOptionContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout optionContainer;

  private ProductDetailViewItemOptionContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout optionContainer) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the views to it, which is why bind
    // receives parent rather than a new root.
    inflater.inflate(R.layout.product_detail_view_item_option_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_container;
      // A view with id option_container that is not a LinearLayout fails here with
      // ClassCastException rather than through the missing-id path.
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionContainerBinding(rootView, optionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
