/*
 * Gives typed access to the five TextViews of an inflated layout whose root is a ConstraintLayout.
 * The static bind method looks them up by resource id in a fixed order. It throws a
 * NullPointerException naming the first one not found; otherwise it passes them with the cast root
 * to the private constructor. getRoot returns that root.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * Fields are final and set once, so a binding stays tied to the tree passed to bind.
 */
public final class DialogSubscribePushBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView pushBoard;

  @NonNull
  public final TextView pushInfo;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSubscribePushBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView pushBoard, @NonNull TextView pushInfo,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pushBoard = pushBoard;
    this.pushInfo = pushInfo;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribePushBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return, and falls through to the throw
    // with id still naming that view; if push_info and tv_dialog_title were both absent, only
    // push_info is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.push_board;
      TextView pushBoard = ViewBindings.findChildViewById(rootView, id);
      if (pushBoard == null) {
        break missingId;
      }

      id = R.id.push_info;
      TextView pushInfo = ViewBindings.findChildViewById(rootView, id);
      if (pushInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogSubscribePushBoardBinding((ConstraintLayout) rootView, cancelButton,
          pushBoard, pushInfo, tvDialogMessage, tvDialogTitle);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // id/tv_dialog_message, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
