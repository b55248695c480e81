/*
 * Binds the views of the checkout_view_item_egift_luxury layout, a checkbox and three text views,
 * to typed fields. inflate adds the layout's views straight into the given parent and then runs
 * bind on that parent, so the parent itself becomes the binding's root. bind looks up each
 * required child by id in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutViewItemEgiftLuxuryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  private CheckoutViewItemEgiftLuxuryBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull TextView description, @NonNull TextView detail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemEgiftLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail here with the message "parent" rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent instead of a separate root.
    inflater.inflate(R.layout.checkout_view_item_egift_luxury, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemEgiftLuxuryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutViewItemEgiftLuxuryBinding(rootView, checkBox, description, detail, title);
    }
    // Example: if both description and title are absent, description is checked first, so the
    // message names description's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
