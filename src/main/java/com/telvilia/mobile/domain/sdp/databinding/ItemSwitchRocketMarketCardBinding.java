/*
 * Binds a layout whose root is itself a FlexboxLayout, so bind needs no child lookup. bind casts
 * the root and exposes the same object twice, once through getRoot and once as the flexbox field.
 * inflate creates the view tree and delegates to bind.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSwitchRocketMarketCardBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private ItemSwitchRocketMarketCardBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchRocketMarketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_rocket_market_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchRocketMarketCardBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, since casting null never throws, and a
    // binding holding null references would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout flexbox = (FlexboxLayout) rootView;
    return new ItemSwitchRocketMarketCardBinding((FlexboxLayout) rootView, flexbox);
  }
}
