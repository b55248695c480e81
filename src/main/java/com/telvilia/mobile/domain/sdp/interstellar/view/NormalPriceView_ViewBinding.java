/*
 * Binds a NormalPriceView to the child views of its layout. The constructor looks up each required
 * view by resource ID, casts it to the field's type and writes it straight into the target's
 * fields. It also wires eleven of those views to the target's single onClick handler through
 * debouncing listeners. The binding keeps its own references to those eleven clickable views, so
 * unbind can still detach their listeners after it has cleared the target. The object is meant for
 * one bind and one unbind: a second unbind throws, and each lookup fails at once if the layout
 * lacks the ID or holds a view of another type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.design.button.ButtonWithIcon;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.RetailGuaranteeView;
import com.telvilia.mobile.rds.units.MessageBox;

public class NormalPriceView_ViewBinding implements Unbinder {
  /**
   * The view being bound, set in the constructor and cleared by unbind, whose null check relies on
   * it to detect a repeated call.
   */
  private NormalPriceView target;

  /**
   * This field and the ten below hold the clickable views apart from the target's fields, because
   * unbind nulls those fields before it removes the listeners and would otherwise have lost the
   * views.
   */
  private View viewSalesOriginPriceText;

  private View viewSalesPrice;

  private View viewFinalPrice;

  private View viewFinalUnitPriceText;

  private View viewFinalPriceInfoIcon;

  private View viewOriginPriceInfoIcon;

  private View viewSalesPriceInfoIcon;

  private View viewWowCashBackInfo;

  private View viewCreditCardInstallmentInfo;

  private View viewPromotionBanner;

  private View viewPaylaterPromotionBanner;

  /**
   * Must run on the main thread because it reads and changes views. A lookup throws
   * IllegalStateException, naming the field from its description string, when source has no view
   * with the ID. castView also throws when the found view is of another type, so a layout edit
   * that drops or retypes a view fails here at bind time, not later as a NullPointerException.
   */
  @UiThread
  public NormalPriceView_ViewBinding(final NormalPriceView target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across its lookup, cast, saved reference
    // and listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // get no click listener.
    target.salesDiscountRate = Utils.findRequiredViewAsType(source, R.id.sales_discount_rate, "field 'salesDiscountRate'", TextView.class);
    // Clickable views are first looked up untyped because the same View feeds the cast, the saved
    // field and setOnClickListener. Their description names both the field and onClick, so a
    // failure message points at both bindings.
    view = Utils.findRequiredView(source, R.id.sales_origin_price_text, "field 'salesOriginPriceText' and method 'onClick'");
    target.salesOriginPriceText = Utils.castView(view, R.id.sales_origin_price_text, "field 'salesOriginPriceText'", TextView.class);
    viewSalesOriginPriceText = view;
    // The debouncing listener drops further clicks until the main thread's next pass, and that
    // gate is shared by every such listener. A fast double tap on this view, or on two bound
    // views, therefore reaches onClick only once. Every clickable view forwards to the same
    // target.onClick, which receives the tapped view and has to tell the cases apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tapping the sales price or the origin price text runs the same handler; only the View passed
    // in differs.
    view = Utils.findRequiredView(source, R.id.sales_price, "field 'salesPrice' and method 'onClick'");
    target.salesPrice = Utils.castView(view, R.id.sales_price, "field 'salesPrice'", TextView.class);
    viewSalesPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The resource IDs here, sale_unit_price and sale_price_label, don't match the field names, so
    // search the layout by ID when changing these views.
    target.salesUnitPrice = Utils.findRequiredViewAsType(source, R.id.sale_unit_price, "field 'salesUnitPrice'", TextView.class);
    target.salesPriceLabel = Utils.findRequiredViewAsType(source, R.id.sale_price_label, "field 'salesPriceLabel'", TextView.class);
    target.salesDeliveryDescription = Utils.findRequiredViewAsType(source, R.id.sales_price_delivery_description, "field 'salesDeliveryDescription'", TextView.class);
    // Found under the generic ID flow_layout and cast to FlowLayoutV2, so the layout must declare
    // that class, or a subclass, at this ID for the cast to pass.
    target.finalPriceFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'finalPriceFlowLayout'", FlowLayoutV2.class);
    view = Utils.findRequiredView(source, R.id.final_price, "field 'finalPrice' and method 'onClick'");
    target.finalPrice = Utils.castView(view, R.id.final_price, "field 'finalPrice'", TextView.class);
    viewFinalPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.final_unit_price_text, "field 'finalUnitPriceText' and method 'onClick'");
    target.finalUnitPriceText = Utils.castView(view, R.id.final_unit_price_text, "field 'finalUnitPriceText'", TextView.class);
    viewFinalUnitPriceText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.finalPriceLabel = Utils.findRequiredViewAsType(source, R.id.final_price_label, "field 'finalPriceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.final_price_info_icon, "field 'finalPriceInfoIcon' and method 'onClick'");
    // The info icons are bound as Button, so the layout must put a Button or subclass at these IDs
    // even though the field names call them icons.
    target.finalPriceInfoIcon = Utils.castView(view, R.id.final_price_info_icon, "field 'finalPriceInfoIcon'", Button.class);
    viewFinalPriceInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.deliveryBadgeIcon = Utils.findRequiredViewAsType(source, R.id.delivery_badge_icon, "field 'deliveryBadgeIcon'", ImageView.class);
    target.deliveryBadgeDescription = Utils.findRequiredViewAsType(source, R.id.delivery_badge_description, "field 'deliveryBadgeDescription'", TextView.class);
    target.finalPriceDescription = Utils.findRequiredViewAsType(source, R.id.final_price_description, "field 'finalPriceDescription'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.origin_price_info_icon, "field 'originPriceInfoIcon' and method 'onClick'");
    target.originPriceInfoIcon = Utils.castView(view, R.id.origin_price_info_icon, "field 'originPriceInfoIcon'", Button.class);
    viewOriginPriceInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_price_info_icon, "field 'salesPriceInfoIcon' and method 'onClick'");
    target.salesPriceInfoIcon = Utils.castView(view, R.id.sales_price_info_icon, "field 'salesPriceInfoIcon'", Button.class);
    viewSalesPriceInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
    target.rocketWowCashPromotionIcon = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_promotion_icon, "field 'rocketWowCashPromotionIcon'", ImageView.class);
    target.rocketWowCashPromotion = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_promotion, "field 'rocketWowCashPromotion'", TextView.class);
    target.rocketWowCashPromotionArrow = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_promotion_arrow, "field 'rocketWowCashPromotionArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wow_cashback_info, "field 'wowCashBackInfo' and method 'onClick'");
    // A clickable LinearLayout takes taps for its whole row. A tap on a child that does not
    // consume it reaches onClick with this container as v.
    target.wowCashBackInfo = Utils.castView(view, R.id.wow_cashback_info, "field 'wowCashBackInfo'", LinearLayout.class);
    viewWowCashBackInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The installment icons and text get no listener of their own; only the
    // creditCardInstallmentInfo container bound below is clickable.
    target.creditCardInstallmentIcon = Utils.findRequiredViewAsType(source, R.id.credit_card_installment_icon, "field 'creditCardInstallmentIcon'", ImageView.class);
    target.creditCardInstallmentInfoIcon = Utils.findRequiredViewAsType(source, R.id.credit_card_installment_info_icon, "field 'creditCardInstallmentInfoIcon'", ImageView.class);
    target.creditCardInstallment = Utils.findRequiredViewAsType(source, R.id.credit_card_installment, "field 'creditCardInstallment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.credit_card_installment_info, "field 'creditCardInstallmentInfo' and method 'onClick'");
    target.creditCardInstallmentInfo = Utils.castView(view, R.id.credit_card_installment_info, "field 'creditCardInstallmentInfo'", LinearLayout.class);
    viewCreditCardInstallmentInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.salesPriceFlowLayout = Utils.findRequiredViewAsType(source, R.id.sale_price_flow_layout, "field 'salesPriceFlowLayout'", FlowLayoutV2.class);
    view = Utils.findRequiredView(source, R.id.promotion_banner, "field 'promotionBanner' and method 'onClick'");
    // Both promotion banners are ButtonWithIcon views and go through the same onClick as the price
    // texts.
    target.promotionBanner = Utils.castView(view, R.id.promotion_banner, "field 'promotionBanner'", ButtonWithIcon.class);
    viewPromotionBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paylater_promotion_banner, "field 'paylaterPromotionBanner' and method 'onClick'");
    target.paylaterPromotionBanner = Utils.castView(view, R.id.paylater_promotion_banner, "field 'paylaterPromotionBanner'", ButtonWithIcon.class);
    viewPaylaterPromotionBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ccidLayout = Utils.findRequiredViewAsType(source, R.id.ccid_info_layout, "field 'ccidLayout'", LinearLayout.class);
    target.ccidImage = Utils.findRequiredViewAsType(source, R.id.ccid_icon, "field 'ccidImage'", ImageView.class);
    target.ccidText = Utils.findRequiredViewAsType(source, R.id.ccid_text, "field 'ccidText'", TextView.class);
    target.discountFlowLayout = Utils.findRequiredViewAsType(source, R.id.discount_flow_layout, "field 'discountFlowLayout'", FlowLayoutV2.class);
    target.retailGuaranteeView = Utils.findRequiredViewAsType(source, R.id.retail_guarantee_view, "field 'retailGuaranteeView'", RetailGuaranteeView.class);
    // WowUserBenefitsView, BizUserBenefitsView and ReviewsView come from this package without
    // imports, so moving those classes means updating these casts.
    target.wowUserBenefits = Utils.findRequiredViewAsType(source, R.id.wow_user_benefit, "field 'wowUserBenefits'", WowUserBenefitsView.class);
    target.bizUserBenefits = Utils.findRequiredViewAsType(source, R.id.biz_user_benefit, "field 'bizUserBenefits'", BizUserBenefitsView.class);
    target.appliedDiscountLayout = Utils.findRequiredViewAsType(source, R.id.applied_discount, "field 'appliedDiscountLayout'", LinearLayout.class);
    target.lowestPriceDescriptionArrow = Utils.findRequiredViewAsType(source, R.id.lowest_price_description_arrow, "field 'lowestPriceDescriptionArrow'", ImageView.class);
    target.lowestPriceDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.lowest_price_description_layout, "field 'lowestPriceDescriptionLayout'", LinearLayout.class);
    target.additionalBenefitHeader = Utils.findRequiredViewAsType(source, R.id.additional_benefit_header, "field 'additionalBenefitHeader'", LinearLayout.class);
    target.additionalBenefitLayout = Utils.findRequiredViewAsType(source, R.id.additional_benefit_panel_list, "field 'additionalBenefitLayout'", LinearLayout.class);
    target.additionalBenefitFooter = Utils.findRequiredViewAsType(source, R.id.additional_benefit_footer, "field 'additionalBenefitFooter'", LinearLayout.class);
    target.additionalBenefit = Utils.findRequiredViewAsType(source, R.id.additional_benefit, "field 'additionalBenefit'", LinearLayout.class);
    // These dividers, the trade-in layout and a few containers further down are bound with
    // findRequiredView and no type, because their fields take a plain View. Only their presence is
    // checked, not their class.
    target.additionalBenefitTopDivider = Utils.findRequiredView(source, R.id.additional_benefit_top_divider, "field 'additionalBenefitTopDivider'");
    target.additionalBenefitBottomDivider = Utils.findRequiredView(source, R.id.additional_benefit_bottom_divider, "field 'additionalBenefitBottomDivider'");
    target.tradeInView = Utils.findRequiredView(source, R.id.trade_in_layout, "field 'tradeInView'");
    target.tradeInTitle = Utils.findRequiredViewAsType(source, R.id.trade_in_title, "field 'tradeInTitle'", TextView.class);
    target.tradeInSubTitle = Utils.findRequiredViewAsType(source, R.id.trade_in_sub_title, "field 'tradeInSubTitle'", TextView.class);
    target.tradeInImageView = Utils.findRequiredViewAsType(source, R.id.trade_in_image, "field 'tradeInImageView'", ImageView.class);
    target.tradeInSeeMore = Utils.findRequiredViewAsType(source, R.id.trade_in_see_more, "field 'tradeInSeeMore'", TextView.class);
    target.freshWholeSaleBox = Utils.findRequiredViewAsType(source, R.id.fresh_whole_sale_msg_box, "field 'freshWholeSaleBox'", MessageBox.class);
    target.priceDropInfoMessageBoxContainer = Utils.findRequiredView(source, R.id.price_drop_info_message_box_container, "field 'priceDropInfoMessageBoxContainer'");
    target.priceDropInfoMessageBoxLayout = Utils.findRequiredView(source, R.id.price_drop_info_message_box_layout, "field 'priceDropInfoMessageBoxLayout'");
    target.priceDropInfoMessageBoxText = Utils.findRequiredViewAsType(source, R.id.price_drop_info_message_box_text, "field 'priceDropInfoMessageBoxText'", TextView.class);
    target.priceDropInfoMessageBoxIcon = Utils.findRequiredViewAsType(source, R.id.price_drop_info_message_box_icon, "field 'priceDropInfoMessageBoxIcon'", ImageView.class);
    target.priceDropInfoText = Utils.findRequiredViewAsType(source, R.id.price_drop_info_text, "field 'priceDropInfoText'", TextView.class);
    target.priceDropInfoIcon = Utils.findRequiredViewAsType(source, R.id.price_drop_info_icon, "field 'priceDropInfoIcon'", ImageView.class);
    // Bound under the ID reviewCarousel, whose name differs from the field reviewsView.
    target.reviewsView = Utils.findRequiredViewAsType(source, R.id.reviewCarousel, "field 'reviewsView'", ReviewsView.class);
    target.wowImg = Utils.findRequiredViewAsType(source, R.id.wow_img, "field 'wowImg'", ImageView.class);
    target.wowImgAndFinalPriceLabelContainer = Utils.findRequiredViewAsType(source, R.id.wow_img_and_final_price_label_container, "field 'wowImgAndFinalPriceLabelContainer'", LinearLayout.class);
    target.surveyReviewSummaryContainer = Utils.findRequiredViewAsType(source, R.id.layout_survey_review_summary_container, "field 'surveyReviewSummaryContainer'", LinearLayout.class);
    target.surveyReviewSummaryContainerBottomSpace = Utils.findRequiredView(source, R.id.layout_survey_review_summary_container_bottom_space, "field 'surveyReviewSummaryContainerBottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared up front, so a repeated call meets the null check
    // and throws IllegalStateException.
    NormalPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the old view tree. Code that
    // touches these fields after unbind gets a NullPointerException.
    target.salesDiscountRate = null;
    target.salesOriginPriceText = null;
    target.salesPrice = null;
    target.salesUnitPrice = null;
    target.salesPriceLabel = null;
    target.salesDeliveryDescription = null;
    target.finalPriceFlowLayout = null;
    target.finalPrice = null;
    target.finalUnitPriceText = null;
    target.finalPriceLabel = null;
    target.finalPriceInfoIcon = null;
    target.deliveryBadgeIcon = null;
    target.deliveryBadgeDescription = null;
    target.finalPriceDescription = null;
    target.couponPrice = null;
    target.couponPriceLabel = null;
    target.originPriceInfoIcon = null;
    target.salesPriceInfoIcon = null;
    target.cashPromotion = null;
    target.rocketWowCashPromotionIcon = null;
    target.rocketWowCashPromotion = null;
    target.rocketWowCashPromotionArrow = null;
    target.wowCashBackInfo = null;
    target.creditCardInstallmentIcon = null;
    target.creditCardInstallmentInfoIcon = null;
    target.creditCardInstallment = null;
    target.creditCardInstallmentInfo = null;
    target.salesPriceFlowLayout = null;
    target.promotionBanner = null;
    target.paylaterPromotionBanner = null;
    target.ccidLayout = null;
    target.ccidImage = null;
    target.ccidText = null;
    target.discountFlowLayout = null;
    target.retailGuaranteeView = null;
    target.wowUserBenefits = null;
    target.bizUserBenefits = null;
    target.appliedDiscountLayout = null;
    target.lowestPriceDescriptionArrow = null;
    target.lowestPriceDescriptionLayout = null;
    target.additionalBenefitHeader = null;
    target.additionalBenefitLayout = null;
    target.additionalBenefitFooter = null;
    target.additionalBenefit = null;
    target.additionalBenefitTopDivider = null;
    target.additionalBenefitBottomDivider = null;
    target.tradeInView = null;
    target.tradeInTitle = null;
    target.tradeInSubTitle = null;
    target.tradeInImageView = null;
    target.tradeInSeeMore = null;
    target.freshWholeSaleBox = null;
    target.priceDropInfoMessageBoxContainer = null;
    target.priceDropInfoMessageBoxLayout = null;
    target.priceDropInfoMessageBoxText = null;
    target.priceDropInfoMessageBoxIcon = null;
    target.priceDropInfoText = null;
    target.priceDropInfoIcon = null;
    target.reviewsView = null;
    target.wowImg = null;
    target.wowImgAndFinalPriceLabelContainer = null;
    target.surveyReviewSummaryContainer = null;
    target.surveyReviewSummaryContainerBottomSpace = null;

    // Listeners are removed through the saved references because the target fields are already
    // null. Detaching them stops a later tap from calling onClick on a target whose fields are
    // gone.
    viewSalesOriginPriceText.setOnClickListener(null);
    viewSalesOriginPriceText = null;
    viewSalesPrice.setOnClickListener(null);
    viewSalesPrice = null;
    viewFinalPrice.setOnClickListener(null);
    viewFinalPrice = null;
    viewFinalUnitPriceText.setOnClickListener(null);
    viewFinalUnitPriceText = null;
    viewFinalPriceInfoIcon.setOnClickListener(null);
    viewFinalPriceInfoIcon = null;
    viewOriginPriceInfoIcon.setOnClickListener(null);
    viewOriginPriceInfoIcon = null;
    viewSalesPriceInfoIcon.setOnClickListener(null);
    viewSalesPriceInfoIcon = null;
    viewWowCashBackInfo.setOnClickListener(null);
    viewWowCashBackInfo = null;
    viewCreditCardInstallmentInfo.setOnClickListener(null);
    viewCreditCardInstallmentInfo = null;
    viewPromotionBanner.setOnClickListener(null);
    viewPromotionBanner = null;
    viewPaylaterPromotionBanner.setOnClickListener(null);
    viewPaylaterPromotionBanner = null;
  }
}
