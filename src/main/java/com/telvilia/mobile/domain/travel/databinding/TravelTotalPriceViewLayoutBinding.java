/*
 * Binds a price layout whose root is a RelativeLayout holding three text views. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and constructs
 * the binding only when all three are found. Callers fill the prices through the public TextView
 * fields, and getRoot returns the RelativeLayout to place in the hierarchy.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelTotalPriceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTotalDiscountedPrice;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textTotalPricePrefix;

  private TravelTotalPriceViewLayoutBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView textTotalDiscountedPrice, @NonNull final TextView textTotalPrice,
      @NonNull final TextView textTotalPricePrefix) {
    this.rootView = rootView;
    this.textTotalDiscountedPrice = textTotalDiscountedPrice;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPricePrefix = textTotalPricePrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelTotalPriceViewLayoutBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so a failed check breaks out with id still holding the absent
    // view's ID. For example, if text_total_price is missing, the exception below names that
    // resource and the third lookup never runs.
    missingId: {
      id = R.id.text_total_discounted_price;
      final TextView textTotalDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      final TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price_prefix;
      final TextView textTotalPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPricePrefix == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even
      // though all three children were found.
      return new TravelTotalPriceViewLayoutBinding((RelativeLayout) rootView,
          textTotalDiscountedPrice, textTotalPrice, textTotalPricePrefix);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelTotalPriceViewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from it
    // without adding the view, and attachment happens separately below.
    final View root = inflater.inflate(R.layout.travel_total_price_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
