/*
 * Gathers eleven child views of the product_detail_view_item_benefit_handlebar layout behind final
 * fields, including the custom widget types HandleBarNudgeView, PromotionTimerView,
 * DiscountItemView and RadioButton. bind looks up each id under a root view in the order the
 * fields are declared and stops at the first missing one, throwing a NullPointerException that
 * carries its resource name. Only if all eleven are found does bind call the private constructor.
 * inflate attaches the layout to a given parent and binds that parent, so the parent becomes the
 * root returned by getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionTimerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.discountitem.DiscountItemView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandleBarNudgeView;
import com.telvilia.mobile.rds.parts.RadioButton;

public final class ProductDetailViewItemBenefitHandlebarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout benefitContainer;

  @NonNull
  public final HandleBarNudgeView benefitNudge;

  @NonNull
  public final PromotionTimerView benefitPromotionTimer;

  @NonNull
  public final TextView benefitSubTitle;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView benefitTitleFontscale;

  @NonNull
  public final DiscountItemView discountCoupon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout radioButtonBesideLayout;

  @NonNull
  public final ImageView rightImage;

  /**
   * This list holds three TextViews, two LinearLayouts and two ImageViews. The argument order in
   * bind must match the parameter order exactly, because the compiler would accept a swap.
   */
  private ProductDetailViewItemBenefitHandlebarBinding(@NonNull View rootView,
      @NonNull LinearLayout benefitContainer, @NonNull HandleBarNudgeView benefitNudge,
      @NonNull PromotionTimerView benefitPromotionTimer, @NonNull TextView benefitSubTitle,
      @NonNull TextView benefitTitle, @NonNull TextView benefitTitleFontscale,
      @NonNull DiscountItemView discountCoupon, @NonNull ImageView infoIcon,
      @NonNull RadioButton radioButton, @NonNull LinearLayout radioButtonBesideLayout,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.benefitContainer = benefitContainer;
    this.benefitNudge = benefitNudge;
    this.benefitPromotionTimer = benefitPromotionTimer;
    this.benefitSubTitle = benefitSubTitle;
    this.benefitTitle = benefitTitle;
    this.benefitTitleFontscale = benefitTitleFontscale;
    this.discountCoupon = discountCoupon;
    this.infoIcon = infoIcon;
    this.radioButton = radioButton;
    this.radioButtonBesideLayout = radioButtonBesideLayout;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemBenefitHandlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // benefit_container is checked first. A root without it fails immediately, and none of the
      // other ten ids are searched.
      id = R.id.benefit_container;
      LinearLayout benefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitContainer == null) {
        break missingId;
      }

      // The result is cast to HandleBarNudgeView at this assignment, so a different view class
      // under benefit_nudge raises a ClassCastException, not the missing-view error.
      id = R.id.benefit_nudge;
      HandleBarNudgeView benefitNudge = ViewBindings.findChildViewById(rootView, id);
      if (benefitNudge == null) {
        break missingId;
      }

      id = R.id.benefit_promotion_timer;
      PromotionTimerView benefitPromotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (benefitPromotionTimer == null) {
        break missingId;
      }

      id = R.id.benefit_sub_title;
      TextView benefitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitSubTitle == null) {
        break missingId;
      }

      // benefit_title and benefit_title_fontscale are distinct ids and both must exist. A miss on
      // the second leaves id at R.id.benefit_title_fontscale.
      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.benefit_title_fontscale;
      TextView benefitTitleFontscale = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleFontscale == null) {
        break missingId;
      }

      id = R.id.discount_coupon;
      DiscountItemView discountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (discountCoupon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Worked case: if the first eight ids resolve and radio_button is absent, the break skips
      // radio_button_beside_layout and right_image entirely, and the message names radio_button.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_beside_layout;
      LinearLayout radioButtonBesideLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBesideLayout == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ProductDetailViewItemBenefitHandlebarBinding(rootView, benefitContainer,
          benefitNudge, benefitPromotionTimer, benefitSubTitle, benefitTitle, benefitTitleFontscale,
          discountCoupon, infoIcon, radioButton, radioButtonBesideLayout, rightImage);
    }
    // Turns the failing int id into its package:id/name string; this runs only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemBenefitHandlebarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards the null case before inflation even though the parameter is annotated @NonNull, since
    // the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the new views to it, so bind below finds them
    // by searching parent.
    inflater.inflate(R.layout.product_detail_view_item_benefit_handlebar, parent);
    return ProductDetailViewItemBenefitHandlebarBinding.bind(parent);
  }
}
