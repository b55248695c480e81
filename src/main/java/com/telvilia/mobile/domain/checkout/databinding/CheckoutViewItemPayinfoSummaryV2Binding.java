/*
 * Binds a total-price summary layout, with a ConstraintLayout top view, to a cash icon and two
 * text views. Either inflate form builds the layout and passes its top view to bind. bind finds
 * the three children or throws naming the first one missing.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemPayinfoSummaryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView totalPriceValue;

  private CheckoutViewItemPayinfoSummaryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cashIcon, @NonNull TextView totalPriceTitle,
      @NonNull TextView totalPriceValue) {
    this.rootView = rootView;
    this.cashIcon = cashIcon;
    this.totalPriceTitle = totalPriceTitle;
    this.totalPriceValue = totalPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attach, so the caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static CheckoutViewItemPayinfoSummaryV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewItemPayinfoSummaryV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the flag below decides
    // whether the view is added.
    View root = inflater.inflate(R.layout.checkout_view_item_payinfo_summary_v2, parent, false);
    // Through the one-argument form parent is null but attachToParent is false, so addView is
    // never reached there; callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPayinfoSummaryV2Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order cash_icon, total_price_title, total_price_value, and the
    // first null breaks out with id naming that view.
    missingId: {
      id = R.id.cash_icon;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.total_price_title;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.total_price_value;
      TextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new CheckoutViewItemPayinfoSummaryV2Binding((ConstraintLayout) rootView, cashIcon,
          totalPriceTitle, totalPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
