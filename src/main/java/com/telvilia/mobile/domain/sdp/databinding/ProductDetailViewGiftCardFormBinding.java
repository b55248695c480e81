/*
 * Binds a gift card form layout, inflated straight into the caller's parent, to its message input
 * views, recipient and sender texts, and five nested bindings for included sections. inflate
 * attaches the content to parent and binds against parent, so getRoot returns the parent. bind
 * walks the fifteen ids in order. For each included section it finds the section's root view and
 * immediately calls that section binding's own bind, so any exception thrown there propagates out
 * before the remaining ids are checked. Three fields share
 * ViewSdpGiftCardFormRecipientInfoBinding, each bound to a different view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewGiftCardFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds a binding for an included section rather than a View. Its root is the view found under
   * contact_layout.
   */
  @NonNull
  public final ViewSdpGiftCardFormRecipientContactBinding contactLayout;

  /**
   * kakaoPersonInputLayout, smsPersonInputLayout and telephoneInputLayout share one binding type,
   * so each is a separate instance bound from its own root view.
   */
  @NonNull
  public final ViewSdpGiftCardFormRecipientInfoBinding kakaoPersonInputLayout;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final LinearLayout messageInputLayout;

  /**
   * Found separately from messageInputLayout. Both are required, so the layout must keep both ids
   * or bind throws.
   */
  @NonNull
  public final FrameLayout messageInputLayoutContainer;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageLimit;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ViewSdpGiftCardFormOptionalSectionBinding optionalSectionLayout;

  @NonNull
  public final LinearLayout recipientLayout;

  @NonNull
  public final TextView recipientOptionalTitle;

  @NonNull
  public final TextView recipientTitle;

  @NonNull
  public final TextView senderInfoText;

  @NonNull
  public final ViewSdpGiftCardFormRecipientInfoBinding smsPersonInputLayout;

  @NonNull
  public final ViewSdpGiftCardFormRecipientInfoBinding telephoneInputLayout;

  /**
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * succeeded.
   */
  private ProductDetailViewGiftCardFormBinding(@NonNull View rootView,
      @NonNull ViewSdpGiftCardFormRecipientContactBinding contactLayout,
      @NonNull ViewSdpGiftCardFormRecipientInfoBinding kakaoPersonInputLayout,
      @NonNull EditText messageInput, @NonNull LinearLayout messageInputLayout,
      @NonNull FrameLayout messageInputLayoutContainer, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageLimit, @NonNull TextView messageTitle,
      @NonNull ViewSdpGiftCardFormOptionalSectionBinding optionalSectionLayout,
      @NonNull LinearLayout recipientLayout, @NonNull TextView recipientOptionalTitle,
      @NonNull TextView recipientTitle, @NonNull TextView senderInfoText,
      @NonNull ViewSdpGiftCardFormRecipientInfoBinding smsPersonInputLayout,
      @NonNull ViewSdpGiftCardFormRecipientInfoBinding telephoneInputLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.kakaoPersonInputLayout = kakaoPersonInputLayout;
    this.messageInput = messageInput;
    this.messageInputLayout = messageInputLayout;
    this.messageInputLayoutContainer = messageInputLayoutContainer;
    this.messageLayout = messageLayout;
    this.messageLimit = messageLimit;
    this.messageTitle = messageTitle;
    this.optionalSectionLayout = optionalSectionLayout;
    this.recipientLayout = recipientLayout;
    this.recipientOptionalTitle = recipientOptionalTitle;
    this.recipientTitle = recipientTitle;
    this.senderInfoText = senderInfoText;
    this.smsPersonInputLayout = smsPersonInputLayout;
    this.telephoneInputLayout = telephoneInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewGiftCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the NonNull annotation does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_gift_card_form, parent);
    // Binding parent means the lookups below search every child parent holds, not only the views
    // this inflate added.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewGiftCardFormBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contact_layout;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind on the next line.
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked. Any exception it throws leaves the
      // remaining lookups undone and is not turned into the missing-view message below.
      ViewSdpGiftCardFormRecipientContactBinding binding_contactLayout = ViewSdpGiftCardFormRecipientContactBinding.bind(contactLayout);

      id = R.id.kakao_person_input_layout;
      View kakaoPersonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (kakaoPersonInputLayout == null) {
        break missingId;
      }
      ViewSdpGiftCardFormRecipientInfoBinding binding_kakaoPersonInputLayout = ViewSdpGiftCardFormRecipientInfoBinding.bind(kakaoPersonInputLayout);

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_input_layout;
      LinearLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.message_input_layout_container;
      FrameLayout messageInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_limit;
      TextView messageLimit = ViewBindings.findChildViewById(rootView, id);
      if (messageLimit == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.optional_section_layout;
      View optionalSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalSectionLayout == null) {
        break missingId;
      }
      ViewSdpGiftCardFormOptionalSectionBinding binding_optionalSectionLayout = ViewSdpGiftCardFormOptionalSectionBinding.bind(optionalSectionLayout);

      id = R.id.recipient_layout;
      LinearLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }

      id = R.id.recipient_optional_title;
      TextView recipientOptionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientOptionalTitle == null) {
        break missingId;
      }

      id = R.id.recipient_title;
      TextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.sender_info_text;
      TextView senderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoText == null) {
        break missingId;
      }

      id = R.id.sms_person_input_layout;
      View smsPersonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsPersonInputLayout == null) {
        break missingId;
      }
      ViewSdpGiftCardFormRecipientInfoBinding binding_smsPersonInputLayout = ViewSdpGiftCardFormRecipientInfoBinding.bind(smsPersonInputLayout);

      id = R.id.telephone_input_layout;
      View telephoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInputLayout == null) {
        break missingId;
      }
      ViewSdpGiftCardFormRecipientInfoBinding binding_telephoneInputLayout = ViewSdpGiftCardFormRecipientInfoBinding.bind(telephoneInputLayout);

      // Passes the nested bindings, not the raw section views found above, so callers reach
      // section children through those bindings.
      return new ProductDetailViewGiftCardFormBinding(rootView, binding_contactLayout,
          binding_kakaoPersonInputLayout, messageInput, messageInputLayout,
          messageInputLayoutContainer, messageLayout, messageLimit, messageTitle,
          binding_optionalSectionLayout, recipientLayout, recipientOptionalTitle, recipientTitle,
          senderInfoText, binding_smsPersonInputLayout, binding_telephoneInputLayout);
    }
    // id holds the last id assigned before the break. A failure inside a nested bind does not
    // reach here, so this message only names ids looked up in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
