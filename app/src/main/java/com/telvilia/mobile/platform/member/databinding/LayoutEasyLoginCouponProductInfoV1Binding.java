/*
 * Holds typed references to the views of a coupon-and-product card whose root is a LinearLayout,
 * so callers can reach each view without repeated lookups. bind is the only way to build an
 * instance. It looks up fifteen child views by id in a fixed order, stops at the first one that is
 * absent and reports it by resource name, and otherwise passes every reference to the private
 * constructor. The D banner binding gets this class by calling bind on its
 * layout_coupon_product_v1 view.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutEasyLoginCouponProductInfoV1Binding implements ViewBinding {
  /**
   * The same object as rootAlias. getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final ConstraintLayout cltProduct;

  @NonNull
  public final ImageView iconCoupon;

  @NonNull
  public final RoundedImageView iconProductFirst;

  @NonNull
  public final RoundedImageView iconProductThree;

  @NonNull
  public final RoundedImageView iconProductTwo;

  /**
   * This is the root itself, not a child. bind fills it by casting rootView, so rootAlias and
   * getRoot() are one object.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout lytCouponProductInfo;

  @NonNull
  public final RelativeLayout lytProductOne;

  @NonNull
  public final RelativeLayout lytProductThree;

  @NonNull
  public final RelativeLayout lytProductTwo;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountCopy;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleCopy;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private LayoutEasyLoginCouponProductInfoV1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bgCard, @NonNull ConstraintLayout cltProduct,
      @NonNull ImageView iconCoupon, @NonNull RoundedImageView iconProductFirst,
      @NonNull RoundedImageView iconProductThree, @NonNull RoundedImageView iconProductTwo,
      @NonNull LinearLayout rootAlias, @NonNull LinearLayout lytCouponProductInfo,
      @NonNull RelativeLayout lytProductOne, @NonNull RelativeLayout lytProductThree,
      @NonNull RelativeLayout lytProductTwo, @NonNull TextView txtDescription,
      @NonNull TextView txtDiscount, @NonNull TextView txtDiscountCopy, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleCopy) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.cltProduct = cltProduct;
    this.iconCoupon = iconCoupon;
    this.iconProductFirst = iconProductFirst;
    this.iconProductThree = iconProductThree;
    this.iconProductTwo = iconProductTwo;
    this.rootAlias = rootAlias;
    this.lytCouponProductInfo = lytCouponProductInfo;
    this.lytProductOne = lytProductOne;
    this.lytProductThree = lytProductThree;
    this.lytProductTwo = lytProductTwo;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
    this.txtDiscountCopy = txtDiscountCopy;
    this.txtTitle = txtTitle;
    this.txtTitleCopy = txtTitleCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout with every listed id among its descendants.
   * Otherwise this throws instead of returning a partly filled binding.
   */
  @NonNull
  public static LayoutEasyLoginCouponProductInfoV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.bg_card;
      // findChildViewById searches the descendants of rootView and returns the first match in
      // child order. The root's own id is never matched here. A found view of the wrong type fails
      // the assignment with ClassCastException.
      MaterialCardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.clt_product;
      ConstraintLayout cltProduct = ViewBindings.findChildViewById(rootView, id);
      if (cltProduct == null) {
        break missingId;
      }

      id = R.id.icon_coupon;
      ImageView iconCoupon = ViewBindings.findChildViewById(rootView, id);
      if (iconCoupon == null) {
        break missingId;
      }

      id = R.id.icon_product_first;
      RoundedImageView iconProductFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconProductFirst == null) {
        break missingId;
      }

      id = R.id.icon_product_three;
      RoundedImageView iconProductThree = ViewBindings.findChildViewById(rootView, id);
      if (iconProductThree == null) {
        break missingId;
      }

      id = R.id.icon_product_two;
      RoundedImageView iconProductTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconProductTwo == null) {
        break missingId;
      }

      // The cast sits after six lookups. If rootView is not a LinearLayout, a ClassCastException
      // surfaces here, but only once those six ids were all found.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.lyt_coupon_product_info;
      LinearLayout lytCouponProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytCouponProductInfo == null) {
        break missingId;
      }

      id = R.id.lyt_product_one;
      RelativeLayout lytProductOne = ViewBindings.findChildViewById(rootView, id);
      if (lytProductOne == null) {
        break missingId;
      }

      id = R.id.lyt_product_three;
      RelativeLayout lytProductThree = ViewBindings.findChildViewById(rootView, id);
      if (lytProductThree == null) {
        break missingId;
      }

      id = R.id.lyt_product_two;
      RelativeLayout lytProductTwo = ViewBindings.findChildViewById(rootView, id);
      if (lytProductTwo == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_copy;
      TextView txtDiscountCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCopy == null) {
        break missingId;
      }

      // txt_title also appears in the member-info binding. Each bind searches only its own root's
      // subtree, so the two do not collide.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_copy;
      TextView txtTitleCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCopy == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as rootAlias, so both
      // fields point at one view.
      return new LayoutEasyLoginCouponProductInfoV1Binding((LinearLayout) rootView, bgCard,
          cltProduct, iconCoupon, iconProductFirst, iconProductThree, iconProductTwo, rootAlias,
          lytCouponProductInfo, lytProductOne, lytProductThree, lytProductTwo, txtDescription,
          txtDiscount, txtDiscountCopy, txtTitle, txtTitleCopy);
    }
    // Reached only through a break, so id still holds the id that was just tried and not found.
    // For example, if txt_discount is absent, id is R.id.txt_discount and getResourceName gives
    // its fully qualified package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing name to the caller. No binding object is created
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
