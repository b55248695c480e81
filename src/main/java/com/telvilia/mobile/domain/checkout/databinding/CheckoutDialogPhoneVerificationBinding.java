/*
 * Wraps the inflated phone verification dialog layout and holds typed references to its twenty
 * child views plus the root FrameLayout. inflate builds the view tree from
 * R.layout.checkout_dialog_phone_verification and passes it to bind. bind looks up each required
 * child by ID in a fixed order and hands them all to the private constructor. Callers reach the
 * views through the public final fields and the root through getRoot. A missing child aborts
 * binding with a NullPointerException that names the first absent ID, so bind never returns a
 * partly filled instance.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutDialogPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView phoneVerificationClose;

  @NonNull
  public final ContainerButton phoneVerificationCodeButton;

  @NonNull
  public final ImageView phoneVerificationCodeClear;

  @NonNull
  public final EditText phoneVerificationCodeInput;

  @NonNull
  public final ImageView phoneVerificationCodeInputAlertIcon;

  @NonNull
  public final TextView phoneVerificationCodeInputAlertMessage;

  @NonNull
  public final View phoneVerificationCodeInputBackground;

  @NonNull
  public final View phoneVerificationCodeInputBottomSpace;

  @NonNull
  public final TextView phoneVerificationCodeInputLabel;

  @NonNull
  public final TextView phoneVerificationCodeRemainTime;

  @NonNull
  public final ConstraintLayout phoneVerificationContainer;

  @NonNull
  public final EditText phoneVerificationNumberInput;

  @NonNull
  public final ImageView phoneVerificationNumberInputAlertIcon;

  @NonNull
  public final TextView phoneVerificationNumberInputAlertMessage;

  @NonNull
  public final View phoneVerificationNumberInputBackground;

  @NonNull
  public final View phoneVerificationNumberInputBottomSpace;

  @NonNull
  public final TextView phoneVerificationNumberInputLabel;

  @NonNull
  public final ContainerButton phoneVerificationNumberSendSmsButton;

  @NonNull
  public final TextView phoneVerificationSubtitle;

  @NonNull
  public final TextView phoneVerificationTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private CheckoutDialogPhoneVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView phoneVerificationClose,
      @NonNull ContainerButton phoneVerificationCodeButton,
      @NonNull ImageView phoneVerificationCodeClear, @NonNull EditText phoneVerificationCodeInput,
      @NonNull ImageView phoneVerificationCodeInputAlertIcon,
      @NonNull TextView phoneVerificationCodeInputAlertMessage,
      @NonNull View phoneVerificationCodeInputBackground,
      @NonNull View phoneVerificationCodeInputBottomSpace,
      @NonNull TextView phoneVerificationCodeInputLabel,
      @NonNull TextView phoneVerificationCodeRemainTime,
      @NonNull ConstraintLayout phoneVerificationContainer,
      @NonNull EditText phoneVerificationNumberInput,
      @NonNull ImageView phoneVerificationNumberInputAlertIcon,
      @NonNull TextView phoneVerificationNumberInputAlertMessage,
      @NonNull View phoneVerificationNumberInputBackground,
      @NonNull View phoneVerificationNumberInputBottomSpace,
      @NonNull TextView phoneVerificationNumberInputLabel,
      @NonNull ContainerButton phoneVerificationNumberSendSmsButton,
      @NonNull TextView phoneVerificationSubtitle, @NonNull TextView phoneVerificationTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.phoneVerificationClose = phoneVerificationClose;
    this.phoneVerificationCodeButton = phoneVerificationCodeButton;
    this.phoneVerificationCodeClear = phoneVerificationCodeClear;
    this.phoneVerificationCodeInput = phoneVerificationCodeInput;
    this.phoneVerificationCodeInputAlertIcon = phoneVerificationCodeInputAlertIcon;
    this.phoneVerificationCodeInputAlertMessage = phoneVerificationCodeInputAlertMessage;
    this.phoneVerificationCodeInputBackground = phoneVerificationCodeInputBackground;
    this.phoneVerificationCodeInputBottomSpace = phoneVerificationCodeInputBottomSpace;
    this.phoneVerificationCodeInputLabel = phoneVerificationCodeInputLabel;
    this.phoneVerificationCodeRemainTime = phoneVerificationCodeRemainTime;
    this.phoneVerificationContainer = phoneVerificationContainer;
    this.phoneVerificationNumberInput = phoneVerificationNumberInput;
    this.phoneVerificationNumberInputAlertIcon = phoneVerificationNumberInputAlertIcon;
    this.phoneVerificationNumberInputAlertMessage = phoneVerificationNumberInputAlertMessage;
    this.phoneVerificationNumberInputBackground = phoneVerificationNumberInputBackground;
    this.phoneVerificationNumberInputBottomSpace = phoneVerificationNumberInputBottomSpace;
    this.phoneVerificationNumberInputLabel = phoneVerificationNumberInputLabel;
    this.phoneVerificationNumberSendSmsButton = phoneVerificationNumberSendSmsButton;
    this.phoneVerificationSubtitle = phoneVerificationSubtitle;
    this.phoneVerificationTitle = phoneVerificationTitle;
  }

  /**
   * Returns the FrameLayout passed to the constructor, which is also the object held in
   * frameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always runs detached, then the root is added to parent by hand when attachToParent
   * is true. In that case parent must be non-null, since addView is called on it. Binding runs on
   * the same root either way.
   */
  @NonNull
  public static CheckoutDialogPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. It also makes inflate return the
    // layout's own root rather than parent, which is the view bind needs for its casts and
    // lookups.
    View root = inflater.inflate(R.layout.checkout_dialog_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDialogPhoneVerificationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block knows which one
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block. The block ends in a return, so reaching
    // the line after it always means a view was missing.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Lookups run in the order written and stop at the first miss. For example, if both the
      // close icon and the title are absent, only phone_verification_close appears in the error.
      id = R.id.phone_verification_close;
      ImageView phoneVerificationClose = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationClose == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_button;
      ContainerButton phoneVerificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_clear;
      ImageView phoneVerificationCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeClear == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input;
      EditText phoneVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInput == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input_alert_icon;
      ImageView phoneVerificationCodeInputAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInputAlertIcon == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input_alert_message;
      TextView phoneVerificationCodeInputAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInputAlertMessage == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input_background;
      View phoneVerificationCodeInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInputBackground == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input_bottom_space;
      View phoneVerificationCodeInputBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInputBottomSpace == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_input_label;
      TextView phoneVerificationCodeInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeInputLabel == null) {
        break missingId;
      }

      id = R.id.phone_verification_code_remain_time;
      TextView phoneVerificationCodeRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationCodeRemainTime == null) {
        break missingId;
      }

      // The container is a ConstraintLayout found by ID under the root, unlike frameLayout, which
      // is the root itself.
      id = R.id.phone_verification_container;
      ConstraintLayout phoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationContainer == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input;
      EditText phoneVerificationNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInput == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input_alert_icon;
      ImageView phoneVerificationNumberInputAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInputAlertIcon == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input_alert_message;
      TextView phoneVerificationNumberInputAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInputAlertMessage == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input_background;
      View phoneVerificationNumberInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInputBackground == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input_bottom_space;
      View phoneVerificationNumberInputBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInputBottomSpace == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_input_label;
      TextView phoneVerificationNumberInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberInputLabel == null) {
        break missingId;
      }

      id = R.id.phone_verification_number_send_sms_button;
      ContainerButton phoneVerificationNumberSendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNumberSendSmsButton == null) {
        break missingId;
      }

      id = R.id.phone_verification_subtitle;
      TextView phoneVerificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationSubtitle == null) {
        break missingId;
      }

      id = R.id.phone_verification_title;
      TextView phoneVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationTitle == null) {
        break missingId;
      }

      // All twenty children are non-null by this point. rootView is cast again for the first
      // argument, and frameLayout carries the same reference as the second.
      return new CheckoutDialogPhoneVerificationBinding((FrameLayout) rootView, frameLayout,
          phoneVerificationClose, phoneVerificationCodeButton, phoneVerificationCodeClear,
          phoneVerificationCodeInput, phoneVerificationCodeInputAlertIcon,
          phoneVerificationCodeInputAlertMessage, phoneVerificationCodeInputBackground,
          phoneVerificationCodeInputBottomSpace, phoneVerificationCodeInputLabel,
          phoneVerificationCodeRemainTime, phoneVerificationContainer,
          phoneVerificationNumberInput, phoneVerificationNumberInputAlertIcon,
          phoneVerificationNumberInputAlertMessage, phoneVerificationNumberInputBackground,
          phoneVerificationNumberInputBottomSpace, phoneVerificationNumberInputLabel,
          phoneVerificationNumberSendSmsButton, phoneVerificationSubtitle, phoneVerificationTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that catches by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
