/*
 * Binds a dialog layout with a close image, a confirm button, an input field, a loading indicator
 * and a title under a ConstraintLayout root. The single inflate overload inflates, optionally
 * attaches the result to parent, and calls bind. bind resolves the five views in a fixed order and
 * throws NullPointerException naming the first absent id, so every field of a built binding is
 * set. The views are public final fields; the root is reached only through getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.InputField;

public final class CheckoutDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageComponentView dialogClose;

  @NonNull
  public final ContainerButton dialogConfirmButton;

  @NonNull
  public final InputField dialogInputField;

  @NonNull
  public final CoupangProgressBar dialogLoading;

  @NonNull
  public final TextView dialogTitle;

  private CheckoutDialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageComponentView dialogClose, @NonNull ContainerButton dialogConfirmButton,
      @NonNull InputField dialogInputField, @NonNull CoupangProgressBar dialogLoading,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogInputField = dialogInputField;
    this.dialogLoading = dialogLoading;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the dialog's root rather than parent, which is what
    // bind expects; parent only shapes layout params.
    View root = inflater.inflate(R.layout.checkout_dialog_input, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDialogInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both dialog_close and dialog_title are absent, the
      // message names dialog_close.
      id = R.id.dialog_close;
      ImageComponentView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button;
      ContainerButton dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_input_field;
      InputField dialogInputField = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputField == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      CoupangProgressBar dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type,
      // once all five lookups have succeeded.
      return new CheckoutDialogInputBinding((ConstraintLayout) rootView, dialogClose,
          dialogConfirmButton, dialogInputField, dialogLoading, dialogTitle);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
