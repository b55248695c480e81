/*
 * Binds the discount info view, a text block with a header, title, discount, condition and date
 * plus two dividers. inflate attaches the layout's views to the given parent and binds the parent,
 * so the binding root is the caller's ViewGroup. bind resolves seven children by id and throws if
 * any is missing. The ids here are camelCase, unlike the snake_case ids of the neighbouring
 * bindings, so a rename in the layout must keep them matching.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartWowDiscountInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountCondition;

  /**
   * discountDivider is a plain View, while bottomDivider uses the Divider widget, so only
   * bottomDivider offers Divider's own methods.
   */
  @NonNull
  public final View discountDivider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  private CartWowDiscountInfoViewBinding(@NonNull View rootView, @NonNull Divider bottomDivider,
      @NonNull TextView date, @NonNull TextView discount, @NonNull TextView discountCondition,
      @NonNull View discountDivider, @NonNull TextView header, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.date = date;
    this.discount = discount;
    this.discountCondition = discountCondition;
    this.discountDivider = discountDivider;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWowDiscountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check that backs the annotation; parent must exist because it receives the inflated
    // views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_wow_discount_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CartWowDiscountInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a null result the break leaves id naming that
    // view. If date is found but discount is not, the message names discount.
    missingId: {
      id = R.id.bottomDivider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountCondition;
      TextView discountCondition = ViewBindings.findChildViewById(rootView, id);
      if (discountCondition == null) {
        break missingId;
      }

      id = R.id.discountDivider;
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the binding holds no null field.
      return new CartWowDiscountInfoViewBinding(rootView, bottomDivider, date, discount,
          discountCondition, discountDivider, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
