/*
 * Binds the cash-back text layout, a LinearLayout root holding a cash icon image and a
 * multi-attribute text view. inflate inflates unattached, attaches only when attachToParent is
 * true, then calls bind. bind looks up the icon first and the text second, and throws naming the
 * first id it cannot find, so a returned binding always has both fields set.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;

public final class TravelRocketWowCashBackTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TravelMultiTextAttributeView text;

  private TravelRocketWowCashBackTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cashIcon, @NonNull TravelMultiTextAttributeView text) {
    this.rootView = rootView;
    this.cashIcon = cashIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelRocketWowCashBackTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root, not the parent; the optional
    // add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_rocket_wow_cash_back_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelRocketWowCashBackTextViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    missingId: {
      // Checked before text, so if both are missing the error reports cash_icon.
      id = R.id.cash_icon;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.text;
      // The assignment casts to TravelMultiTextAttributeView, so a plain TextView under the text
      // id fails with ClassCastException rather than a missing-view error.
      TravelMultiTextAttributeView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Cast of the root happens only here, after both children were found.
      return new TravelRocketWowCashBackTextViewBinding((LinearLayout) rootView, cashIcon, text);
    }
    // id is the one whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
