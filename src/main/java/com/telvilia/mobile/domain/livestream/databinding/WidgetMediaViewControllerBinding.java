/*
 * Holds typed references to the views of a media-controller layout whose root is a FrameLayout, so
 * callers reach each child view through a field instead of repeated id lookups. The static bind
 * method is the only way to create one: it looks up every required child id in a fixed order under
 * the given root and then passes all the results to the private constructor, or throws as soon as
 * one id is absent. Once built, the binding's fields never change, and getRoot hands back the same
 * root view that was bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.liveroom.view.ExpandableTextLinearLayout;
import com.telvilia.mobile.domain.livestream.vod.business.widget.AlphaShowHideLinearLayout;
import com.telvilia.mobile.domain.livestream.vod.business.widget.ChatRecyclerView;
import com.telvilia.mobile.domain.livestream.vod.business.widget.ClipBottomSheet;
import com.telvilia.mobile.domain.livestream.vod.business.widget.CompletionLayer;
import com.telvilia.mobile.domain.livestream.vod.business.widget.MaskCover;
import com.telvilia.mobile.domain.livestream.vod.business.widget.MaskView;
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetProductSwitcher;
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetRightBar;
import com.telvilia.mobile.domain.livestream.vod.business.widget.StandardBottomController;
import com.telvilia.mobile.domain.livestream.vod.business.widget.TopBar;
import com.telvilia.mobile.livestream.media.framework.widget.ControlPanelView;

public final class WidgetMediaViewControllerBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; bind casts it to
   * FrameLayout before storing it, so a root of any other class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below is final and assigned exactly once by the constructor, so a
   * binding always points at the views found when bind ran; none of them is null after a normal
   * return from bind, because bind gives up before construction if any lookup fails.
   */
  @NonNull
  public final TextView adminArrowText;

  @NonNull
  public final ImageView adminNotificationArrow;

  @NonNull
  public final ImageView adminNotificationIcon;

  @NonNull
  public final TextView adminNotificationText;

  @NonNull
  public final TextView clipBtnOpen;

  @NonNull
  public final ExpandableTextLinearLayout expandableMessage;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final ConstraintLayout faqMsgBox;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final ConstraintLayout notificationMsgBox;

  @NonNull
  public final Space spaceProducts;

  @NonNull
  public final MaskView vMaskBottom;

  @NonNull
  public final CompletionLayer vodBlockLayer;

  @NonNull
  public final LinearLayout vodBottomBarContainer;

  @NonNull
  public final AlphaShowHideLinearLayout vodBottomShowHideContainer;

  @NonNull
  public final ChatRecyclerView vodChat;

  @NonNull
  public final ClipBottomSheet vodClipBottomClip;

  @NonNull
  public final MediaWidgetRightBar vodCoupon;

  @NonNull
  public final ControlPanelView vodGestureView;

  @NonNull
  public final FrameLayout vodHideClipBottomContainer;

  @NonNull
  public final MaskCover vodMaskCover;

  @NonNull
  public final MediaWidgetProductSwitcher vodProductList;

  @NonNull
  public final StandardBottomController vodStandardBottom;

  @NonNull
  public final TopBar vodTopBar;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only stores the references and checks nothing.
   */
  private WidgetMediaViewControllerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adminArrowText, @NonNull ImageView adminNotificationArrow,
      @NonNull ImageView adminNotificationIcon, @NonNull TextView adminNotificationText,
      @NonNull TextView clipBtnOpen, @NonNull ExpandableTextLinearLayout expandableMessage,
      @NonNull ImageView faqIcon, @NonNull ConstraintLayout faqMsgBox, @NonNull TextView faqTitle,
      @NonNull ConstraintLayout notificationMsgBox, @NonNull Space spaceProducts,
      @NonNull MaskView vMaskBottom, @NonNull CompletionLayer vodBlockLayer,
      @NonNull LinearLayout vodBottomBarContainer,
      @NonNull AlphaShowHideLinearLayout vodBottomShowHideContainer, @NonNull ChatRecyclerView vodChat,
      @NonNull ClipBottomSheet vodClipBottomClip, @NonNull MediaWidgetRightBar vodCoupon,
      @NonNull ControlPanelView vodGestureView,
      @NonNull FrameLayout vodHideClipBottomContainer, @NonNull MaskCover vodMaskCover,
      @NonNull MediaWidgetProductSwitcher vodProductList,
      @NonNull StandardBottomController vodStandardBottom, @NonNull TopBar vodTopBar) {
    this.rootView = rootView;
    this.adminArrowText = adminArrowText;
    this.adminNotificationArrow = adminNotificationArrow;
    this.adminNotificationIcon = adminNotificationIcon;
    this.adminNotificationText = adminNotificationText;
    this.clipBtnOpen = clipBtnOpen;
    this.expandableMessage = expandableMessage;
    this.faqIcon = faqIcon;
    this.faqMsgBox = faqMsgBox;
    this.faqTitle = faqTitle;
    this.notificationMsgBox = notificationMsgBox;
    this.spaceProducts = spaceProducts;
    this.vMaskBottom = vMaskBottom;
    this.vodBlockLayer = vodBlockLayer;
    this.vodBottomBarContainer = vodBottomBarContainer;
    this.vodBottomShowHideContainer = vodBottomShowHideContainer;
    this.vodChat = vodChat;
    this.vodClipBottomClip = vodClipBottomClip;
    this.vodCoupon = vodCoupon;
    this.vodGestureView = vodGestureView;
    this.vodHideClipBottomContainer = vodHideClipBottomContainer;
    this.vodMaskCover = vodMaskCover;
    this.vodProductList = vodProductList;
    this.vodStandardBottom = vodStandardBottom;
    this.vodTopBar = vodTopBar;
  }

  /**
   * Required by the ViewBinding interface so generic code can get at the top-level view; it
   * returns the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView for each required id with ViewBindings.findChildViewById and returns a
   * binding only if all twenty-four views are present. A view found under an id but of another
   * class makes the assignment throw ClassCastException, because the generic result is cast to the
   * declared local type.
   */
  @NonNull
  public static WidgetMediaViewControllerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any failed lookup breaks out of this block, skipping construction and falling through to the
    // error path below; the success path leaves only through the return inside.
    missingId: {
      // Each step sets id before its lookup, and that ordering is what lets the error message name
      // the view that was actually missing.
      id = R.id.admin_arrow_text;
      TextView adminArrowText = ViewBindings.findChildViewById(rootView, id);
      if (adminArrowText == null) {
        break missingId;
      }

      id = R.id.admin_notification_arrow;
      ImageView adminNotificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (adminNotificationArrow == null) {
        break missingId;
      }

      id = R.id.admin_notification_icon;
      ImageView adminNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (adminNotificationIcon == null) {
        break missingId;
      }

      id = R.id.admin_notification_text;
      TextView adminNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (adminNotificationText == null) {
        break missingId;
      }

      id = R.id.clip_btn_open;
      TextView clipBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (clipBtnOpen == null) {
        break missingId;
      }

      id = R.id.expandable_message;
      ExpandableTextLinearLayout expandableMessage = ViewBindings.findChildViewById(rootView, id);
      if (expandableMessage == null) {
        break missingId;
      }

      // Example: if faq_icon is absent but the six views before it exist, id is R.id.faq_icon when
      // the break happens, so the exception names faq_icon. Views later in the sequence are never
      // searched, so only the first missing one in this order is reported.
      id = R.id.faq_icon;
      ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.faq_msg_box;
      ConstraintLayout faqMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (faqMsgBox == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.notification_msg_box;
      ConstraintLayout notificationMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (notificationMsgBox == null) {
        break missingId;
      }

      id = R.id.space_products;
      Space spaceProducts = ViewBindings.findChildViewById(rootView, id);
      if (spaceProducts == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      MaskView vMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMaskBottom == null) {
        break missingId;
      }

      id = R.id.vod_block_layer;
      CompletionLayer vodBlockLayer = ViewBindings.findChildViewById(rootView, id);
      if (vodBlockLayer == null) {
        break missingId;
      }

      id = R.id.vod_bottom_bar_container;
      LinearLayout vodBottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.vod_bottom_show_hide_container;
      AlphaShowHideLinearLayout vodBottomShowHideContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodBottomShowHideContainer == null) {
        break missingId;
      }

      id = R.id.vod_chat;
      ChatRecyclerView vodChat = ViewBindings.findChildViewById(rootView, id);
      if (vodChat == null) {
        break missingId;
      }

      id = R.id.vod_clip_bottom_clip;
      ClipBottomSheet vodClipBottomClip = ViewBindings.findChildViewById(rootView, id);
      if (vodClipBottomClip == null) {
        break missingId;
      }

      id = R.id.vod_coupon;
      MediaWidgetRightBar vodCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vodCoupon == null) {
        break missingId;
      }

      id = R.id.vod_gesture_view;
      ControlPanelView vodGestureView = ViewBindings.findChildViewById(rootView, id);
      if (vodGestureView == null) {
        break missingId;
      }

      id = R.id.vod_hide_clip_bottom_container;
      FrameLayout vodHideClipBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (vodHideClipBottomContainer == null) {
        break missingId;
      }

      id = R.id.vod_mask_cover;
      MaskCover vodMaskCover = ViewBindings.findChildViewById(rootView, id);
      if (vodMaskCover == null) {
        break missingId;
      }

      id = R.id.vod_product_list;
      MediaWidgetProductSwitcher vodProductList = ViewBindings.findChildViewById(rootView, id);
      if (vodProductList == null) {
        break missingId;
      }

      id = R.id.vod_standard_bottom;
      StandardBottomController vodStandardBottom = ViewBindings.findChildViewById(rootView, id);
      if (vodStandardBottom == null) {
        break missingId;
      }

      id = R.id.vod_top_bar;
      TopBar vodTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vodTopBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to FrameLayout throws
      // ClassCastException if the root is some other view class.
      return new WidgetMediaViewControllerBinding((FrameLayout) rootView, adminArrowText,
          adminNotificationArrow, adminNotificationIcon, adminNotificationText, clipBtnOpen,
          expandableMessage, faqIcon, faqMsgBox, faqTitle, notificationMsgBox, spaceProducts,
          vMaskBottom, vodBlockLayer, vodBottomBarContainer, vodBottomShowHideContainer, vodChat,
          vodClipBottomClip, vodCoupon, vodGestureView, vodHideClipBottomContainer, vodMaskCover,
          vodProductList, vodStandardBottom, vodTopBar);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, through the
    // root's Resources so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, in keeping with the non-null
    // contract the fields declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
