/*
 * Binds four children, two context and title TextViews, an icon ImageView and a total-price
 * TextView, that a layout inflates directly into a caller-supplied parent. Unlike the other
 * bindings, it has no root of its own: inflate adds the layout's content to parent and then binds
 * parent, so getRoot returns the container the caller passed in.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartCcidNudgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPriceWithCcidText;

  private CartCcidNudgeViewBinding(@NonNull View rootView, @NonNull TextView contextText,
      @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView totalPriceWithCcidText) {
    this.rootView = rootView;
    this.contextText = contextText;
    this.icon = icon;
    this.titleText = titleText;
    this.totalPriceWithCcidText = totalPriceWithCcidText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCcidNudgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException named
    // "parent", because the content is inflated into parent and parent is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches parent's subtree,
    // and a second call on the same parent would add a second copy.
    inflater.inflate(R.layout.cart_ccid_nudge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CartCcidNudgeViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.context;
      TextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalPriceWithCcid;
      TextView totalPriceWithCcidText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCcidText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type works as the root.
      return new CartCcidNudgeViewBinding(rootView, contextText, icon, titleText,
          totalPriceWithCcidText);
    }
    // id holds the last lookup made, so the message names the first of context, icon, title or
    // totalPriceWithCcid that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
