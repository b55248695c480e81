/*
 * Binds the layout_wrong_pw_dialog layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up the close button, message and title by ID and throws if any is
 * absent. The private constructor sets all four fields once, so a binding exists only when every
 * view was found.
 */
package com.telvilia.mobile.domain.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.member.R;

public final class LayoutWrongPwDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogCloseButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private LayoutWrongPwDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogCloseButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWrongPwDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand makes the returned View the
    // layout's own root rather than the parent, and bind casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.layout_wrong_pw_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWrongPwDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id at the first view that was
    // not found, and the code after the block can name it.
    missingId: {
      id = R.id.dialog_close_bt;
      ImageView dialogCloseButton = (ImageView) rootView.findViewById(id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new LayoutWrongPwDialogBinding((FrameLayout) rootView, dialogCloseButton,
          dialogMessage, dialogTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message, so
    // the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
