/*
 * Binds the cart_header_wow_signup_nudge layout to a single MessageBox. inflate attaches the
 * layout's views inside the given parent and binds that parent, so getRoot returns parent. bind
 * throws with the id's resource name when the message box is not found.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CartHeaderWowSignupNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox messageBox;

  private CartHeaderWowSignupNudgeBinding(@NonNull View rootView,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderWowSignupNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is not checked at run time; failing here stops inflation when there
    // is no parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_wow_signup_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static CartHeaderWowSignupNudgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      return new CartHeaderWowSignupNudgeBinding(rootView, messageBox);
    }
    // The id is turned into its resource name so the exception shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
