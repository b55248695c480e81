/*
 * Wraps the FrameLayout root of the cart_intersitial_popup_container layout and exposes its single
 * CardView child, container. inflate builds the tree and hands it to bind. bind looks up that
 * child, throws if it is absent, and otherwise calls the private constructor.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialPopupContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView container;

  /**
   * Private; bind is the only caller and passes an already checked CardView.
   */
  private CartIntersitialPopupContainerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialPopupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; adding to
    // parent is done explicitly below.
    View root = inflater.inflate(R.layout.cart_intersitial_popup_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialPopupContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root type throws ClassCastException.
      return new CartIntersitialPopupContainerBinding((FrameLayout) rootView, container);
    }
    // Here id can only be R.id.container, the one lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
