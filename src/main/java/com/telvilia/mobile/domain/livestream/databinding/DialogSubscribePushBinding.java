/*
 * Gives typed access to the child views of an inflated layout rooted at a ConstraintLayout.
 * Callers build it with bind, which looks up each required child by resource id and throws a
 * NullPointerException naming the first one not found. Otherwise bind passes the cast root and
 * every view to the private constructor. getRoot then returns that root, and no other state is
 * kept.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.CheckBox;

public final class DialogSubscribePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CheckBox imported from the rds.parts package, not android.widget.CheckBox, so the
   * view under allow_night_push must be that class or its assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox allowNightPush;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final TextView subscribeButton;

  private DialogSubscribePushBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allowNightPush, @NonNull TextView cancelButton,
      @NonNull TextView dialogTitle, @NonNull ImageView ivDialogClose, @NonNull TextView pushDesc,
      @NonNull TextView subscribeButton) {
    this.rootView = rootView;
    this.allowNightPush = allowNightPush;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.ivDialogClose = ivDialogClose;
    this.pushDesc = pushDesc;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribePushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds that view's id
    // for the throw; with cancel_button and push_desc both absent, only cancel_button is reported.
    missingId: {
      id = R.id.allow_night_push;
      CheckBox allowNightPush = ViewBindings.findChildViewById(rootView, id);
      if (allowNightPush == null) {
        break missingId;
      }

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

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = ViewBindings.findChildViewById(rootView, id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another class fails here
      // with ClassCastException.
      return new DialogSubscribePushBinding((ConstraintLayout) rootView, allowNightPush,
          cancelButton, dialogTitle, ivDialogClose, pushDesc, subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
