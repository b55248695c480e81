/*
 * Binds the roulette screen's layout so a fragment can reach its views through typed fields
 * instead of repeated lookups. bind receives the inflated root and searches its descendants for 24
 * resource ids, always in the same order. It then passes the root and every found view to the
 * private constructor, which stores them in final fields. The root must be a ConstraintLayout and
 * is kept twice: as the private rootView returned by getRoot and as the public container field. If
 * any id is not found, bind throws a NullPointerException naming the first missing id, so a
 * binding that is returned has every field set.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding refers to one view tree for its whole life.
 */
public final class FragmentRouletteBinding implements ViewBinding {
  /**
   * Declared as a plain View, so a view of any class carrying the bottom_area id passes the
   * lookup.
   */
  @NonNull
  public final View bottomArea;

  @NonNull
  public final ContainerButton btnShare;

  @NonNull
  public final TextView campaignTips;

  /**
   * This is the same object as container; getRoot hands it out through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind fills it by casting the root itself, so container == getRoot() for every
   * binding.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentImageContainer;

  @NonNull
  public final ContainerButton ctaSubscribe;

  @NonNull
  public final LinearLayout disableContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCampaignDesc;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivRouletteBoard;

  @NonNull
  public final ImageView ivRouletteStart;

  /**
   * The loading_progressbar id is also used by other bindings in this package; each lookup
   * searches only under its own root, so the ids do not clash.
   */
  @NonNull
  public final CoupangProgressBar loadingProgressbar;

  @NonNull
  public final TextView maxBonus;

  @NonNull
  public final TextView myShots;

  @NonNull
  public final Chip rouletteChip;

  @NonNull
  public final ConstraintLayout rouletteContainer;

  /**
   * A ConstraintLayout Group is a helper rather than a visible view; setting its visibility
   * applies to each view it references in the layout.
   */
  @NonNull
  public final Group rouletteGroup;

  @NonNull
  public final ImageView rouletteRing;

  @NonNull
  public final TextView tvDisableDesc;

  @NonNull
  public final TextView tvDisableTitle;

  @NonNull
  public final TextView tvRestrictive;

  @NonNull
  public final TextView tvRouletteTitle;

  @NonNull
  public final TextView winAmount;

  /**
   * Typed as a plain View, like bottomArea and divider, so the layout may use any view class for
   * this id.
   */
  @NonNull
  public final View winAmountContainer;

  /**
   * Stores the references without checking them, because bind has already rejected nulls. Several
   * parameters share a type (nine TextViews, two ContainerButtons), so swapping two arguments in
   * bind would still compile but wire the wrong views.
   */
  private FragmentRouletteBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomArea,
      @NonNull ContainerButton btnShare, @NonNull TextView campaignTips,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentImageContainer,
      @NonNull ContainerButton ctaSubscribe, @NonNull LinearLayout disableContainer,
      @NonNull View divider, @NonNull ImageView imgCampaignDesc, @NonNull ImageView imgShare,
      @NonNull ImageView ivRouletteBoard, @NonNull ImageView ivRouletteStart,
      @NonNull CoupangProgressBar loadingProgressbar, @NonNull TextView maxBonus,
      @NonNull TextView myShots, @NonNull Chip rouletteChip,
      @NonNull ConstraintLayout rouletteContainer, @NonNull Group rouletteGroup,
      @NonNull ImageView rouletteRing, @NonNull TextView tvDisableDesc,
      @NonNull TextView tvDisableTitle, @NonNull TextView tvRestrictive,
      @NonNull TextView tvRouletteTitle, @NonNull TextView winAmount,
      @NonNull View winAmountContainer) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnShare = btnShare;
    this.campaignTips = campaignTips;
    this.container = container;
    this.contentImageContainer = contentImageContainer;
    this.ctaSubscribe = ctaSubscribe;
    this.disableContainer = disableContainer;
    this.divider = divider;
    this.imgCampaignDesc = imgCampaignDesc;
    this.imgShare = imgShare;
    this.ivRouletteBoard = ivRouletteBoard;
    this.ivRouletteStart = ivRouletteStart;
    this.loadingProgressbar = loadingProgressbar;
    this.maxBonus = maxBonus;
    this.myShots = myShots;
    this.rouletteChip = rouletteChip;
    this.rouletteContainer = rouletteContainer;
    this.rouletteGroup = rouletteGroup;
    this.rouletteRing = rouletteRing;
    this.tvDisableDesc = tvDisableDesc;
    this.tvDisableTitle = tvDisableTitle;
    this.tvRestrictive = tvRestrictive;
    this.tvRouletteTitle = tvRouletteTitle;
    this.winAmount = winAmount;
    this.winAmountContainer = winAmountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is exposed as container.
    return rootView;
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is absent. A labelled
   * block replaces 24 nested ifs: a break skips every later lookup and the return, and control
   * continues at the error path below the block.
   */
  @NonNull
  public static FragmentRouletteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup just
    // failed.
    int id;
    missingId: {
      id = R.id.bottom_area;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its result is cast to the declared type without a check, so a view of another class under
      // this id fails with a ClassCastException here rather than the missing-id exception.
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ContainerButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.campaign_tips;
      TextView campaignTips = ViewBindings.findChildViewById(rootView, id);
      if (campaignTips == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the first three views have been found. The
      // root needs no null check, because it was passed in.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_image_container;
      LinearLayout contentImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentImageContainer == null) {
        break missingId;
      }

      id = R.id.cta_subscribe;
      ContainerButton ctaSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ctaSubscribe == null) {
        break missingId;
      }

      id = R.id.disable_container;
      LinearLayout disableContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_campaign_desc;
      ImageView imgCampaignDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgCampaignDesc == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_roulette_board;
      ImageView ivRouletteBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteBoard == null) {
        break missingId;
      }

      id = R.id.iv_roulette_start;
      ImageView ivRouletteStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteStart == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      CoupangProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.max_bonus;
      TextView maxBonus = ViewBindings.findChildViewById(rootView, id);
      if (maxBonus == null) {
        break missingId;
      }

      id = R.id.my_shots;
      TextView myShots = ViewBindings.findChildViewById(rootView, id);
      if (myShots == null) {
        break missingId;
      }

      id = R.id.roulette_chip;
      Chip rouletteChip = ViewBindings.findChildViewById(rootView, id);
      if (rouletteChip == null) {
        break missingId;
      }

      id = R.id.roulette_container;
      ConstraintLayout rouletteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rouletteContainer == null) {
        break missingId;
      }

      id = R.id.roulette_group;
      Group rouletteGroup = ViewBindings.findChildViewById(rootView, id);
      if (rouletteGroup == null) {
        break missingId;
      }

      id = R.id.roulette_ring;
      ImageView rouletteRing = ViewBindings.findChildViewById(rootView, id);
      if (rouletteRing == null) {
        break missingId;
      }

      id = R.id.tv_disable_desc;
      TextView tvDisableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableDesc == null) {
        break missingId;
      }

      id = R.id.tv_disable_title;
      TextView tvDisableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableTitle == null) {
        break missingId;
      }

      id = R.id.tv_restrictive;
      TextView tvRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictive == null) {
        break missingId;
      }

      id = R.id.tv_roulette_title;
      TextView tvRouletteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouletteTitle == null) {
        break missingId;
      }

      id = R.id.win_amount;
      TextView winAmount = ViewBindings.findChildViewById(rootView, id);
      if (winAmount == null) {
        break missingId;
      }

      id = R.id.win_amount_container;
      View winAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (winAmountContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentRouletteBinding((ConstraintLayout) rootView, bottomArea, btnShare,
          campaignTips, container, contentImageContainer, ctaSubscribe, disableContainer, divider,
          imgCampaignDesc, imgShare, ivRouletteBoard, ivRouletteStart, loadingProgressbar,
          maxBonus, myShots, rouletteChip, rouletteContainer, rouletteGroup, rouletteRing,
          tvDisableDesc, tvDisableTitle, tvRestrictive, tvRouletteTitle, winAmount,
          winAmountContainer);
    }
    // Example: bottom_area and btn_share are found but campaign_tips is not. id is then still
    // R.id.campaign_tips, and getResourceName returns its package:type/entry name ending in
    // id/campaign_tips, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or an exception
    // that names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
