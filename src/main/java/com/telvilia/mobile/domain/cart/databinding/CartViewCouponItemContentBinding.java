/*
 * Binds the content area of a coupon list item: a background view, a selection checkbox, a spacer,
 * text views for amount, promotion, expiry, usage limit and threshold, the tvApplying and tvWow
 * labels, a text button for the promotion page, and a stub for an optional cover. bind resolves
 * all twelve children in a fixed order and throws naming the first one absent. There is no
 * inflate, so an item root must be inflated elsewhere and passed in.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartViewCouponItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * This is androidx.legacy Space, not android.widget.Space; the view in the layout must be that
   * class for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvApplying;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionExpireDate;

  /**
   * Typed as TextButton rather than TextView, so the layout's tv_promotion_page view must be that
   * type even though its id prefix matches the text views.
   */
  @NonNull
  public final TextButton tvPromotionPage;

  @NonNull
  public final TextView tvPromotionUsageLimit;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvWow;

  /**
   * Holds the stub itself. After ViewStub.inflate the stub leaves the hierarchy, so this field no
   * longer refers to a shown view, and a second inflate call throws IllegalStateException.
   */
  @NonNull
  public final ViewStub viewStubCover;

  private CartViewCouponItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull CheckBox cbSelect, @NonNull Space space,
      @NonNull TextView tvApplying, @NonNull TextView tvCouponAmount, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotionExpireDate, @NonNull TextButton tvPromotionPage,
      @NonNull TextView tvPromotionUsageLimit, @NonNull TextView tvThreshold,
      @NonNull TextView tvWow, @NonNull ViewStub viewStubCover) {
    this.rootView = rootView;
    this.background = background;
    this.cbSelect = cbSelect;
    this.space = space;
    this.tvApplying = tvApplying;
    this.tvCouponAmount = tvCouponAmount;
    this.tvPromotion = tvPromotion;
    this.tvPromotionExpireDate = tvPromotionExpireDate;
    this.tvPromotionPage = tvPromotionPage;
    this.tvPromotionUsageLimit = tvPromotionUsageLimit;
    this.tvThreshold = tvThreshold;
    this.tvWow = tvWow;
    this.viewStubCover = viewStubCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponItemContentBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If every view up to tv_threshold is present but tv_wow is
    // not, the message names tv_wow, and view_stub_cover is never checked.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_applying;
      TextView tvApplying = ViewBindings.findChildViewById(rootView, id);
      if (tvApplying == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_expire_date;
      TextView tvPromotionExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_promotion_page;
      TextButton tvPromotionPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPage == null) {
        break missingId;
      }

      id = R.id.tv_promotion_usage_limit;
      TextView tvPromotionUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionUsageLimit == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_wow;
      TextView tvWow = ViewBindings.findChildViewById(rootView, id);
      if (tvWow == null) {
        break missingId;
      }

      // bind must run while the cover stub is still uninflated: ViewStub.inflate removes the stub
      // from its parent, after which this lookup cannot yield a ViewStub and bind fails.
      id = R.id.view_stub_cover;
      ViewStub viewStubCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCover == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, so a root of another type is only reported, as
      // a ClassCastException, once every child is present.
      return new CartViewCouponItemContentBinding((ConstraintLayout) rootView, background, cbSelect,
          space, tvApplying, tvCouponAmount, tvPromotion, tvPromotionExpireDate, tvPromotionPage,
          tvPromotionUsageLimit, tvThreshold, tvWow, viewStubCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
