/*
 * Gives typed access to the child views of an inflated layout rooted at a ConstraintLayout, mostly
 * TextViews plus one ContainerButton. The static bind method looks up each required child by
 * resource id in a fixed order and throws a NullPointerException naming the first one not found.
 * Otherwise it hands the cast root and all views to the private constructor, whose final fields
 * then stay fixed. getRoot returns the root unchanged.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * Fields are final and set once, so a binding stays tied to one view tree; rebinding means calling
 * bind again on the new root.
 */
public final class DialogPreviewSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView previewDateDesc;

  @NonNull
  public final TextView previewFollowersDesc;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final ContainerButton subscribeButton;

  @NonNull
  public final TextView subscribeNextTip;

  @NonNull
  public final TextView tvCouponTips;

  private DialogPreviewSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView dialogTitle,
      @NonNull TextView previewDateDesc, @NonNull TextView previewFollowersDesc,
      @NonNull TextView previewTitle, @NonNull ContainerButton subscribeButton,
      @NonNull TextView subscribeNextTip, @NonNull TextView tvCouponTips) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.previewDateDesc = previewDateDesc;
    this.previewFollowersDesc = previewFollowersDesc;
    this.previewTitle = previewTitle;
    this.subscribeButton = subscribeButton;
    this.subscribeNextTip = subscribeNextTip;
    this.tvCouponTips = tvCouponTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return, and reaches the throw
    // with id still naming the failed view; if dialog_title and tv_coupon_tips were both missing,
    // only dialog_title is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.preview_date_desc;
      TextView previewDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (previewDateDesc == null) {
        break missingId;
      }

      id = R.id.preview_followers_desc;
      TextView previewFollowersDesc = ViewBindings.findChildViewById(rootView, id);
      if (previewFollowersDesc == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      // The generic result is cast to ContainerButton on assignment, so a view of another class
      // under subscribe_button fails here with ClassCastException instead of the missing-view
      // error.
      ContainerButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_next_tip;
      TextView subscribeNextTip = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNextTip == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogPreviewSubscribeBinding((ConstraintLayout) rootView, cancelButton,
          dialogTitle, previewDateDesc, previewFollowersDesc, previewTitle, subscribeButton,
          subscribeNextTip, tvCouponTips);
    }
    // Resolves the failing id to its resource name, one ending in id/subscribe_next_tip for
    // example, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
