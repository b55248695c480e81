/*
 * Binds the checkout_view_item_phone_verification layout: a ConstraintLayout root with twelve
 * children found by id, among them two EditText inputs, two ContainerButton views, and paired
 * validation icons and messages. inflate creates the tree and hands its root to bind. bind checks
 * each id in a fixed order and throws a NullPointerException naming the first one missing; only
 * when all twelve are found does it call the private constructor. contentLayout is not looked up.
 * It is the root itself, so contentLayout and getRoot return the same object.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewItemPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always follow the layout ids. This one is found under
   * btn_checkout_verification, and the two clear icons are found under clear_checkout_code_value
   * and clear_checkout_phone_modify.
   */
  @NonNull
  public final ContainerButton checkoutVerificationButton;

  @NonNull
  public final ImageView clearCodeValueIcon;

  @NonNull
  public final ImageView clearPhoneModifyIcon;

  @NonNull
  public final ImageView codeValidationIcon;

  @NonNull
  public final TextView codeValidationMessage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editCodeValue;

  @NonNull
  public final EditText editPhoneModify;

  @NonNull
  public final ImageView phoneValidationIcon;

  @NonNull
  public final TextView phoneValidationMessage;

  @NonNull
  public final TextView textCheckoutBuyerSubTitle;

  @NonNull
  public final TextView textCheckoutBuyerTitle;

  @NonNull
  public final ContainerButton textCheckoutPhoneSendsms;

  /**
   * Private; bind is the only caller and has already checked each looked-up view for null.
   */
  private CheckoutViewItemPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton checkoutVerificationButton, @NonNull ImageView clearCodeValueIcon,
      @NonNull ImageView clearPhoneModifyIcon, @NonNull ImageView codeValidationIcon,
      @NonNull TextView codeValidationMessage, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText editCodeValue, @NonNull EditText editPhoneModify,
      @NonNull ImageView phoneValidationIcon, @NonNull TextView phoneValidationMessage,
      @NonNull TextView textCheckoutBuyerSubTitle, @NonNull TextView textCheckoutBuyerTitle,
      @NonNull ContainerButton textCheckoutPhoneSendsms) {
    this.rootView = rootView;
    this.checkoutVerificationButton = checkoutVerificationButton;
    this.clearCodeValueIcon = clearCodeValueIcon;
    this.clearPhoneModifyIcon = clearPhoneModifyIcon;
    this.codeValidationIcon = codeValidationIcon;
    this.codeValidationMessage = codeValidationMessage;
    this.contentLayout = contentLayout;
    this.editCodeValue = editCodeValue;
    this.editPhoneModify = editPhoneModify;
    this.phoneValidationIcon = phoneValidationIcon;
    this.phoneValidationMessage = phoneValidationMessage;
    this.textCheckoutBuyerSubTitle = textCheckoutBuyerSubTitle;
    this.textCheckoutBuyerTitle = textCheckoutBuyerTitle;
    this.textCheckoutPhoneSendsms = textCheckoutPhoneSendsms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPhoneVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root rather than the parent.
    // Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.checkout_view_item_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPhoneVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in `id`.
    int id;
    // For example, with the first four views present and code_validation_message absent, the block
    // is left with id equal to R.id.code_validation_message, and neither the root cast nor any
    // later lookup runs.
    missingId: {
      id = R.id.btn_checkout_verification;
      // The declared ContainerButton type drives the inferred cast. A view of another class under
      // btn_checkout_verification fails with ClassCastException here.
      ContainerButton checkoutVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationButton == null) {
        break missingId;
      }

      id = R.id.clear_checkout_code_value;
      ImageView clearCodeValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeValueIcon == null) {
        break missingId;
      }

      id = R.id.clear_checkout_phone_modify;
      ImageView clearPhoneModifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneModifyIcon == null) {
        break missingId;
      }

      id = R.id.code_validation_icon;
      ImageView codeValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationIcon == null) {
        break missingId;
      }

      id = R.id.code_validation_message;
      TextView codeValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationMessage == null) {
        break missingId;
      }

      // This cast runs after five lookups and before the rest. A root that is not a
      // ConstraintLayout throws ClassCastException here, even if later views are also missing. The
      // id is not reassigned here, so a later break still reports the correct id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.edit_checkout_code_value;
      EditText editCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (editCodeValue == null) {
        break missingId;
      }

      id = R.id.edit_checkout_phone_modify;
      EditText editPhoneModify = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneModify == null) {
        break missingId;
      }

      id = R.id.phone_validation_icon;
      ImageView phoneValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationIcon == null) {
        break missingId;
      }

      id = R.id.phone_validation_message;
      TextView phoneValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationMessage == null) {
        break missingId;
      }

      id = R.id.text_checkout_buyer_sub_title;
      TextView textCheckoutBuyerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutBuyerSubTitle == null) {
        break missingId;
      }

      id = R.id.text_checkout_buyer_title;
      TextView textCheckoutBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutBuyerTitle == null) {
        break missingId;
      }

      id = R.id.text_checkout_phone_sendsms;
      ContainerButton textCheckoutPhoneSendsms = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutPhoneSendsms == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout. The order of the
      // remaining views must match the constructor's parameters.
      return new CheckoutViewItemPhoneVerificationBinding((ConstraintLayout) rootView,
          checkoutVerificationButton, clearCodeValueIcon, clearPhoneModifyIcon, codeValidationIcon,
          codeValidationMessage, contentLayout, editCodeValue, editPhoneModify, phoneValidationIcon,
          phoneValidationMessage, textCheckoutBuyerSubTitle, textCheckoutBuyerTitle,
          textCheckoutPhoneSendsms);
    }
    // Reached only through a break; id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
