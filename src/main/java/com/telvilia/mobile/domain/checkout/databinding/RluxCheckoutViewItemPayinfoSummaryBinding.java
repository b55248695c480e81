/*
 * Binds the payment summary layout: a LinearLayout root holding an icon and a title and value text
 * pair for the total price. Either inflate overload creates a fresh root and passes it to bind.
 * bind finds the three children by id or throws naming the first one absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class RluxCheckoutViewItemPayinfoSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView totalPriceValue;

  private RluxCheckoutViewItemPayinfoSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cashIcon, @NonNull TextView totalPriceTitle,
      @NonNull TextView totalPriceValue) {
    this.rootView = rootView;
    this.cashIcon = cashIcon;
    this.totalPriceTitle = totalPriceTitle;
    this.totalPriceValue = totalPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutViewItemPayinfoSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static RluxCheckoutViewItemPayinfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rlux_checkout_view_item_payinfo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RluxCheckoutViewItemPayinfoSummaryBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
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

      // The cast is checked only here, after all lookups. A root that is not a LinearLayout but
      // has the right children fails with ClassCastException.
      return new RluxCheckoutViewItemPayinfoSummaryBinding((LinearLayout) rootView, cashIcon,
          totalPriceTitle, totalPriceValue);
    }
    // For instance, if total_price_value is the only view absent, the first two lookups pass, id
    // holds R.id.total_price_value, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
