/*
 * Binds a ConstraintLayout root with sixteen required children, including three ContainerButtons,
 * two Guidelines, several TextViews and layout containers, plus one child that is itself bound as
 * a nested LibRocketpayFragmentOcrCardBinding. inflate reads lib_rocketpay_card_ocr_fragment and
 * passes the root to bind. bind walks the ids in a fixed order, stops at the first missing one and
 * throws a NullPointerException that names it; only when every child is found does it cast the
 * root and build the binding. The nested binding is created in the middle of that walk, so its own
 * checks run before the remaining lookups.
 */
package com.telvilia.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class LibRocketpayCardOcrFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton appCardButton;

  @NonNull
  public final ImageView bottomMessageIcon;

  @NonNull
  public final TextView bottomMessageText;

  /**
   * Holds a binding object rather than a view: the child under card_info_layout is wrapped by its
   * own binding class, and its inner views are reached through this field.
   */
  @NonNull
  public final LibRocketpayFragmentOcrCardBinding cardInfoLayout;

  @NonNull
  public final ContainerButton directInputButton;

  @NonNull
  public final LinearLayout directInputButtonContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View guideLayer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * inputLayout is a ConstraintLayout nested inside the root ConstraintLayout; both are exposed,
   * the root only through getRoot.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final Space inputSpace;

  @NonNull
  public final TextView ocrGuideSubTitle;

  @NonNull
  public final TextView ocrGuideTitle;

  @NonNull
  public final ContainerButton otherPayButton;

  @NonNull
  public final FrameLayout previewLayout;

  private LibRocketpayCardOcrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton appCardButton, @NonNull ImageView bottomMessageIcon,
      @NonNull TextView bottomMessageText,
      @NonNull LibRocketpayFragmentOcrCardBinding cardInfoLayout,
      @NonNull ContainerButton directInputButton,
      @NonNull LinearLayout directInputButtonContainer, @NonNull View divider,
      @NonNull View guideLayer, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout inputLayout, @NonNull Space inputSpace,
      @NonNull TextView ocrGuideSubTitle, @NonNull TextView ocrGuideTitle,
      @NonNull ContainerButton otherPayButton, @NonNull FrameLayout previewLayout) {
    this.rootView = rootView;
    this.appCardButton = appCardButton;
    this.bottomMessageIcon = bottomMessageIcon;
    this.bottomMessageText = bottomMessageText;
    this.cardInfoLayout = cardInfoLayout;
    this.directInputButton = directInputButton;
    this.directInputButtonContainer = directInputButtonContainer;
    this.divider = divider;
    this.guideLayer = guideLayer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputLayout = inputLayout;
    this.inputSpace = inputSpace;
    this.ocrGuideSubTitle = ocrGuideSubTitle;
    this.ocrGuideTitle = ocrGuideTitle;
    this.otherPayButton = otherPayButton;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibRocketpayCardOcrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root is added to parent afterwards only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lib_rocketpay_card_ocr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRocketpayCardOcrFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Field names differ from ids here, so app_card_btn maps to appCardButton; renaming an id in
      // the layout means changing the matching R.id reference.
      id = R.id.app_card_btn;
      ContainerButton appCardButton = ViewBindings.findChildViewById(rootView, id);
      if (appCardButton == null) {
        break missingId;
      }

      id = R.id.bottom_message_icon;
      ImageView bottomMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageIcon == null) {
        break missingId;
      }

      id = R.id.bottom_message_text;
      TextView bottomMessageText = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageText == null) {
        break missingId;
      }

      id = R.id.card_info_layout;
      // Looked up as a plain View because it is only passed on to the nested bind below.
      View cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }
      // The nested bind checks the card layout's own children; if it throws, that exception
      // propagates out of this bind directly, since the labeled block only catches break, not
      // exceptions.
      LibRocketpayFragmentOcrCardBinding binding_cardInfoLayout = LibRocketpayFragmentOcrCardBinding.bind(cardInfoLayout);

      id = R.id.direct_input_button;
      ContainerButton directInputButton = ViewBindings.findChildViewById(rootView, id);
      if (directInputButton == null) {
        break missingId;
      }

      id = R.id.direct_input_button_container;
      LinearLayout directInputButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (directInputButtonContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // guideLayer is typed View, so any widget class under guide_layer passes the lookup.
      id = R.id.guide_layer;
      View guideLayer = ViewBindings.findChildViewById(rootView, id);
      if (guideLayer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // A Space draws nothing, but it is still required, so removing it from the layout makes bind
      // fail.
      id = R.id.input_space;
      Space inputSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputSpace == null) {
        break missingId;
      }

      id = R.id.ocr_guide_sub_title;
      TextView ocrGuideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocrGuideSubTitle == null) {
        break missingId;
      }

      id = R.id.ocr_guide_title;
      TextView ocrGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocrGuideTitle == null) {
        break missingId;
      }

      id = R.id.other_pay_button;
      ContainerButton otherPayButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPayButton == null) {
        break missingId;
      }

      // Last lookup: if only preview_layout is missing, every earlier check succeeds, the nested
      // binding has already been built, and the exception then names preview_layout.
      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all sixteen children resolve; a different root
      // type throws ClassCastException here.
      return new LibRocketpayCardOcrFragmentBinding((ConstraintLayout) rootView, appCardButton,
          bottomMessageIcon, bottomMessageText, binding_cardInfoLayout, directInputButton,
          directInputButtonContainer, divider, guideLayer, guidelineEnd, guidelineStart, inputLayout,
          inputSpace, ocrGuideSubTitle, ocrGuideTitle, otherPayButton, previewLayout);
    }
    // id holds the first missing id; for example, an absent divider leaves id as R.id.divider,
    // giving a message with its full package:id/divider name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
