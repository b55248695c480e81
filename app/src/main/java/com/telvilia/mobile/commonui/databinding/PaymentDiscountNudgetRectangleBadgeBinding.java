/*
 * Binds a badge layout placed under a caller's parent, exposing its RoundCornerLayout background
 * and TextView label as typed fields. inflate attaches the layout to the parent and hands that
 * parent to bind, which must find both children below it before an instance exists.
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
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;

public final class PaymentDiscountNudgetRectangleBadgeBinding implements ViewBinding {
  /**
   * Holds the view given to bind; via inflate that is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundCornerLayout badgeBackground;

  @NonNull
  public final TextView badgeText;

  private PaymentDiscountNudgetRectangleBadgeBinding(@NonNull View rootView,
      @NonNull RoundCornerLayout badgeBackground, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDiscountNudgetRectangleBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not enforced at run time, so a null parent fails here with a
    // named exception instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_discount_nudget_rectangle_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentDiscountNudgetRectangleBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.discount_nudget_badge_background;
      RoundCornerLayout badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.discount_nudget_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new PaymentDiscountNudgetRectangleBadgeBinding((View) rootView, badgeBackground,
          badgeText);
    }
    // Reached only by a break, so id still holds the failing lookup; for example, a missing text
    // view gives a message ending in discount_nudget_badge_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
