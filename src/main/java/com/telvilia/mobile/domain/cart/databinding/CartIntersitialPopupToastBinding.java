/*
 * Wraps the FrameLayout root of the cart_intersitial_popup_toast layout and exposes its
 * CoordinatorLayout, toastContainer. inflate builds the tree and calls bind. bind requires the
 * toast_container id before it calls the private constructor.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialPopupToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout toastContainer;

  /**
   * Private; only bind constructs instances, after confirming toastContainer is non-null.
   */
  private CartIntersitialPopupToastBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout toastContainer) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
  }

  /**
   * Declared to return View, so callers receive the FrameLayout root without its concrete type and
   * must cast to use FrameLayout methods.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialPopupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent supplies layout params only; the branch below
    // does any attaching.
    View root = inflater.inflate(R.layout.cart_intersitial_popup_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialPopupToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.toast_container;
      CoordinatorLayout toastContainer = rootView.findViewById(id);
      if (toastContainer == null) {
        break missingId;
      }

      // The cast needs the root element to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new CartIntersitialPopupToastBinding((FrameLayout) rootView, toastContainer);
    }
    // Only the toast_container lookup can fail here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
