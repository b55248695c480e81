/*
 * Binds the cash reward badge's title and description text views. inflate merges the layout's
 * views into the caller's parent and binds that parent, so getRoot is the parent. bind looks up
 * the description before the title and reports the first one missing by resource name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewCashRewardBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final TextView badgeTitle;

  private CartViewCashRewardBadgeBinding(@NonNull View rootView,
      @NonNull TextView badgeDescription, @NonNull TextView badgeTitle) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeTitle = badgeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCashRewardBadgeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If the description exists but the title does not, the break
    // leaves id as badge_title and the message names it.
    int id;
    missingId: {
      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      return new CartViewCashRewardBadgeBinding(rootView, badgeDescription, badgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartViewCashRewardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent and parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_view_cash_reward_badge, parent);
    return bind(parent);
  }
}
