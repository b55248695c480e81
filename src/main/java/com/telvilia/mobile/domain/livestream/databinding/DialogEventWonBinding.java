/*
 * Binds a dialog layout whose ConstraintLayout root holds twenty required children into one object
 * with a final field per child. These children include two CheckBoxes, two ConstraintLayout
 * Groups, a RelativeLayout, a Divider, two MessageBoxes and an AutoHeightScrollView. bind walks
 * the ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Otherwise it casts the root and passes everything to the private constructor, so
 * no instance is ever created with a missing child.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.AutoHeightScrollView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;

/**
 * The object owns no state beyond these references; it neither listens to nor changes the views it
 * holds.
 */
public final class DialogEventWonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final TextButton addressChoose;

  @NonNull
  public final CheckBox cbDialogPrivacy;

  @NonNull
  public final CheckBox cbDialogPrivacyOverseas;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout deliveryContainer;

  @NonNull
  public final Divider deliveryDivider;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final MessageBox deliveryTips;

  @NonNull
  public final TextView giftDeliveryAddressTitle;

  @NonNull
  public final ImageView guaranteeIcon;

  @NonNull
  public final TextView privacy;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references, but here it is fetched by id and required like any ordinary view.
   */
  @NonNull
  public final Group privacyGroup;

  @NonNull
  public final Group privacyGroupOverseas;

  @NonNull
  public final TextView privacyOverseas;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final MessageBox rewardInfo;

  @NonNull
  public final LinearLayout rewardInfoGroup;

  @NonNull
  public final AutoHeightScrollView rewardInfoScrollView;

  /**
   * Private, so the only path to an instance runs through bind and its twenty null checks.
   */
  private DialogEventWonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton actionButton, @NonNull TextButton addressChoose,
      @NonNull CheckBox cbDialogPrivacy, @NonNull CheckBox cbDialogPrivacyOverseas,
      @NonNull ImageView closeButton, @NonNull RelativeLayout deliveryContainer,
      @NonNull Divider deliveryDivider, @NonNull TextView deliveryName,
      @NonNull MessageBox deliveryTips, @NonNull TextView giftDeliveryAddressTitle,
      @NonNull ImageView guaranteeIcon, @NonNull TextView privacy, @NonNull Group privacyGroup,
      @NonNull Group privacyGroupOverseas, @NonNull TextView privacyOverseas,
      @NonNull TextView resultDesc, @NonNull TextView resultTitle, @NonNull MessageBox rewardInfo,
      @NonNull LinearLayout rewardInfoGroup, @NonNull AutoHeightScrollView rewardInfoScrollView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addressChoose = addressChoose;
    this.cbDialogPrivacy = cbDialogPrivacy;
    this.cbDialogPrivacyOverseas = cbDialogPrivacyOverseas;
    this.closeButton = closeButton;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDivider = deliveryDivider;
    this.deliveryName = deliveryName;
    this.deliveryTips = deliveryTips;
    this.giftDeliveryAddressTitle = giftDeliveryAddressTitle;
    this.guaranteeIcon = guaranteeIcon;
    this.privacy = privacy;
    this.privacyGroup = privacyGroup;
    this.privacyGroupOverseas = privacyGroupOverseas;
    this.privacyOverseas = privacyOverseas;
    this.resultDesc = resultDesc;
    this.resultTitle = resultTitle;
    this.rewardInfo = rewardInfo;
    this.rewardInfoGroup = rewardInfoGroup;
    this.rewardInfoScrollView = rewardInfoScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView, and the order of the checks decides which id is named
   * when several are missing.
   */
  @NonNull
  public static DialogEventWonBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for twenty separate throw sites: each failed check breaks to the
    // one shared throw after the block, and id records which lookup failed.
    missingId: {
      id = R.id.action_button;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.address_choose;
      // TextButton comes from the design system package; if the view under address_choose is some
      // other class, this generic assignment throws ClassCastException instead of reporting a
      // missing view.
      TextButton addressChoose = ViewBindings.findChildViewById(rootView, id);
      if (addressChoose == null) {
        break missingId;
      }

      id = R.id.cb_dialog_privacy;
      CheckBox cbDialogPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogPrivacy == null) {
        break missingId;
      }

      id = R.id.cb_dialog_privacy_overseas;
      CheckBox cbDialogPrivacyOverseas = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogPrivacyOverseas == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      RelativeLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      Divider deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_tips;
      MessageBox deliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTips == null) {
        break missingId;
      }

      id = R.id.gift_delivery_address_title;
      TextView giftDeliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.guarantee_icon;
      ImageView guaranteeIcon = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeIcon == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_group;
      // Groups are views too, so findChildViewById finds them the same way, and a missing group
      // throws just as a missing visible view does.
      Group privacyGroup = ViewBindings.findChildViewById(rootView, id);
      if (privacyGroup == null) {
        break missingId;
      }

      id = R.id.privacy_group_overseas;
      Group privacyGroupOverseas = ViewBindings.findChildViewById(rootView, id);
      if (privacyGroupOverseas == null) {
        break missingId;
      }

      id = R.id.privacy_overseas;
      TextView privacyOverseas = ViewBindings.findChildViewById(rootView, id);
      if (privacyOverseas == null) {
        break missingId;
      }

      id = R.id.result_desc;
      TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.reward_info;
      MessageBox rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.reward_info_group;
      LinearLayout rewardInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoGroup == null) {
        break missingId;
      }

      id = R.id.reward_info_scrollView;
      // Last check; if only this view is absent, all nineteen earlier lookups succeed and the
      // message names reward_info_scrollView.
      AutoHeightScrollView rewardInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoScrollView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, because two
      // CheckBoxes, two ImageViews, two Groups, two MessageBoxes and six TextViews could be
      // swapped without a compile error.
      return new DialogEventWonBinding((ConstraintLayout) rootView, actionButton, addressChoose,
          cbDialogPrivacy, cbDialogPrivacyOverseas, closeButton, deliveryContainer, deliveryDivider,
          deliveryName, deliveryTips, giftDeliveryAddressTitle, guaranteeIcon, privacy,
          privacyGroup, privacyGroupOverseas, privacyOverseas, resultDesc, resultTitle, rewardInfo,
          rewardInfoGroup, rewardInfoScrollView);
    }
    // getResourceName resolves the failing id against the root's resources, yielding a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means nothing is returned, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
