/*
 * Creates and binds the V4 wrong-password dialog, inflating layout_wrong_pw_dialog_v4 and
 * resolving the same three ids as the other dialog binding. inflate adds the root to the parent
 * only on request, then always calls bind. bind requires a FrameLayout root and throws on the
 * first missing view, naming its id.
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
 * The same shape as the non-V4 dialog binding, but tied to a different layout resource, so changes
 * to one layout file do not affect the other.
 */
public final class LayoutWrongPwDialogV4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogCloseBt;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private LayoutWrongPwDialogV4Binding(@NonNull FrameLayout rootView,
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
   * attachToParent true needs a non-null parent. False leaves adding the root to the caller.
   */
  @NonNull
  public static LayoutWrongPwDialogV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching still lets the inflater size the root from parent's
    // layout params.
    View root = inflater.inflate(R.layout.layout_wrong_pw_dialog_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-id exception can occur with the root
    // already in parent.
    return bind(root);
  }

  /**
   * Resolves the close button, message and title in that order and reports the first one absent.
   * Binding never partly succeeds.
   */
  @NonNull
  public static LayoutWrongPwDialogV4Binding bind(@NonNull View rootView) {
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

      // The FrameLayout cast is the last check. A different root type fails here only after all
      // three views were found.
      return new LayoutWrongPwDialogV4Binding((FrameLayout) rootView, dialogCloseBt, dialogMessage,
          dialogTitle);
    }
    // Reached only by a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
