/*
 * Binds an inflated stamp-promotion header. bind looks up the text, the prefix icon and the image
 * under a FrameLayout root and keeps them in final fields; the root itself doubles as
 * stampHeaderContainer. There is no inflate here, so callers inflate the layout elsewhere and pass
 * its root to bind.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewStampPromotionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentPrefixIcon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout stampHeaderContainer;

  private CartViewStampPromotionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull ImageView contentPrefixIcon, @NonNull ImageView img,
      @NonNull FrameLayout stampHeaderContainer) {
    this.rootView = rootView;
    this.content = content;
    this.contentPrefixIcon = contentPrefixIcon;
    this.img = img;
    this.stampHeaderContainer = stampHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewStampPromotionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found, and the code after the block reports that exact resource.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_prefix_icon;
      ImageView contentPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentPrefixIcon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is reused as the container rather than looked up; the cast throws
      // ClassCastException if the bound view is not a FrameLayout.
      FrameLayout stampHeaderContainer = (FrameLayout) rootView;

      return new CartViewStampPromotionHeaderBinding((FrameLayout) rootView, content,
          contentPrefixIcon, img, stampHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
