/*
 * Binds the two TextViews of the checkout_view_gift_wrapping_option layout, cancel_button and
 * description, to fields. inflate attaches the layout's views directly to a required parent and
 * binds against that parent, so getRoot returns the parent. bind checks cancel_button first, then
 * description, and throws a NullPointerException naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewGiftWrappingOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView description;

  private CheckoutViewGiftWrappingOptionBinding(@NonNull View rootView,
      @NonNull TextView cancelButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewGiftWrappingOptionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction, and id still holds the id that failed. For
    // example, it holds R.id.description when only the cancel button was found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CheckoutViewGiftWrappingOptionBinding(rootView, cancelButton, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewGiftWrappingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater adds the views to parent, which is why bind receives
    // parent rather than an inflated view.
    inflater.inflate(R.layout.checkout_view_gift_wrapping_option, parent);
    return bind(parent);
  }
}
