/*
 * Binds the cart_intersitial_fbt_recycle_view layout, whose root is a RelativeLayout, to four
 * typed child views: a background image, a top FrameLayout container, a RecyclerView and a header
 * RelativeLayout. inflate creates the tree and delegates to bind. bind resolves each child by id
 * and only then constructs the binding, so a returned instance always holds all four views.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialFbtRecycleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout customTopContainer;

  @NonNull
  public final RecyclerView fbtRecycleView;

  @NonNull
  public final RelativeLayout headerContainer;

  private CartIntersitialFbtRecycleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout customTopContainer,
      @NonNull RecyclerView fbtRecycleView, @NonNull RelativeLayout headerContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.customTopContainer = customTopContainer;
    this.fbtRecycleView = fbtRecycleView;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIntersitialFbtRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Adding it to parent happens afterwards, only on request, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cart_intersitial_fbt_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartIntersitialFbtRecycleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order background_image, custom_top_container, fbt_recycle_view,
    // header_container. On the first null the block is left with id naming that view, and the code
    // after the block reports it.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.custom_top_container;
      FrameLayout customTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTopContainer == null) {
        break missingId;
      }

      id = R.id.fbt_recycle_view;
      RecyclerView fbtRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (fbtRecycleView == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new CartIntersitialFbtRecycleViewBinding((RelativeLayout) rootView, backgroundImage,
          customTopContainer, fbtRecycleView, headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
