/*
 * Binds the customer top action bar layout, which is inflated directly into a caller-supplied
 * parent rather than under a root of its own. inflate adds the layout's views to that parent and
 * then binds the parent itself. As a result, getRoot returns the caller's container, and the eight
 * child fields point at views inside it. bind checks each child by ID in a fixed order and throws,
 * naming the first one that is not found.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;

public final class LibTopActionBarCustomerBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts any container as its root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final View dimmedForeground;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView toolbarTitle;

  private LibTopActionBarCustomerBinding(@NonNull View rootView, @NonNull Barrier barrierRight,
      @NonNull ImageView buttonLeft, @NonNull ImageView buttonRight,
      @NonNull View dimmedForeground, @NonNull View divider, @NonNull ImageView imageLogo,
      @NonNull TextView textRight, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.dimmedForeground = dimmedForeground;
    this.divider = divider;
    this.imageLogo = imageLogo;
    this.textRight = textRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * root is annotated Nullable but is required: a null value is rejected at once with a
   * NullPointerException whose message is "parent".
   */
  @NonNull
  public static LibTopActionBarCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to root. Its return value is ignored
    // because the binding is built over root, not over a separate inflated top view.
    inflater.inflate(R.layout.lib_top_action_bar_customer, root);
    return LibTopActionBarCustomerBinding.bind(root);
  }

  /**
   * Stops at the first missing ID. For example, if image_logo is absent, barrierRight through
   * divider are found and id holds R.id.image_logo. textRight and toolbarTitle are never looked
   * up, and the exception names image_logo.
   */
  @NonNull
  public static LibTopActionBarCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.dimmed_foreground;
      View dimmedForeground = ViewBindings.findChildViewById(rootView, id);
      if (dimmedForeground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the same parent that inflate received.
      return new LibTopActionBarCustomerBinding(rootView, barrierRight, buttonLeft, buttonRight,
          dimmedForeground, divider, imageLogo, textRight, toolbarTitle);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
