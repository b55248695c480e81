/*
 * Holds the views of a snack bar layout for automatic login: a ConstraintLayout root with a cancel
 * TextView, a check image and an EllipsizedTextView message. inflate creates the tree and can
 * attach it to a parent. bind then finds the three children by id and returns the binding, or
 * throws naming the first absent id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.member.view.EllipsizedTextView;

public final class AutoEasyLoginSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final EllipsizedTextView messageText;

  /**
   * Private; bind is the only caller, so all four views are non-null by the time they are stored.
   */
  private AutoEasyLoginSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView checkImage,
      @NonNull EllipsizedTextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkImage = checkImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoEasyLoginSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout parameters; addView attaches the
    // tree only when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_easy_login_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoEasyLoginSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's id, so
    // later ids are not checked.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      EllipsizedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AutoEasyLoginSnackBarBinding((ConstraintLayout) rootView, cancelButton, checkImage,
          messageText);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
