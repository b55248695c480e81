/*
 * Binds the coupon item message box: a MessageBox and a cover stub under a ConstraintLayout root.
 * bind looks up the message box first, then the stub, and throws naming whichever is missing
 * first. The root cast follows both lookups, and callers provide an already inflated root.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CartViewCouponItemMessageboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageBox messageBox;

  @NonNull
  public final ViewStub viewStubCover;

  private CartViewCouponItemMessageboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageBox messageBox, @NonNull ViewStub viewStubCover) {
    this.rootView = rootView;
    this.messageBox = messageBox;
    this.viewStubCover = viewStubCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponItemMessageboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved from rootView's descendants only; the root itself is never matched, so
      // message_box cannot be the root's own id.
      id = R.id.message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.view_stub_cover;
      ViewStub viewStubCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCover == null) {
        break missingId;
      }

      return new CartViewCouponItemMessageboxBinding((ConstraintLayout) rootView, messageBox,
          viewStubCover);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
