/*
 * Binds the add-to-cart success message layout: a FrameLayout root with one required MessageBox
 * child under ID add_cart_success_message_box. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind, which throws a NullPointerException naming that ID if the child
 * is absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name drops the add_cart_success prefix of its ID, so search the layout by the ID
   * string rather than by the field name.
   */
  @NonNull
  public final MessageBox messageBox;

  private CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding(@NonNull FrameLayout rootView,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_add_cart_success_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so any failure message names this one.
      id = R.id.add_cart_success_message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found; another root type throws
      // ClassCastException here.
      return new CheckoutOneTouchPurchaseAddCartSuccessMessageViewBinding((FrameLayout) rootView,
          messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
