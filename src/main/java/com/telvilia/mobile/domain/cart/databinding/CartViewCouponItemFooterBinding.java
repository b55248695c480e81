/*
 * Binds the coupon item footer: a ContainerButton and a cover stub under a FrameLayout root. bind
 * requires both, reports the first missing one by resource name, and casts the root only after
 * both are found. Callers must inflate the layout themselves.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartViewCouponItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContainerButton button;

  @NonNull
  public final ViewStub viewStubCover;

  private CartViewCouponItemFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerButton button, @NonNull ViewStub viewStubCover) {
    this.rootView = rootView;
    this.button = button;
    this.viewStubCover = viewStubCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ContainerButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Uses the same view_stub_cover id as the other coupon item bindings here. It must still be
      // an uninflated ViewStub when bind runs, because inflating removes it from the tree.
      id = R.id.view_stub_cover;
      ViewStub viewStubCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCover == null) {
        break missingId;
      }

      return new CartViewCouponItemFooterBinding((FrameLayout) rootView, button, viewStubCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
