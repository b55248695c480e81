/*
 * Binds the carrot banner nudge's single flexbox child. inflate attaches the layout's views
 * directly to the given parent and binds that parent, so getRoot is the caller's parent. bind
 * throws with the resource name if the flexbox is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewCarrotBannerNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout nudgeFlexbox;

  private CartViewCarrotBannerNudgeBinding(@NonNull View rootView,
      @NonNull FlexboxLayout nudgeFlexbox) {
    this.rootView = rootView;
    this.nudgeFlexbox = nudgeFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCarrotBannerNudgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is nudgeFlexbox but the id it is found by is carrot_banner_nudge_flexbox, so
      // renaming the id in the layout needs this lookup kept in step.
      id = R.id.carrot_banner_nudge_flexbox;
      FlexboxLayout nudgeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (nudgeFlexbox == null) {
        break missingId;
      }

      return new CartViewCarrotBannerNudgeBinding(rootView, nudgeFlexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartViewCarrotBannerNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A parent is given, so the layout attaches to it, and bind(parent) then finds the flexbox
    // among parent's descendants.
    inflater.inflate(R.layout.cart_view_carrot_banner_nudge, parent);
    return bind(parent);
  }
}
