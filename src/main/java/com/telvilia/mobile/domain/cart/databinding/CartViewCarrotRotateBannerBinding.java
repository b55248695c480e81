/*
 * Binds the rotating carrot banner, a FrameLayout root holding one flexbox. inflate builds the
 * view detached, optionally adds it to the parent, and binds the new root. bind throws naming the
 * flexbox id if it is missing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewCarrotRotateBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private CartViewCarrotRotateBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCarrotRotateBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once the flexbox is found, so binding a root of a
      // different type throws ClassCastException.
      return new CartViewCarrotRotateBannerBinding((FrameLayout) rootView, flexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartViewCarrotRotateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs
    // to cast; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.cart_view_carrot_rotate_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
