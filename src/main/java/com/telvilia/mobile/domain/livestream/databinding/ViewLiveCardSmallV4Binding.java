/*
 * Binds the small V4 live card layout to eight typed views. These are cover and product-info
 * containers, a luxury FlexboxLayout and a tag FlexboxLayout, a product image, a subscribe
 * container, a Barrier above it and a title. inflate adds the layout's views into the given parent
 * and binds that parent. bind looks up every id among the root's descendants and throws on the
 * first missing one, so no field of a returned binding is null.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveCardSmallV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout liveCover;

  /**
   * Bound from id luxury_layout; it is a separate FlexboxLayout from tagLayout.
   */
  @NonNull
  public final FlexboxLayout luxuryLayout;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  /**
   * Bound from id subscribe_top_barrier; this constraint Barrier must exist even though it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier subscribeTopBarrier;

  @NonNull
  public final FlexboxLayout tagLayout;

  /**
   * Parameter order differs from field order and has two FlexboxLayout and three ConstraintLayout
   * slots. Swapped arguments in bind's call would compile and silently cross the views.
   */
  private ViewLiveCardSmallV4Binding(@NonNull View rootView, @NonNull ConstraintLayout liveCover,
      @NonNull ConstraintLayout productInfo, @NonNull FlexboxLayout luxuryLayout,
      @NonNull RoundedImageView productImage, @NonNull ConstraintLayout subscribeLayout,
      @NonNull Barrier subscribeTopBarrier, @NonNull FlexboxLayout tagLayout,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.liveCover = liveCover;
    this.luxuryLayout = luxuryLayout;
    this.productInfo = productInfo;
    this.productImage = productImage;
    this.subscribeLayout = subscribeLayout;
    this.subscribeTopBarrier = subscribeTopBarrier;
    this.tagLayout = tagLayout;
    this.productTitle = productTitle;
  }

  /**
   * For a binding from inflate, this is the parent that was passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCardSmallV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", because @NonNull is not checked
    // when the code runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the views to parent is what lets bind find them by searching parent.
    inflater.inflate(R.layout.view_live_card_small_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCardSmallV4Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups follow alphabetical order of the id names, not constructor order. If, say, both
    // luxury_layout and tv_product_title are absent, only luxury_layout is reported.
    missingId: {
      id = R.id.cl_live_cover;
      ConstraintLayout liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.cl_product_info;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.luxury_layout;
      FlexboxLayout luxuryLayout = ViewBindings.findChildViewById(rootView, id);
      if (luxuryLayout == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_top_barrier;
      Barrier subscribeTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTopBarrier == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Executed only when all eight lookups succeeded.
      return new ViewLiveCardSmallV4Binding(rootView, liveCover, productInfo, luxuryLayout,
          productImage, subscribeLayout, subscribeTopBarrier, tagLayout, productTitle);
    }
    // The message carries the full resource name of the single id that failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
