/*
 * Binds a coupon-product layout with a ConstraintLayout root. By ID, it resolves four coupon card
 * views, four rounded icon images, two title containers of different layout types and six text
 * views. It offers only bind, so the view must come from an inflater elsewhere. The root is also
 * exposed as the layout field. bind throws on the first absent child, so any returned binding has
 * every field filled.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.view.CouponCardView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutEasyLoginCouponProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponCardView bottom;

  @NonNull
  public final CouponCardView bottomBanner;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundedImageView iconImage1;

  @NonNull
  public final RoundedImageView iconImage2;

  @NonNull
  public final RoundedImageView iconImage3;

  @NonNull
  public final RoundedImageView iconImage4;

  @NonNull
  public final LinearLayout lytTitleDiscount;

  @NonNull
  public final FlexboxLayout lytTitleDiscountV2;

  @NonNull
  public final CouponCardView top;

  @NonNull
  public final CouponCardView topBanner;

  @NonNull
  public final TextView txeDiscount;

  @NonNull
  public final TextView txeDiscountCopy;

  @NonNull
  public final TextView txeDiscountV2;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleV2;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which is what makes the NonNull field annotations hold.
   */
  private LayoutEasyLoginCouponProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponCardView bottom, @NonNull CouponCardView bottomBanner,
      @NonNull ConstraintLayout layout, @NonNull RoundedImageView iconImage1,
      @NonNull RoundedImageView iconImage2, @NonNull RoundedImageView iconImage3,
      @NonNull RoundedImageView iconImage4, @NonNull LinearLayout lytTitleDiscount,
      @NonNull FlexboxLayout lytTitleDiscountV2, @NonNull CouponCardView top,
      @NonNull CouponCardView topBanner, @NonNull TextView txeDiscount,
      @NonNull TextView txeDiscountCopy, @NonNull TextView txeDiscountV2,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle, @NonNull TextView txtTitleV2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomBanner = bottomBanner;
    this.layout = layout;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.lytTitleDiscount = lytTitleDiscount;
    this.lytTitleDiscountV2 = lytTitleDiscountV2;
    this.top = top;
    this.topBanner = topBanner;
    this.txeDiscount = txeDiscount;
    this.txeDiscountCopy = txeDiscountCopy;
    this.txeDiscountV2 = txeDiscountV2;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtTitleV2 = txtTitleV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEasyLoginCouponProductInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Sixteen IDs are tried in the listed order, from bottom through txt_title_v2. If both
    // icon_image2 and top are absent, the search stops at icon_image2 and top is never checked.
    missingId: {
      id = R.id.bottom;
      // CouponCardView and RoundedImageView results are assigned through the generic lookup, so a
      // view with one of these IDs but of another class fails with ClassCastException at its
      // assignment rather than counting as missing.
      CouponCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_banner;
      CouponCardView bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      // The layout field is the root itself, cast rather than looked up because the child search
      // covers only descendants; a non-ConstraintLayout root fails here after bottom and
      // bottom_banner are found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.icon_image1;
      // Each of the four icon images has its own ID and check, so all four must be present; a
      // layout with only three icons fails at icon_image4.
      RoundedImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.icon_image2;
      RoundedImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.icon_image3;
      RoundedImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.icon_image4;
      RoundedImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.lyt_title_discount;
      LinearLayout lytTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytTitleDiscount == null) {
        break missingId;
      }

      // lyt_title_discount_v2 must be a FlexboxLayout while lyt_title_discount must be a
      // LinearLayout; each ID has to map to its own class for these assignments to succeed.
      id = R.id.lyt_title_discount_v2;
      FlexboxLayout lytTitleDiscountV2 = ViewBindings.findChildViewById(rootView, id);
      if (lytTitleDiscountV2 == null) {
        break missingId;
      }

      id = R.id.top;
      CouponCardView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_banner;
      CouponCardView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.txe_discount;
      TextView txeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txeDiscount == null) {
        break missingId;
      }

      // txe_discount_copy and txe_discount_v2 are IDs separate from txe_discount, so three
      // distinct text views are required, not one reused.
      id = R.id.txe_discount_copy;
      TextView txeDiscountCopy = ViewBindings.findChildViewById(rootView, id);
      if (txeDiscountCopy == null) {
        break missingId;
      }

      id = R.id.txe_discount_v2;
      TextView txeDiscountV2 = ViewBindings.findChildViewById(rootView, id);
      if (txeDiscountV2 == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_v2;
      TextView txtTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleV2 == null) {
        break missingId;
      }

      // rootView and layout receive the same ConstraintLayout instance.
      return new LayoutEasyLoginCouponProductInfoBinding((ConstraintLayout) rootView, bottom,
          bottomBanner, layout, iconImage1, iconImage2, iconImage3, iconImage4, lytTitleDiscount,
          lytTitleDiscountV2, top, topBanner, txeDiscount, txeDiscountCopy, txeDiscountV2,
          txtDescription, txtTitle, txtTitleV2);
    }
    // id still holds the ID that failed, so a layout lacking only txt_description yields a message
    // ending with its id/txt_description resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
