/*
 * Binds a small layout whose ConstraintLayout root holds one button and a divider. inflate builds
 * R.layout.cart_reminder_message_button and passes its root to bind. bind looks up the button and
 * then the divider by id, and throws naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartReminderMessageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ContainerButton cartReminderMessageButton;

  /**
   * Same object as root: bind casts the bound view instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  private CartReminderMessageButtonBinding(@NonNull ConstraintLayout root,
      @NonNull ContainerButton cartReminderMessageButton,
      @NonNull ConstraintLayout rootContainer, @NonNull View divider) {
    this.root = root;
    this.cartReminderMessageButton = cartReminderMessageButton;
    this.rootContainer = rootContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartReminderMessageButtonBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.cart_reminder_message_button;
      ContainerButton cartReminderMessageButton = ViewBindings.findChildViewById(view, id);
      if (cartReminderMessageButton == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a ConstraintLayout fails with ClassCastException
      // instead of the missing-id error.
      ConstraintLayout rootContainer = (ConstraintLayout) view;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      return new CartReminderMessageButtonBinding((ConstraintLayout) view,
          cartReminderMessageButton, rootContainer, divider);
    }
    // id still holds whichever lookup failed, for example R.id.divider when only the button
    // exists.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartReminderMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_reminder_message_button, parent, false);
    // Added after inflation and before bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
