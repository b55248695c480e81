/*
 * Binds the add-to-cart success title layout: a FrameLayout root with one required FlexboxLayout
 * child from the Google flexbox library. inflate builds the tree, optionally adds it to a parent,
 * and hands it to bind, which throws a NullPointerException naming add_cart_success_title_flex_box
 * if that child is absent.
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
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name drops the add_cart_success prefix of its ID, so search the layout by the ID
   * string rather than by the field name.
   */
  @NonNull
  public final FlexboxLayout titleFlexBox;

  private CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout titleFlexBox) {
    this.rootView = rootView;
    this.titleFlexBox = titleFlexBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_add_cart_success_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole lookup, so any failure message names this ID.
      id = R.id.add_cart_success_title_flex_box;
      FlexboxLayout titleFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexBox == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found; another root type throws
      // ClassCastException here.
      return new CheckoutOneTouchPurchaseAddCartSuccessTitleViewBinding((FrameLayout) rootView,
          titleFlexBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
