/*
 * Binds the cash entry layout to typed fields. Its ConstraintLayout root holds an amount input
 * with prefix and suffix labels, two title variants, two use-all buttons, a toggle and supporting
 * texts. inflate creates the layout and passes its root to bind, which resolves fourteen children
 * one by one and stops at the first absent id. The constructor then stores them unchanged. The
 * root doubles as the container field, so callers reaching either name get the same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Toggle;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutOneTouchPurchaseCoupangCashViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashRemainInfo;

  /**
   * This is always the same view as rootView; the constructor copies its root argument here
   * instead of taking a separate parameter.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endButton;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNew;

  @NonNull
  public final TextView useAllButton;

  @NonNull
  public final TextView useAllButtonNew;

  @NonNull
  public final Toggle useAllToggle;

  /**
   * Arguments are positional and several share the TextView type, so a reordered call still
   * compiles while binding the wrong views. Keep the call in bind in the same order as these
   * parameters.
   */
  private CheckoutOneTouchPurchaseCoupangCashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashRemainInfo, @NonNull TextView description, @NonNull TextView endButton,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView icon, @NonNull EditText input,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView prefix, @NonNull TextView suffix,
      @NonNull TextView title, @NonNull TextView titleNew, @NonNull TextView useAllButton,
      @NonNull TextView useAllButtonNew, @NonNull Toggle useAllToggle) {
    this.rootView = rootView;
    this.cashRemainInfo = cashRemainInfo;
    // container is set from rootView, so it needs no argument of its own.
    this.container = rootView;
    this.description = description;
    this.endButton = endButton;
    this.flexBoxLayout = flexBoxLayout;
    this.icon = icon;
    this.input = input;
    this.inputContainer = inputContainer;
    this.prefix = prefix;
    this.suffix = suffix;
    this.title = title;
    this.titleNew = titleNew;
    this.useAllButton = useAllButton;
    this.useAllButtonNew = useAllButtonNew;
    this.useAllToggle = useAllToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseCoupangCashViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it is added below only when requested. parent
    // must therefore be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_coupang_cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseCoupangCashViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cash_remain_info;
      // The assignment casts to TextView, so a view that has this id but another type throws
      // ClassCastException rather than reaching the missing-id path.
      TextView cashRemainInfo = ViewBindings.findChildViewById(rootView, id);
      if (cashRemainInfo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_button;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // The root cast sits between the prefix and suffix lookups and cannot fail a lookup. It
      // throws ClassCastException if the root is not a ConstraintLayout, and it runs only once
      // prefix has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported. With both suffix and title absent, the
      // exception names suffix, since the block is left at this check.
      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_new;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      id = R.id.use_all_button;
      TextView useAllButton = ViewBindings.findChildViewById(rootView, id);
      if (useAllButton == null) {
        break missingId;
      }

      id = R.id.use_all_button_new;
      TextView useAllButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (useAllButtonNew == null) {
        break missingId;
      }

      id = R.id.use_all_toggle;
      Toggle useAllToggle = ViewBindings.findChildViewById(rootView, id);
      if (useAllToggle == null) {
        break missingId;
      }

      // container, the cast root, fills the rootView parameter, which the constructor also stores
      // as the container field.
      return new CheckoutOneTouchPurchaseCoupangCashViewBinding(container,
          cashRemainInfo, description, endButton, flexBoxLayout, icon, input, inputContainer,
          prefix, suffix, title, titleNew, useAllButton, useAllButtonNew, useAllToggle);
    }
    // id still holds the value assigned just before the failing check. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
