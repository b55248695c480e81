/*
 * Binds the cart_header_text_with_time layout to its prefix and time TextViews. inflate attaches
 * the layout's views into the given parent and binds that parent as the root. bind looks up
 * prefix_text_time before text_time and throws for the first absent one.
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

public final class CartHeaderTextWithTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView prefixTextTime;

  @NonNull
  public final TextView textTime;

  private CartHeaderTextWithTimeBinding(@NonNull View rootView,
      @NonNull TextView prefixTextTime, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.prefixTextTime = prefixTextTime;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderTextWithTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the name
    // "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_text_with_time, parent);
    return bind(parent);
  }

  @NonNull
  public static CartHeaderTextWithTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If both views are absent, the message names prefix_text_time, since the block is left at the
    // first failed lookup.
    missingId: {
      id = R.id.prefix_text_time;
      TextView prefixTextTime = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new CartHeaderTextWithTimeBinding(rootView, prefixTextTime, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
