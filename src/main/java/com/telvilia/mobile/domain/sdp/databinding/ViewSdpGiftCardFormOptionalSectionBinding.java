/*
 * Binds an existing ConstraintLayout that holds six required children: two row layouts, each with
 * its own text (the optionalKakao row also has an image), and a separate tips text. There is no
 * inflate method, so a caller must already hold the root view and pass it to bind. bind checks
 * each id in a fixed order, casts the root only after all of them succeed, and otherwise throws,
 * naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewSdpGiftCardFormOptionalSectionBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout only after the six child lookups succeed, so a missing child is
   * reported ahead of a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionalKakaoImage;

  @NonNull
  public final LinearLayout optionalKakaoLayout;

  @NonNull
  public final TextView optionalKakaoText;

  /**
   * Row container for the optionalSms entry; its text is the separate optionalSmsText field.
   */
  @NonNull
  public final LinearLayout optionalSmsLayout;

  @NonNull
  public final TextView optionalSmsText;

  @NonNull
  public final TextView optionalTips;

  private ViewSdpGiftCardFormOptionalSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optionalKakaoImage, @NonNull LinearLayout optionalKakaoLayout,
      @NonNull TextView optionalKakaoText, @NonNull LinearLayout optionalSmsLayout,
      @NonNull TextView optionalSmsText, @NonNull TextView optionalTips) {
    this.rootView = rootView;
    this.optionalKakaoImage = optionalKakaoImage;
    this.optionalKakaoLayout = optionalKakaoLayout;
    this.optionalKakaoText = optionalKakaoText;
    this.optionalSmsLayout = optionalSmsLayout;
    this.optionalSmsText = optionalSmsText;
    this.optionalTips = optionalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is optional_kakao_image, optional_kakao_layout, optional_kakao_text,
   * optional_sms_layout, optional_sms_text, optional_tips. If optional_kakao_text and
   * optional_tips are both missing, the exception names optional_kakao_text.
   */
  @NonNull
  public static ViewSdpGiftCardFormOptionalSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.optional_kakao_image;
      ImageView optionalKakaoImage = ViewBindings.findChildViewById(rootView, id);
      if (optionalKakaoImage == null) {
        break missingId;
      }

      id = R.id.optional_kakao_layout;
      LinearLayout optionalKakaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalKakaoLayout == null) {
        break missingId;
      }

      id = R.id.optional_kakao_text;
      TextView optionalKakaoText = ViewBindings.findChildViewById(rootView, id);
      if (optionalKakaoText == null) {
        break missingId;
      }

      id = R.id.optional_sms_layout;
      LinearLayout optionalSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalSmsLayout == null) {
        break missingId;
      }

      id = R.id.optional_sms_text;
      TextView optionalSmsText = ViewBindings.findChildViewById(rootView, id);
      if (optionalSmsText == null) {
        break missingId;
      }

      id = R.id.optional_tips;
      TextView optionalTips = ViewBindings.findChildViewById(rootView, id);
      if (optionalTips == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast happens here.
      return new ViewSdpGiftCardFormOptionalSectionBinding((ConstraintLayout) rootView,
          optionalKakaoImage, optionalKakaoLayout, optionalKakaoText, optionalSmsLayout,
          optionalSmsText, optionalTips);
    }
    // id still holds the lookup that failed, which is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
