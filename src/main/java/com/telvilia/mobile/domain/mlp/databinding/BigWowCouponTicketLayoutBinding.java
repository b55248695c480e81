/*
 * Binds an already-inflated ConstraintLayout that holds eight required children. These are a plain
 * divider view, an inner ConstraintLayout section, a LinearLayout, an image component and four
 * label components. There is only bind, no inflate: it finds each child in order and stops at the
 * first missing one. It then builds the binding or throws with that child's resource name.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class BigWowCouponTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted; the other fields fail if the
   * found view has a different type.
   */
  @NonNull
  public final View couponDottedLine;

  @NonNull
  public final ConstraintLayout couponInfoSection;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LabelComponentView textCouponPrice;

  @NonNull
  public final LabelComponentView textDisclaimer;

  @NonNull
  public final LabelComponentView textDownload;

  @NonNull
  public final ImageComponentView ticketEdge;

  @NonNull
  public final LabelComponentView wowBadgeView;

  private BigWowCouponTicketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View couponDottedLine, @NonNull ConstraintLayout couponInfoSection,
      @NonNull LinearLayout downloadLayout, @NonNull LabelComponentView textCouponPrice,
      @NonNull LabelComponentView textDisclaimer, @NonNull LabelComponentView textDownload,
      @NonNull ImageComponentView ticketEdge, @NonNull LabelComponentView wowBadgeView) {
    this.rootView = rootView;
    this.couponDottedLine = couponDottedLine;
    this.couponInfoSection = couponInfoSection;
    this.downloadLayout = downloadLayout;
    this.textCouponPrice = textCouponPrice;
    this.textDisclaimer = textDisclaimer;
    this.textDownload = textDownload;
    this.ticketEdge = ticketEdge;
    this.wowBadgeView = wowBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigWowCouponTicketLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup stores its id before searching. Later lookups pass the id directly and
      // set id only on failure. Both styles leave id equal to the failing lookup at the break.
      id = R.id.coupon_dotted_line;
      View couponDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponDottedLine == null) {
        break missingId;
      }

      // The result is checked only for null. A view with this id but another type would fail on
      // the generic assignment with ClassCastException, not with the missing-view message.
      ConstraintLayout couponInfoSection =
          ViewBindings.findChildViewById(rootView, R.id.coupon_info_section);
      if (couponInfoSection == null) {
        id = R.id.coupon_info_section;
        break missingId;
      }

      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, R.id.download_layout);
      if (downloadLayout == null) {
        id = R.id.download_layout;
        break missingId;
      }

      LabelComponentView textCouponPrice =
          ViewBindings.findChildViewById(rootView, R.id.text_coupon_price);
      if (textCouponPrice == null) {
        id = R.id.text_coupon_price;
        break missingId;
      }

      LabelComponentView textDisclaimer =
          ViewBindings.findChildViewById(rootView, R.id.text_disclaimer);
      if (textDisclaimer == null) {
        id = R.id.text_disclaimer;
        break missingId;
      }

      LabelComponentView textDownload = ViewBindings.findChildViewById(rootView, R.id.text_download);
      if (textDownload == null) {
        id = R.id.text_download;
        break missingId;
      }

      ImageComponentView ticketEdge = ViewBindings.findChildViewById(rootView, R.id.ticket_edge);
      if (ticketEdge == null) {
        id = R.id.ticket_edge;
        break missingId;
      }

      LabelComponentView wowBadgeView =
          ViewBindings.findChildViewById(rootView, R.id.wow_badge_view);
      // The last lookup. Reaching the constructor means all eight children were found.
      if (wowBadgeView == null) {
        id = R.id.wow_badge_view;
        break missingId;
      }

      // The root is cast after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new BigWowCouponTicketLayoutBinding((ConstraintLayout) rootView, couponDottedLine,
          couponInfoSection, downloadLayout, textCouponPrice, textDisclaimer, textDownload,
          ticketEdge, wowBadgeView);
    }
    // Builds the message from the id left by the failed step, for example the name of
    // R.id.ticket_edge when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
