/*
 * Binds the stamp promotion layout, a LinearLayout root holding one StampsView, so callers get the
 * stamp view as a field. inflate creates the layout detached, adds it to the parent only when
 * asked, and calls bind, which throws NullPointerException naming stamp_view if that child is
 * absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.StampsView;

public final class CartViewStampPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StampsView stampView;

  private CartViewStampPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull StampsView stampView) {
    this.rootView = rootView;
    this.stampView = stampView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewStampPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the flag check below; parent only informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.cart_view_stamp_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewStampPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stamp_view;
      StampsView stampView = ViewBindings.findChildViewById(rootView, id);
      if (stampView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout, even though
      // the child was found.
      return new CartViewStampPromotionBinding((LinearLayout) rootView, stampView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
