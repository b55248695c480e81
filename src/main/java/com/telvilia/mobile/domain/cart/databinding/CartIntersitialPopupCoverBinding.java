/*
 * Wraps the FrameLayout root of the cart_intersitial_popup_cover layout and exposes its cover
 * child as a plain View. inflate creates the tree and passes it to bind, which requires the cover
 * id to be present before constructing the binding.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialPopupCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so bind accepts any widget with the cover id without a narrowing cast.
   */
  @NonNull
  public final View cover;

  private CartIntersitialPopupCoverBinding(@NonNull FrameLayout rootView, @NonNull View cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialPopupCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.cart_intersitial_popup_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialPopupCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new CartIntersitialPopupCoverBinding((FrameLayout) rootView, cover);
    }
    // Reached only when cover was not found, so the message holds the cover id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
