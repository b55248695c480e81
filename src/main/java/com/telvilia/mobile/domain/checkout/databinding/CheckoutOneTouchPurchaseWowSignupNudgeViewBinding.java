/*
 * Binds the one-touch-purchase signup nudge layout. inflate builds
 * R.layout.checkout_one_touch_purchase_wow_signup_nudge_view detached and optionally adds it to
 * parent. bind then resolves three required children by id before building the binding. The root
 * FrameLayout is exposed twice, through getRoot and through the container field.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutOneTouchPurchaseWowSignupNudgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final LinearLayout messageBodyContainer;

  @NonNull
  public final AppCompatTextView messageTitle;

  /**
   * Same object as rootView, since bind assigns both from the one cast root view.
   */
  @NonNull
  public final FrameLayout container;

  private CheckoutOneTouchPurchaseWowSignupNudgeViewBinding(@NonNull FrameLayout rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull LinearLayout messageBodyContainer,
      @NonNull AppCompatTextView messageTitle, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.messageBodyContainer = messageBodyContainer;
    this.messageTitle = messageTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseWowSignupNudgeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, comes back; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_wow_signup_nudge_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseWowSignupNudgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.message_body_container;
      LinearLayout messageBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyContainer == null) {
        break missingId;
      }

      id = R.id.message_title;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // container needs no lookup because the root is the container itself; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new CheckoutOneTouchPurchaseWowSignupNudgeViewBinding((FrameLayout) rootView, checkBox,
          messageBodyContainer, messageTitle, container);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
