/*
 * Binds a dialog layout with a title, message, close button and one confirm area made of a label
 * and an arrow image, under a RelativeLayout root. The one-argument inflate forwards to the
 * three-argument form with no parent, which inflates, optionally attaches, and calls bind. bind
 * looks up six children by id in order and throws, naming the first missing id, if any lookup
 * fails.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelCommonDialogSingleButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonArrow;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageButton dialogClose;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private TravelCommonDialogSingleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonArrow, @NonNull TextView buttonText,
      @NonNull LinearLayout confirmLayout, @NonNull ImageButton dialogClose,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonArrow = buttonArrow;
    this.buttonText = buttonText;
    this.confirmLayout = confirmLayout;
    this.dialogClose = dialogClose;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCommonDialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, addView is never reached, so this overload avoids the
    // null-parent case; the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelCommonDialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_common_dialog_single_button, parent, false);
    // Callers passing true must also pass a parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCommonDialogSingleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view.
    missingId: {
      // Button parts are checked before the close button and texts, so if button_arrow and
      // dialog_title are both missing, the error names button_arrow.
      id = R.id.button_arrow;
      ImageView buttonArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrow == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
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

      // Built only after all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new TravelCommonDialogSingleButtonBinding((RelativeLayout) rootView, buttonArrow,
          buttonText, confirmLayout, dialogClose, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
