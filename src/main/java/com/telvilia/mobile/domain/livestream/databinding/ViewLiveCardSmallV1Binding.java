/*
 * Binds the small V1 live card layout to nine typed views. These include a delete button, cover,
 * product-info and subscribe containers, a constraint Barrier above the subscribe area, a tag
 * FlexboxLayout, a product image, a title and an activity flag. inflate adds the layout's views
 * into a caller-supplied parent and binds that parent. bind resolves every id among the root's
 * descendants and throws, naming the id, on the first one it cannot find. A returned binding
 * therefore has all nine fields set.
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
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveCardSmallV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DrawableTextView activityFlag;

  /**
   * Bound from id cb_delete; it is not present in the V4 small card binding.
   */
  @NonNull
  public final ContainerButton deleteButton;

  @NonNull
  public final ConstraintLayout liveCover;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  /**
   * Bound from id subscribe_top_barrier. A Barrier is a ConstraintLayout helper view and is
   * required here just like the visible views.
   */
  @NonNull
  public final Barrier subscribeTopBarrier;

  /**
   * Bound from id tag_layout.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  /**
   * Arguments are positional, and liveCover, productInfo and subscribeLayout share the
   * ConstraintLayout type, so bind's call must keep this exact order or views get crossed without
   * a compile error.
   */
  private ViewLiveCardSmallV1Binding(@NonNull View rootView,
      @NonNull DrawableTextView activityFlag, @NonNull ContainerButton deleteButton,
      @NonNull ConstraintLayout liveCover, @NonNull ConstraintLayout productInfo,
      @NonNull RoundedImageView productImage, @NonNull TextView productTitle,
      @NonNull ConstraintLayout subscribeLayout, @NonNull Barrier subscribeTopBarrier,
      @NonNull FlexboxLayout tagLayout) {
    this.rootView = rootView;
    this.activityFlag = activityFlag;
    this.deleteButton = deleteButton;
    this.liveCover = liveCover;
    this.productInfo = productInfo;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.subscribeLayout = subscribeLayout;
    this.subscribeTopBarrier = subscribeTopBarrier;
    this.tagLayout = tagLayout;
  }

  /**
   * After inflate, this is the parent given to inflate rather than a new card view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCardSmallV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, since the annotation is not enforced; the
    // exception message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views must be attached to parent here, because the next line searches parent for every
    // required id.
    inflater.inflate(R.layout.view_live_card_small_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCardSmallV1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Nine lookups run in alphabetical order of id name, starting with cb_delete; the first null
    // one ends the block and leaves its id in id.
    missingId: {
      id = R.id.cb_delete;
      ContainerButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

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

      id = R.id.tv_activity_flag;
      DrawableTextView activityFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityFlag == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Only reached once every lookup, including the Barrier, returned a non-null view.
      return new ViewLiveCardSmallV1Binding(rootView, activityFlag, deleteButton, liveCover,
          productInfo, productImage, productTitle, subscribeLayout, subscribeTopBarrier, tagLayout);
    }
    // The resource name, not the raw int id, goes into the message, so a layout missing
    // subscribe_top_barrier reports a name ending in id/subscribe_top_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
