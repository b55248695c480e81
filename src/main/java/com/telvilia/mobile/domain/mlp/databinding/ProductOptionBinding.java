/*
 * Wraps the product_option layout, whose root is a LinearLayout, and holds direct references to
 * its divider and to its price, title and unit price text views, so callers don't look them up
 * again. inflate inflates the layout and passes the new root to bind. Callers can also call bind
 * on a view already inflated from this layout. bind resolves each child by id and hands the four
 * views plus the root to the private constructor, and getRoot returns the same root that bind
 * received.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitPrice;

  private ProductOptionBinding(@NonNull LinearLayout rootView, @NonNull Divider divider,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.price = price;
    this.title = title;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater returns the
    // layout's own root rather than parent, while parent still supplies layout params. When
    // attachToParent is true the root is added afterwards, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOptionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break out of this block leaves it naming the first
    // missing view. For example, if divider is found but price is not, the message names
    // R.id.price, and title and unit_price are never searched.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The cast assumes bind got the root of this layout. Any other view type fails here with
      // ClassCastException, after all four children were found.
      return new ProductOptionBinding((LinearLayout) rootView, divider, price, title, unitPrice);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
