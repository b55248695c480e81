/*
 * Wraps the FrameLayout root of the cart_intersitial_popup_added_items_close_c layout and exposes
 * its arrow image and horizontal_img_container row. inflate builds the view tree and passes it to
 * bind. bind finds both children by id before it calls the private constructor, so every instance
 * holds non-null views.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialPopupAddedItemsCloseCBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout horizontalImgContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private CartIntersitialPopupAddedItemsCloseCBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout horizontalImgContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.horizontalImgContainer = horizontalImgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialPopupAddedItemsCloseCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_intersitial_popup_added_items_close_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialPopupAddedItemsCloseCBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.horizontal_img_container;
      LinearLayout horizontalImgContainer = rootView.findViewById(id);
      if (horizontalImgContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CartIntersitialPopupAddedItemsCloseCBinding((FrameLayout) rootView, arrow,
          horizontalImgContainer);
    }
    // If arrow was found but horizontal_img_container was not, id holds
    // R.id.horizontal_img_container and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
