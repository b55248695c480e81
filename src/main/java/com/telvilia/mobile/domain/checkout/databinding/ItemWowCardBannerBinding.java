/*
 * Binds a FrameLayout-rooted banner layout that holds a flexbox item and a container view, each
 * looked up by id. inflate creates the layout detached, adds it to the parent if asked, then hands
 * it to bind, which throws naming the first absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWowCardBannerBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout wowCardBannerItem;

  @NonNull
  public final LegoContainerView wowCardBannerSdui;

  private ItemWowCardBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout wowCardBannerItem, @NonNull LegoContainerView wowCardBannerSdui) {
    this.rootView = rootView;
    this.wowCardBannerItem = wowCardBannerItem;
    this.wowCardBannerSdui = wowCardBannerSdui;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWowCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching, so attachment is left to the flag below.
    View root = inflater.inflate(R.layout.item_wow_card_banner, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet with attachToParent true it must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return ItemWowCardBannerBinding.bind(root);
  }

  @NonNull
  public static ItemWowCardBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_wow_card_banner;
      FlexboxLayout wowCardBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (wowCardBannerItem == null) {
        break missingId;
      }

      id = R.id.item_wow_card_banner_sdui;
      LegoContainerView wowCardBannerSdui = ViewBindings.findChildViewById(rootView, id);
      if (wowCardBannerSdui == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ItemWowCardBannerBinding((FrameLayout) rootView, wowCardBannerItem,
          wowCardBannerSdui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
