/*
 * Attaches the floating message box layout's views straight into a given parent and binds three of
 * them, the loading image, the message box and the view animator, to fields. The parent itself
 * becomes the binding root, so bind searches the parent's subtree rather than a freshly inflated
 * view.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CartViewFloatingMessageBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final MessageBox messageBox;

  @NonNull
  public final ViewAnimator viewAnimator;

  private CartViewFloatingMessageBoxBinding(@NonNull View rootView, @NonNull ImageView loading,
      @NonNull MessageBox messageBox, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.loading = loading;
    this.messageBox = messageBox;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewFloatingMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" before inflating, since the layout
    // has nowhere to go without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed here.
    inflater.inflate(R.layout.cart_view_floating_message_box, parent);
    return bind(parent);
  }

  @NonNull
  public static CartViewFloatingMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view, and the code after
    // the block throws NullPointerException with its resource name.
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      return new CartViewFloatingMessageBoxBinding(rootView, loading, messageBox, viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
