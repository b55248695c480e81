/*
 * Binds the six child views of the checkout_view_item_payment_selection layout, plus its
 * ConstraintLayout root, to typed final fields. inflate builds the view tree, optionally adds it
 * to a parent, and hands the root to bind. bind looks up each child by id in a fixed order. It
 * either passes all six to the private constructor or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemPaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentEndIcon;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final ImageView paymentSymbolStartIcon;

  @NonNull
  public final TextView paymentSymbolStartText;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final LinearLayout selectorArea;

  /**
   * Private, so every instance comes from bind with all six children already checked for null.
   */
  private CheckoutViewItemPaymentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentEndIcon, @NonNull TextView paymentMethodTitle,
      @NonNull ImageView paymentSymbolStartIcon, @NonNull TextView paymentSymbolStartText,
      @NonNull TextView paymentTitle, @NonNull LinearLayout selectorArea) {
    this.rootView = rootView;
    this.paymentEndIcon = paymentEndIcon;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentSymbolStartIcon = paymentSymbolStartIcon;
    this.paymentSymbolStartText = paymentSymbolStartText;
    this.paymentTitle = paymentTitle;
    this.selectorArea = selectorArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent, if
    // given, only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.checkout_view_item_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPaymentSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in `id`.
    int id;
    // If payment_end_icon and payment_method_title are found but payment_symbol_start_icon is not,
    // the block is left with id equal to R.id.payment_symbol_start_icon, and the last three ids
    // are never checked.
    missingId: {
      id = R.id.payment_end_icon;
      ImageView paymentEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentEndIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.payment_symbol_start_icon;
      ImageView paymentSymbolStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentSymbolStartIcon == null) {
        break missingId;
      }

      id = R.id.payment_symbol_start_text;
      TextView paymentSymbolStartText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSymbolStartText == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.selector_area;
      LinearLayout selectorArea = ViewBindings.findChildViewById(rootView, id);
      if (selectorArea == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The two ImageViews and three
      // TextViews could be swapped without a compile error.
      return new CheckoutViewItemPaymentSelectionBinding((ConstraintLayout) rootView, paymentEndIcon,
          paymentMethodTitle, paymentSymbolStartIcon, paymentSymbolStartText, paymentTitle,
          selectorArea);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
