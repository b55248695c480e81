/*
 * Binds the notice detail screen under a FrameLayout root: two tooltips, a list, a nested scroll
 * view, a subscribe area made of a background, a checked button and a layout, and a tab menu. bind
 * searches for the eight children by ID in field order and passes them to the private constructor.
 * The first missing ID stops the search and is named in the NullPointerException.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.CompatibleNestedScrollView;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class FragmentNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TooltipV2 campaignTooltip;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final CompatibleNestedScrollView scrollView;

  /**
   * This field is typed as plain View, so any view class under subscribe_bg is accepted without a
   * cast failure.
   */
  @NonNull
  public final View subscribeBg;

  @NonNull
  public final CheckedTextView subscribeButton;

  @NonNull
  public final RelativeLayout subscribeLayout;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final TooltipV2 tooltipShare;

  private FragmentNoticeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TooltipV2 campaignTooltip, @NonNull RecyclerView commonList,
      @NonNull CompatibleNestedScrollView scrollView, @NonNull View subscribeBg,
      @NonNull CheckedTextView subscribeButton, @NonNull RelativeLayout subscribeLayout,
      @NonNull TabMenu tabMenu, @NonNull TooltipV2 tooltipShare) {
    this.rootView = rootView;
    this.campaignTooltip = campaignTooltip;
    this.commonList = commonList;
    this.scrollView = scrollView;
    this.subscribeBg = subscribeBg;
    this.subscribeButton = subscribeButton;
    this.subscribeLayout = subscribeLayout;
    this.tabMenu = tabMenu;
    this.tooltipShare = tooltipShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // campaignTooltip and tooltipShare are both TooltipV2, told apart only by their IDs
      // campaign_tooltip and tooltip_share.
      id = R.id.campaign_tooltip;
      TooltipV2 campaignTooltip = ViewBindings.findChildViewById(rootView, id);
      if (campaignTooltip == null) {
        break missingId;
      }

      // Uses the ID spelled commmon_list, the same ID that FragmentMyLiveBinding binds into its
      // commonList field.
      id = R.id.commmon_list;
      RecyclerView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A view of another type under scroll_view fails with ClassCastException at this assignment,
      // not with the missing-ID error.
      CompatibleNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribe_bg;
      View subscribeBg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBg == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CheckedTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      RelativeLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eight children were found.
      id = R.id.tooltip_share;
      TooltipV2 tooltipShare = ViewBindings.findChildViewById(rootView, id);
      if (tooltipShare == null) {
        break missingId;
      }

      // Example: a layout lacking only tooltip_share gets through seven lookups and throws on the
      // eighth, so no partial binding is ever returned.
      return new FragmentNoticeDetailBinding((FrameLayout) rootView, campaignTooltip, commonList,
          scrollView, subscribeBg, subscribeButton, subscribeLayout, tabMenu, tooltipShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
