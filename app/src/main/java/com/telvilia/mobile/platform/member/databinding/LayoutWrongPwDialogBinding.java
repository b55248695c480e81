/*
 * Creates and binds the wrong-password dialog from layout_wrong_pw_dialog. inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind picks out the close
 * button, message and title and requires a FrameLayout root. A missing view ends in an exception
 * that names its id.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

/**
 * Every field is set once in the private constructor and never reassigned.
 */
public final class LayoutWrongPwDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogCloseBt;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private LayoutWrongPwDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogCloseBt, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCloseBt = dialogCloseBt;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only path that creates the view tree here. bind is public for callers that already hold an
   * inflated root.
   */
  @NonNull
  public static LayoutWrongPwDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. Attaching is decided on the next lines.
    View root = inflater.inflate(R.layout.layout_wrong_pw_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an exception from a missing id leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up the three views in a fixed order: close button, message, title. The first absent id
   * is the one reported.
   */
  @NonNull
  public static LayoutWrongPwDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_close_bt;
      ImageView dialogCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBt == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A non-FrameLayout root throws
      // ClassCastException here.
      return new LayoutWrongPwDialogBinding((FrameLayout) rootView, dialogCloseBt, dialogMessage,
          dialogTitle);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
