/*
 * Wraps the LinearLayout root of the cart_wardrobe_item layout and exposes one ImageView,
 * background, found under id iv_bg. inflate builds the tree and hands it to bind. bind checks that
 * image exists before calling the private constructor.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartWardrobeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Private, so a binding exists only after bind has found the iv_bg image.
   */
  private CartWardrobeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWardrobeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done below on
    // request.
    View root = inflater.inflate(R.layout.cart_wardrobe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartWardrobeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, or ClassCastException is thrown.
      return new CartWardrobeItemBinding((LinearLayout) rootView, background);
    }
    // Only iv_bg can be missing at this point, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
