/*
 * Binds the children of the view_room_lucky_condition_content_item layout, which brings no root of
 * its own. inflate places the layout's views directly into the given parent and then binds against
 * that parent, so getRoot returns the parent. The binding exposes progress texts, arrow icons,
 * dividers and two ConstraintLayout Groups for the comment, like, purchase and subscribe
 * conditions. bind looks up all sixteen children in a fixed order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewRoomLuckyConditionContentItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which after inflate is the
   * caller's parent, not a view this layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView commentArrow;

  @NonNull
  public final TextView commentProgress;

  @NonNull
  public final ImageView likeArrow;

  @NonNull
  public final TextView likeProgress;

  @NonNull
  public final ImageView purchaseArrow;

  @NonNull
  public final View purchaseDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one view shows or hides the purchase-related views together.
   */
  @NonNull
  public final Group purchaseGroup;

  @NonNull
  public final TextView purchaseProgress;

  @NonNull
  public final ImageView subscribeArrow;

  /**
   * Like purchaseGroup, changing this Group's visibility changes the visibility of all the views
   * it references at once.
   */
  @NonNull
  public final Group subscribeConditionGroup;

  @NonNull
  public final View subscribeDivider;

  @NonNull
  public final ImageView subscribeLiveChannelArrow;

  @NonNull
  public final TextView subscribeLiveChannelProgress;

  @NonNull
  public final ImageView subscribePreviewArrow;

  @NonNull
  public final TextView subscribePreviewProgress;

  @NonNull
  public final TextView subscribeProgress;

  /**
   * Private, so every instance comes from bind with all sixteen views already found.
   */
  private ViewRoomLuckyConditionContentItemBinding(@NonNull View rootView,
      @NonNull ImageView commentArrow, @NonNull TextView commentProgress,
      @NonNull ImageView likeArrow, @NonNull TextView likeProgress,
      @NonNull ImageView purchaseArrow, @NonNull View purchaseDivider,
      @NonNull Group purchaseGroup, @NonNull TextView purchaseProgress,
      @NonNull ImageView subscribeArrow, @NonNull Group subscribeConditionGroup,
      @NonNull View subscribeDivider, @NonNull ImageView subscribeLiveChannelArrow,
      @NonNull TextView subscribeLiveChannelProgress, @NonNull ImageView subscribePreviewArrow,
      @NonNull TextView subscribePreviewProgress, @NonNull TextView subscribeProgress) {
    this.rootView = rootView;
    this.commentArrow = commentArrow;
    this.commentProgress = commentProgress;
    this.likeArrow = likeArrow;
    this.likeProgress = likeProgress;
    this.purchaseArrow = purchaseArrow;
    this.purchaseDivider = purchaseDivider;
    this.purchaseGroup = purchaseGroup;
    this.purchaseProgress = purchaseProgress;
    this.subscribeArrow = subscribeArrow;
    this.subscribeConditionGroup = subscribeConditionGroup;
    this.subscribeDivider = subscribeDivider;
    this.subscribeLiveChannelArrow = subscribeLiveChannelArrow;
    this.subscribeLiveChannelProgress = subscribeLiveChannelProgress;
    this.subscribePreviewArrow = subscribePreviewArrow;
    this.subscribePreviewProgress = subscribePreviewProgress;
    this.subscribeProgress = subscribeProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are always inflated into it and then searched
   * for there.
   */
  @NonNull
  public static ViewRoomLuckyConditionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so it is checked explicitly; the
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept,
    // because bind finds the children by searching parent.
    inflater.inflate(R.layout.view_room_lucky_condition_content_item, parent);
    // Lookups search everything under parent, not only the views this call just added.
    return bind(parent);
  }

  @NonNull
  public static ViewRoomLuckyConditionContentItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress. If like_progress is absent, the three earlier lookups
    // succeed, the block breaks with id equal to R.id.like_progress, and the exception names that
    // resource.
    missingId: {
      id = R.id.comment_arrow;
      ImageView commentArrow = ViewBindings.findChildViewById(rootView, id);
      if (commentArrow == null) {
        break missingId;
      }

      id = R.id.comment_progress;
      TextView commentProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentProgress == null) {
        break missingId;
      }

      id = R.id.like_arrow;
      ImageView likeArrow = ViewBindings.findChildViewById(rootView, id);
      if (likeArrow == null) {
        break missingId;
      }

      id = R.id.like_progress;
      TextView likeProgress = ViewBindings.findChildViewById(rootView, id);
      if (likeProgress == null) {
        break missingId;
      }

      id = R.id.purchase_arrow;
      ImageView purchaseArrow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseArrow == null) {
        break missingId;
      }

      id = R.id.purchase_divider;
      View purchaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDivider == null) {
        break missingId;
      }

      id = R.id.purchase_group;
      Group purchaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = R.id.purchase_progress;
      TextView purchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgress == null) {
        break missingId;
      }

      id = R.id.subscribe_arrow;
      ImageView subscribeArrow = ViewBindings.findChildViewById(rootView, id);
      if (subscribeArrow == null) {
        break missingId;
      }

      id = R.id.subscribe_condition_group;
      Group subscribeConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscribeConditionGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_divider;
      View subscribeDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDivider == null) {
        break missingId;
      }

      id = R.id.subscribe_live_channel_arrow;
      ImageView subscribeLiveChannelArrow = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveChannelArrow == null) {
        break missingId;
      }

      id = R.id.subscribe_live_channel_progress;
      TextView subscribeLiveChannelProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLiveChannelProgress == null) {
        break missingId;
      }

      id = R.id.subscribe_preview_arrow;
      ImageView subscribePreviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (subscribePreviewArrow == null) {
        break missingId;
      }

      id = R.id.subscribe_preview_progress;
      TextView subscribePreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscribePreviewProgress == null) {
        break missingId;
      }

      id = R.id.subscribe_progress;
      TextView subscribeProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProgress == null) {
        break missingId;
      }

      // rootView is passed without a cast, since any View can host these children.
      return new ViewRoomLuckyConditionContentItemBinding(rootView, commentArrow, commentProgress,
          likeArrow, likeProgress, purchaseArrow, purchaseDivider, purchaseGroup, purchaseProgress,
          subscribeArrow, subscribeConditionGroup, subscribeDivider, subscribeLiveChannelArrow,
          subscribeLiveChannelProgress, subscribePreviewArrow, subscribePreviewProgress,
          subscribeProgress);
    }
    // Only reached after a break: the failing ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
