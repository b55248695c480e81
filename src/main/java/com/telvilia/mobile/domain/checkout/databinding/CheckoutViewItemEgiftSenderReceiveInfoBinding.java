/*
 * Binds a ConstraintLayout-rooted form to typed fields: a divider, a selection row with two
 * buttons, titles and an icon, three input fields and a message box component. inflate creates the
 * layout against parent without attaching it, optionally adds it to parent, then hands the new
 * root to bind. bind resolves every child by id in a fixed order. On success it returns a binding
 * whose fields are all non-null; the first absent id ends the lookup and is reported in a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.InputField;

public final class CheckoutViewItemEgiftSenderReceiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout egiftSelectTypeLayout;

  @NonNull
  public final ImageView kakaoIcon;

  @NonNull
  public final Button kakaoRadio;

  @NonNull
  public final TextView kakaoTitle;

  @NonNull
  public final Button smsRadio;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final InputField phoneEdit;

  @NonNull
  public final MessageBoxComponentView receiverDescription;

  @NonNull
  public final InputField receiverEdit;

  @NonNull
  public final TextView receiverTitle;

  @NonNull
  public final InputField senderEdit;

  @NonNull
  public final TextView senderTitle;

  private CheckoutViewItemEgiftSenderReceiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider divider, @NonNull LinearLayout egiftSelectTypeLayout,
      @NonNull ImageView kakaoIcon, @NonNull Button kakaoRadio, @NonNull TextView kakaoTitle,
      @NonNull Button smsRadio, @NonNull TextView smsTitle, @NonNull InputField phoneEdit,
      @NonNull MessageBoxComponentView receiverDescription, @NonNull InputField receiverEdit,
      @NonNull TextView receiverTitle, @NonNull InputField senderEdit,
      @NonNull TextView senderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.egiftSelectTypeLayout = egiftSelectTypeLayout;
    this.kakaoIcon = kakaoIcon;
    this.kakaoRadio = kakaoRadio;
    this.kakaoTitle = kakaoTitle;
    this.smsRadio = smsRadio;
    this.smsTitle = smsTitle;
    this.phoneEdit = phoneEdit;
    this.receiverDescription = receiverDescription;
    this.receiverEdit = receiverEdit;
    this.receiverTitle = receiverTitle;
    this.senderEdit = senderEdit;
    this.senderTitle = senderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemEgiftSenderReceiveInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the insertion to the branch below.
    View root = inflater.inflate(R.layout.checkout_view_item_egift_sender_receive_info, parent, false);
    if (attachToParent) {
      // The view is added after inflation so the root keeps the layout params produced for parent;
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemEgiftSenderReceiveInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      // The lookup order below fixes which id the error names when several children are absent:
      // divider is checked first and sender_title_text last.
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.egift_select_type_layout;
      LinearLayout egiftSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (egiftSelectTypeLayout == null) {
        break missingId;
      }

      // The three item_ ids are resource names that differ from the field names kakaoIcon,
      // kakaoRadio and kakaoTitle. A layout change must keep these resource ids, not the field
      // names.
      id = R.id.item_kakao_icon;
      ImageView kakaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (kakaoIcon == null) {
        break missingId;
      }

      id = R.id.item_kakao_radio;
      Button kakaoRadio = ViewBindings.findChildViewById(rootView, id);
      if (kakaoRadio == null) {
        break missingId;
      }

      id = R.id.item_kakao_title;
      TextView kakaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (kakaoTitle == null) {
        break missingId;
      }

      id = R.id.item_sms_radio;
      Button smsRadio = ViewBindings.findChildViewById(rootView, id);
      if (smsRadio == null) {
        break missingId;
      }

      id = R.id.item_sms_title;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      InputField phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.receiver_description;
      MessageBoxComponentView receiverDescription = ViewBindings.findChildViewById(rootView, id);
      if (receiverDescription == null) {
        break missingId;
      }

      id = R.id.receiver_edit;
      InputField receiverEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiverEdit == null) {
        break missingId;
      }

      // receiver_title_text and, below, sender_title_text map to fields without the _text suffix.
      id = R.id.receiver_title_text;
      TextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.sender_edit;
      InputField senderEdit = ViewBindings.findChildViewById(rootView, id);
      if (senderEdit == null) {
        break missingId;
      }

      id = R.id.sender_title_text;
      TextView senderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senderTitle == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded; the cast assumes the root view
      // is a ConstraintLayout.
      return new CheckoutViewItemEgiftSenderReceiveInfoBinding((ConstraintLayout) rootView, divider,
          egiftSelectTypeLayout, kakaoIcon, kakaoRadio, kakaoTitle, smsRadio, smsTitle, phoneEdit,
          receiverDescription, receiverEdit, receiverTitle, senderEdit, senderTitle);
    }
    // getResourceName turns the failing integer id back into its package:type/entry name. For
    // example, a missing phone_edit yields a message ending in id/phone_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
