/*
 * Binds the coupon item header: a divider, a HeaderUnit, and a cover stub under a ConstraintLayout
 * root. bind finds them in that order, throws naming the first missing id, and casts the root
 * last. There is no inflate factory.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CartViewCouponItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ViewStub viewStubCover;

  private CartViewCouponItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider divider, @NonNull HeaderUnit header, @NonNull ViewStub viewStubCover) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.viewStubCover = viewStubCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing divider stops the lookups at once, so a layout lacking both divider and header
      // reports only the divider.
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The stub must not yet be inflated, because ViewStub.inflate takes it out of the hierarchy
      // and this lookup would then fail.
      id = R.id.view_stub_cover;
      ViewStub viewStubCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCover == null) {
        break missingId;
      }

      // The cast waits until all three children exist, so a different root type throws
      // ClassCastException rather than the missing-view error.
      return new CartViewCouponItemHeaderBinding((ConstraintLayout) rootView, divider, header,
          viewStubCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
