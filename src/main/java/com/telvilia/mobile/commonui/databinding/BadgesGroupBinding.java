/*
 * Holds a group of badge views: two cashback TextBadges, a stock-remaining TextBadge, an
 * interest-info TextView and a separator TextView. inflate places these views inside the caller's
 * parent and binds that parent, so getRoot returns the parent. bind finds the five views by id in
 * a fixed order and either builds the binding or throws for the first missing one.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class BadgesGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextBadge cashbackBadge;

  @NonNull
  public final TextBadge cashbackBadgeSecond;

  @NonNull
  public final TextView interestInfo;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextBadge stockRemainingBadge;

  private BadgesGroupBinding(@NonNull View rootView, @NonNull TextBadge cashbackBadge,
      @NonNull TextBadge cashbackBadgeSecond, @NonNull TextView interestInfo,
      @NonNull TextView separator, @NonNull TextBadge stockRemainingBadge) {
    this.rootView = rootView;
    this.cashbackBadge = cashbackBadge;
    this.cashbackBadgeSecond = cashbackBadgeSecond;
    this.interestInfo = interestInfo;
    this.separator = separator;
    this.stockRemainingBadge = stockRemainingBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because parent becomes the root, null is rejected right away with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate attach the badge views to parent.
    inflater.inflate(R.layout.badges_group, parent);
    // The lookups in bind start from parent, so views already in parent that share one of these
    // ids could be matched as well.
    return bind(parent);
  }

  @NonNull
  public static BadgesGroupBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order: cashback_badge, cashback_badge_second, interest_info,
    // separator, stock_remaining_badge. The first one missing stops the search.
    missingId: {
      id = R.id.cashback_badge;
      TextBadge cashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadge == null) {
        break missingId;
      }

      id = R.id.cashback_badge_second;
      TextBadge cashbackBadgeSecond = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeSecond == null) {
        break missingId;
      }

      id = R.id.interest_info;
      TextView interestInfo = ViewBindings.findChildViewById(rootView, id);
      if (interestInfo == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stock_remaining_badge;
      TextBadge stockRemainingBadge = ViewBindings.findChildViewById(rootView, id);
      if (stockRemainingBadge == null) {
        break missingId;
      }

      // rootView is stored as given; no cast is made, so the root may be any View.
      return new BadgesGroupBinding(rootView, cashbackBadge, cashbackBadgeSecond, interestInfo,
          separator, stockRemainingBadge);
    }
    // For example, if only stock_remaining_badge is absent, the exception names that id, because
    // the four before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
