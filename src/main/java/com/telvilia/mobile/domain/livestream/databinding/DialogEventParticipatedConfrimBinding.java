/*
 * Holds typed references to a dialog layout's root ConstraintLayout and sixteen child views, so
 * callers reach each view through a final field instead of repeated lookups. The only way to build
 * an instance is the static bind method. It finds every child under a given root by resource id,
 * in a fixed order, and then passes all of them to the private constructor at once. If any child
 * is absent, bind throws before an instance exists, which is why every field can be marked
 * @NonNull.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * Instances are immutable: every field is final and set once, so a new or re-inflated view tree
 * needs a fresh call to bind and the new object it returns.
 */
public final class DialogEventParticipatedConfrimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDialogPrivacyOverseas;

  @NonNull
  public final ConstraintLayout clGiftReceiveAddress;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final ContainerButton goBackButton;

  /**
   * A ConstraintLayout Guideline is a layout helper rather than visible content, yet bind still
   * treats its id as required and fails if it is absent.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout privacyContent;

  @NonNull
  public final TextView privacyOverseas;

  @NonNull
  public final ContainerButton sureButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreeTip;

  @NonNull
  public final TextView tvGiftReceiveAddressTitle;

  @NonNull
  public final TextView tvNotAgreeTip;

  @NonNull
  public final TextView tvPrivacyContent1;

  @NonNull
  public final TextView tvPrivacyContent2;

  @NonNull
  public final ContainerButton viewParticipatedButton;

  /**
   * Private so that the all-present check in bind cannot be skipped; it stores the references it
   * receives and looks nothing up itself.
   */
  private DialogEventParticipatedConfrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDialogPrivacyOverseas, @NonNull ConstraintLayout clGiftReceiveAddress,
      @NonNull ImageView closeButton, @NonNull TextView deliveryName,
      @NonNull ContainerButton goBackButton, @NonNull Guideline guideLine,
      @NonNull LinearLayout privacyContent, @NonNull TextView privacyOverseas,
      @NonNull ContainerButton sureButton, @NonNull TextView title, @NonNull TextView tvAgreeTip,
      @NonNull TextView tvGiftReceiveAddressTitle, @NonNull TextView tvNotAgreeTip,
      @NonNull TextView tvPrivacyContent1, @NonNull TextView tvPrivacyContent2,
      @NonNull ContainerButton viewParticipatedButton) {
    this.rootView = rootView;
    this.cbDialogPrivacyOverseas = cbDialogPrivacyOverseas;
    this.clGiftReceiveAddress = clGiftReceiveAddress;
    this.closeButton = closeButton;
    this.deliveryName = deliveryName;
    this.goBackButton = goBackButton;
    this.guideLine = guideLine;
    this.privacyContent = privacyContent;
    this.privacyOverseas = privacyOverseas;
    this.sureButton = sureButton;
    this.title = title;
    this.tvAgreeTip = tvAgreeTip;
    this.tvGiftReceiveAddressTitle = tvGiftReceiveAddressTitle;
    this.tvNotAgreeTip = tvNotAgreeTip;
    this.tvPrivacyContent1 = tvPrivacyContent1;
    this.tvPrivacyContent2 = tvPrivacyContent2;
    this.viewParticipatedButton = viewParticipatedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout because it is cast to one after all lookups succeed; a
   * root of any other class passes the lookups but then fails with ClassCastException.
   */
  @NonNull
  public static DialogEventParticipatedConfrimBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and the error message can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first missing id
    // in lookup order is reported. For example, if both close_button and title were absent, the
    // checkbox and address container would be found, the close_button check would break, and the
    // message would name close_button.
    missingId: {
      id = R.id.cb_dialog_privacy_overseas;
      // findChildViewById is generic over View, so a view that exists under this id but is not a
      // CheckBox fails with ClassCastException on this assignment rather than being reported as
      // missing.
      CheckBox cbDialogPrivacyOverseas = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogPrivacyOverseas == null) {
        break missingId;
      }

      id = R.id.cl_gift_receive_address;
      ConstraintLayout clGiftReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (clGiftReceiveAddress == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.go_back_button;
      ContainerButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      LinearLayout privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_overseas;
      TextView privacyOverseas = ViewBindings.findChildViewById(rootView, id);
      if (privacyOverseas == null) {
        break missingId;
      }

      id = R.id.sure_button;
      ContainerButton sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      TextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.tv_gift_receive_address_title;
      TextView tvGiftReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_agree_tip;
      TextView tvNotAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgreeTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content1;
      TextView tvPrivacyContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content2;
      TextView tvPrivacyContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent2 == null) {
        break missingId;
      }

      id = R.id.view_participated_button;
      ContainerButton viewParticipatedButton = ViewBindings.findChildViewById(rootView, id);
      if (viewParticipatedButton == null) {
        break missingId;
      }

      return new DialogEventParticipatedConfrimBinding((ConstraintLayout) rootView,
          cbDialogPrivacyOverseas, clGiftReceiveAddress, closeButton, deliveryName, goBackButton,
          guideLine, privacyContent, privacyOverseas, sureButton, title, tvAgreeTip,
          tvGiftReceiveAddressTitle, tvNotAgreeTip, tvPrivacyContent1, tvPrivacyContent2,
          viewParticipatedButton);
    }
    // The label and this local can share a name because labels live in a separate namespace;
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
