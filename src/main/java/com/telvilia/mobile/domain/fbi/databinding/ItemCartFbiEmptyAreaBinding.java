/*
 * Binds the empty-cart area item: a LinearLayout root with a title TextView and a link TextButton.
 * inflate creates the view detached, adds it to the parent only when attachToParent is true, then
 * binds it. bind resolves both children or throws naming the first missing ID.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ItemCartFbiEmptyAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton cartFbiEmptyAreaLink;

  @NonNull
  public final TextView cartFbiEmptyAreaTitle;

  private ItemCartFbiEmptyAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextButton cartFbiEmptyAreaLink, @NonNull TextView cartFbiEmptyAreaTitle) {
    this.rootView = rootView;
    this.cartFbiEmptyAreaLink = cartFbiEmptyAreaLink;
    this.cartFbiEmptyAreaTitle = cartFbiEmptyAreaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartFbiEmptyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is false, the caller adds the
    // returned root itself.
    View root = inflater.inflate(R.layout.item_cart_fbi_empty_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartFbiEmptyAreaBinding bind(@NonNull View rootView) {
    int id;
    // The link is looked up first, then the title. If only the title is missing, id is
    // R.id.cart_fbi_empty_area_title when the block breaks, and that name is reported.
    missingId: {
      id = R.id.cart_fbi_empty_area_link;
      TextButton cartFbiEmptyAreaLink = (TextButton) ViewBindings.findChildViewById(rootView, id);
      if (cartFbiEmptyAreaLink == null) {
        break missingId;
      }

      id = R.id.cart_fbi_empty_area_title;
      TextView cartFbiEmptyAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartFbiEmptyAreaTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ItemCartFbiEmptyAreaBinding((LinearLayout) rootView, cartFbiEmptyAreaLink,
          cartFbiEmptyAreaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
