/*
 * Binds a merge-style dropdown layout made of an arrow image and a text view. inflate adds the
 * layout's children to the caller's parent and binds that parent as the root. bind checks for the
 * arrow first and the text second, and throws a NullPointerException naming the first missing ID,
 * so a returned binding always has both views.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewPayboxDropdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView payboxText;

  private CheckoutViewPayboxDropdownBinding(@NonNull View rootView, @NonNull ImageView arrowDown,
      @NonNull TextView payboxText) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.payboxText = payboxText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewPayboxDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent when null is passed despite the annotation, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.checkout_view_paybox_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewPayboxDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, R.id.arrow_down);
      if (arrowDown == null) {
        id = R.id.arrow_down;
        break missingId;
      }

      TextView payboxText = ViewBindings.findChildViewById(rootView, R.id.paybox_text);
      if (payboxText == null) {
        id = R.id.paybox_text;
        break missingId;
      }

      // Reached only after both lookups succeed; rootView here is whatever view was passed in, not
      // a view from the layout.
      return new CheckoutViewPayboxDropdownBinding(rootView, arrowDown, payboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
