/*
 * Holds typed references to every view of the product list item layout, so callers can reach them
 * without repeated id lookups. inflate adds the layout's views into a supplied parent and then
 * passes that parent to bind, so the parent itself becomes the root. bind looks up each required
 * id under the root in a fixed sequence and casts each result to its declared type. Only when
 * every lookup succeeds does it hand the views, by position, to the private constructor. The first
 * id that cannot be found stops binding with a NullPointerException naming that resource, so a
 * partly filled binding is never returned.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and assigned once in the constructor, so an instance always refers
 * to the same views; binding a different root needs a new instance from bind.
 */
public final class ViewPlayerListItemProductBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; when the binding comes from inflate
   * this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * The Barrier and Guideline fields hold no content of their own, yet bind treats them as
   * required exactly like the visible views, so removing any of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrierBenefitInfo;

  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Barrier barrierDiscount;

  @NonNull
  public final Barrier barrierPurchase;

  @NonNull
  public final FlexboxLayout cashBadge;

  @NonNull
  public final LinearLayout cashBadgeLayout;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final FlexboxLayout flPriceUnitDeliver;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivDeliver;

  @NonNull
  public final TextView luckyRewardInfo;

  @NonNull
  public final LinearLayout luxuryBadgeLayout;

  @NonNull
  public final FlexboxLayout luxuryLayout;

  @NonNull
  public final Divider playerDialogListDivider;

  @NonNull
  public final TextView playerInstantBenefit;

  @NonNull
  public final TextView playerProductListItemBtnAddCart;

  @NonNull
  public final TextView playerProductListItemBtnDirectPurchase;

  @NonNull
  public final LinearLayout playerProductListItemBtnPlayClip;

  @NonNull
  public final TextView playerProductListItemBtnPlayClipText;

  @NonNull
  public final RoundedImageView playerProductListItemImg;

  @NonNull
  public final TextView playerProductListItemInfo;

  @NonNull
  public final TextView playerProductListItemName;

  @NonNull
  public final Tag playerProductListItemTag;

  @NonNull
  public final TextView productSequence;

  @NonNull
  public final ContainerButton selectProduct;

  @NonNull
  public final TextView soldOutMaskView;

  @NonNull
  public final Space spaceClipStar;

  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final Barrier startExplainBarrier;

  @NonNull
  public final ContainerButton subscribeButton;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Typed as plain View, so bind stores whatever view class carries this id without a cast.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final Barrier viewBarrier;

  /**
   * Arguments are positional and many share a type (seven Barrier, twelve TextView), so reordering
   * them still compiles but wires the wrong views; keep this list, the assignments below and the
   * call at the end of bind in the same order.
   */
  private ViewPlayerListItemProductBinding(@NonNull View rootView, @NonNull Barrier barrierBenefitInfo,
      @NonNull Barrier barrierButtons, @NonNull Barrier barrierDiscount,
      @NonNull Barrier barrierPurchase, @NonNull FlexboxLayout cashBadge,
      @NonNull LinearLayout cashBadgeLayout, @NonNull FlexboxLayout couponBadge,
      @NonNull FlexboxLayout flPriceUnitDeliver, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivDeliver, @NonNull TextView luckyRewardInfo,
      @NonNull LinearLayout luxuryBadgeLayout, @NonNull FlexboxLayout luxuryLayout,
      @NonNull Divider playerDialogListDivider, @NonNull TextView playerInstantBenefit,
      @NonNull TextView playerProductListItemBtnAddCart,
      @NonNull TextView playerProductListItemBtnDirectPurchase,
      @NonNull LinearLayout playerProductListItemBtnPlayClip,
      @NonNull TextView playerProductListItemBtnPlayClipText,
      @NonNull RoundedImageView playerProductListItemImg,
      @NonNull TextView playerProductListItemInfo, @NonNull TextView playerProductListItemName,
      @NonNull Tag playerProductListItemTag, @NonNull TextView productSequence,
      @NonNull ContainerButton selectProduct, @NonNull TextView soldOutMaskView,
      @NonNull Space spaceClipStar, @NonNull StarRating starRatingView,
      @NonNull Barrier startExplainBarrier, @NonNull ContainerButton subscribeButton,
      @NonNull Barrier titleBarrier, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvSalePrice, @NonNull TextView tvUnitPrice, @NonNull View viewAnchor,
      @NonNull Barrier viewBarrier) {
    this.rootView = rootView;
    this.barrierBenefitInfo = barrierBenefitInfo;
    this.barrierButtons = barrierButtons;
    this.barrierDiscount = barrierDiscount;
    this.barrierPurchase = barrierPurchase;
    this.cashBadge = cashBadge;
    this.cashBadgeLayout = cashBadgeLayout;
    this.couponBadge = couponBadge;
    this.flPriceUnitDeliver = flPriceUnitDeliver;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivDeliver = ivDeliver;
    this.luckyRewardInfo = luckyRewardInfo;
    this.luxuryBadgeLayout = luxuryBadgeLayout;
    this.luxuryLayout = luxuryLayout;
    this.playerDialogListDivider = playerDialogListDivider;
    this.playerInstantBenefit = playerInstantBenefit;
    this.playerProductListItemBtnAddCart = playerProductListItemBtnAddCart;
    this.playerProductListItemBtnDirectPurchase = playerProductListItemBtnDirectPurchase;
    this.playerProductListItemBtnPlayClip = playerProductListItemBtnPlayClip;
    this.playerProductListItemBtnPlayClipText = playerProductListItemBtnPlayClipText;
    this.playerProductListItemImg = playerProductListItemImg;
    this.playerProductListItemInfo = playerProductListItemInfo;
    this.playerProductListItemName = playerProductListItemName;
    this.playerProductListItemTag = playerProductListItemTag;
    this.productSequence = productSequence;
    this.selectProduct = selectProduct;
    this.soldOutMaskView = soldOutMaskView;
    this.spaceClipStar = spaceClipStar;
    this.starRatingView = starRatingView;
    this.startExplainBarrier = startExplainBarrier;
    this.subscribeButton = subscribeButton;
    this.titleBarrier = titleBarrier;
    this.tvDiscountRate = tvDiscountRate;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viewAnchor = viewAnchor;
    this.viewBarrier = viewBarrier;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root that bind received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout attached to parent and binds parent.
  @NonNull
  public static ViewPlayerListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is discarded because bind then searches from parent, which now contains the
    // newly inflated views.
    inflater.inflate(R.layout.view_player_list_item_product, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the same order as the constructor parameters, and each result is cast to its
   * field type, so a view of another class under one of these ids raises ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ViewPlayerListItemProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can name it.
    int id;
    // Every null check breaks out of this block to the error path; control reaches the return
    // inside it only when all lookups succeed. Example: if barrier_benefit_info is found but
    // barrier_buttons is not, id equals R.id.barrier_buttons at the break and no later id is
    // queried.
    missingId: {
    id = R.id.barrier_benefit_info;
    // ViewBindings.findChildViewById searches beneath rootView for the id and yields null when
    // nothing matches, which is what the check below relies on.
    Barrier barrierBenefitInfo = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (barrierBenefitInfo == null) {
      break missingId;
    }

    id = R.id.barrier_buttons;
    Barrier barrierButtons = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (barrierButtons == null) {
      break missingId;
    }

    id = R.id.barrier_discount;
    Barrier barrierDiscount = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (barrierDiscount == null) {
      break missingId;
    }

    id = R.id.barrier_purchase;
    Barrier barrierPurchase = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (barrierPurchase == null) {
      break missingId;
    }

    id = R.id.cash_badge;
    FlexboxLayout cashBadge = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
    if (cashBadge == null) {
      break missingId;
    }

    id = R.id.cash_badge_layout;
    LinearLayout cashBadgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (cashBadgeLayout == null) {
      break missingId;
    }

    id = R.id.coupon_badge;
    FlexboxLayout couponBadge = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
    if (couponBadge == null) {
      break missingId;
    }

    id = R.id.fl_price_unit_deliver;
    FlexboxLayout flPriceUnitDeliver = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
    if (flPriceUnitDeliver == null) {
      break missingId;
    }

    id = R.id.guideline_left;
    Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (guidelineLeft == null) {
      break missingId;
    }

    id = R.id.guideline_right;
    Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (guidelineRight == null) {
      break missingId;
    }

    id = R.id.guideline_top;
    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (guidelineTop == null) {
      break missingId;
    }

    id = R.id.iv_deliver;
    ImageView ivDeliver = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivDeliver == null) {
      break missingId;
    }

    id = R.id.lucky_reward_info;
    TextView luckyRewardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (luckyRewardInfo == null) {
      break missingId;
    }

    id = R.id.luxury_badge_layout;
    LinearLayout luxuryBadgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (luxuryBadgeLayout == null) {
      break missingId;
    }

    id = R.id.luxury_layout;
    FlexboxLayout luxuryLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
    if (luxuryLayout == null) {
      break missingId;
    }

    id = R.id.player_dialog_list_divider;
    Divider playerDialogListDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
    if (playerDialogListDivider == null) {
      break missingId;
    }

    id = R.id.player_instant_benefit;
    TextView playerInstantBenefit = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerInstantBenefit == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_btn_add_cart;
    TextView playerProductListItemBtnAddCart = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemBtnAddCart == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_btn_direct_purchase;
    TextView playerProductListItemBtnDirectPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemBtnDirectPurchase == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_btn_play_clip;
    LinearLayout playerProductListItemBtnPlayClip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemBtnPlayClip == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_btn_play_clip_text;
    TextView playerProductListItemBtnPlayClipText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemBtnPlayClipText == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_img;
    RoundedImageView playerProductListItemImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemImg == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_info;
    TextView playerProductListItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemInfo == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_name;
    TextView playerProductListItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemName == null) {
      break missingId;
    }

    id = R.id.player_product_list_item_tag;
    Tag playerProductListItemTag = (Tag) ViewBindings.findChildViewById(rootView, id);
    if (playerProductListItemTag == null) {
      break missingId;
    }

    id = R.id.product_sequence;
    TextView productSequence = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (productSequence == null) {
      break missingId;
    }

    id = R.id.select_product;
    ContainerButton selectProduct = (ContainerButton) ViewBindings.findChildViewById(rootView, id);
    if (selectProduct == null) {
      break missingId;
    }

    id = R.id.sold_out_mask_view;
    TextView soldOutMaskView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (soldOutMaskView == null) {
      break missingId;
    }

    id = R.id.space_clip_star;
    Space spaceClipStar = (Space) ViewBindings.findChildViewById(rootView, id);
    if (spaceClipStar == null) {
      break missingId;
    }

    id = R.id.star_rating_view;
    StarRating starRatingView = (StarRating) ViewBindings.findChildViewById(rootView, id);
    if (starRatingView == null) {
      break missingId;
    }

    id = R.id.start_explain_barrier;
    Barrier startExplainBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (startExplainBarrier == null) {
      break missingId;
    }

    id = R.id.subscribe_button;
    ContainerButton subscribeButton = (ContainerButton) ViewBindings.findChildViewById(rootView, id);
    if (subscribeButton == null) {
      break missingId;
    }

    id = R.id.title_barrier;
    Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (titleBarrier == null) {
      break missingId;
    }

    id = R.id.tv_discount_rate;
    TextView tvDiscountRate = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvDiscountRate == null) {
      break missingId;
    }

    id = R.id.tv_sale_price;
    TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvSalePrice == null) {
      break missingId;
    }

    id = R.id.tv_unit_price;
    TextView tvUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUnitPrice == null) {
      break missingId;
    }

    id = R.id.view_anchor;
    // No cast here, matching the plain View field, so any view type under this id is accepted.
    View viewAnchor = ViewBindings.findChildViewById(rootView, id);
    if (viewAnchor == null) {
      break missingId;
    }

    // Last required lookup; only after it passes is every local below known to be non-null.
    id = R.id.view_barrier;
    Barrier viewBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (viewBarrier == null) {
      break missingId;
    }

    // The argument order must match the constructor exactly, since several neighbouring arguments
    // share a type and a swap would not be caught when compiling.
    return new ViewPlayerListItemProductBinding(rootView, barrierBenefitInfo, barrierButtons,
        barrierDiscount, barrierPurchase, cashBadge, cashBadgeLayout, couponBadge,
        flPriceUnitDeliver, guidelineLeft, guidelineRight, guidelineTop, ivDeliver, luckyRewardInfo,
        luxuryBadgeLayout, luxuryLayout, playerDialogListDivider, playerInstantBenefit,
        playerProductListItemBtnAddCart, playerProductListItemBtnDirectPurchase,
        playerProductListItemBtnPlayClip, playerProductListItemBtnPlayClipText,
        playerProductListItemImg, playerProductListItemInfo, playerProductListItemName,
        playerProductListItemTag, productSequence, selectProduct, soldOutMaskView,
        spaceClipStar, starRatingView, startExplainBarrier, subscribeButton, titleBarrier,
        tvDiscountRate, tvSalePrice, tvUnitPrice, viewAnchor, viewBarrier);
    }
    // Reached only through a break, so id is the first id in the lookup sequence that was absent;
    // getResourceName turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
