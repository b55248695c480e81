/*
 * Holds three polymorphic type tables for checkout payloads, each built once as a static field and
 * never changed afterwards. Each table starts from a base class and the name of the field whose
 * value selects the concrete class: checkout sections under Data use "templateId", pop-up dialog
 * rows under DialogBaseData use "type", and nested parts of a section under CheckoutSubData use
 * "subTemplateId". Each later call in a chain pairs one concrete class with one label. The table
 * for a base class therefore decides which label leads to which class when that base class is
 * read.
 */
package com.telvilia.mobile.domain.checkout.data

import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.checkout.dto.CheckoutEZWarningBoxVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoInputBoxV3
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSubGroup
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV3
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoTagsInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubTemplateGhostLog
import com.telvilia.mobile.domain.checkout.dto.DialogBaseData
import com.telvilia.mobile.domain.checkout.dto.DialogBodyText
import com.telvilia.mobile.domain.checkout.dto.DialogBulletListVO
import com.telvilia.mobile.domain.checkout.dto.DialogButtonList
import com.telvilia.mobile.domain.checkout.dto.DialogButtonRow
import com.telvilia.mobile.domain.checkout.dto.DialogCheckBox
import com.telvilia.mobile.domain.checkout.dto.DialogHeaderWithCloseIcon
import com.telvilia.mobile.domain.checkout.dto.DialogImage
import com.telvilia.mobile.domain.checkout.dto.DialogPregressRow
import com.telvilia.mobile.domain.checkout.dto.DialogTextButton
import com.telvilia.mobile.domain.checkout.dto.DialogTextWithIconRow
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutCVSAddressCellVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutCreditCardInfoVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioGroupVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseAddCartSuccessMessageItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseAddCartSuccessTitleItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCartProductInfoVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCartProductItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCoupangCashItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDisclaimerBottomItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDisclaimerTopItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseItemDividerVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemSafeV3VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemV3VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemV4VO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductInfoVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseWowSignupNudgeVO
import com.telvilia.mobile.domain.checkout.dto.subpage.CheckoutPayInfoCommonBtnV2
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSelectedButton

import kotlin.jvm.JvmField

/**
 * Has no state and no instance members of its own. All of its work lives in the companion object,
 * so code only reads the three fields and never needs an instance. A new checkout section, dialog
 * row or nested part is supported by adding one pairing call to the chain whose base class it
 * extends. That call takes the new class and the exact label the payload carries in that chain's
 * field. The label must go in the chain for the right base class: most one-touch purchase classes
 * are paired in the Data chain, but the cart product item is paired in the CheckoutSubData chain.
 */
class CheckoutTypeAdapterFactory {

    companion object {

        // Picks the Data subtype from the "templateId" field
        @JvmField
        val dataTypeFactory: RuntimeTypeAdapterFactory<*> =
            RuntimeTypeAdapterFactory.e(
                com.telvilia.mobile.domain.checkout.dto.Data::class.java,
                "templateId",
                true
            )
                .f(com.telvilia.mobile.domain.checkout.dto.Data::class.java)
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCEInsuranceSelectInfo::class.java,
                    "CHECKOUT_CE_INSURANCE_AGREEMENT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutNonShipping::class.java,
                    "CHECKOUT_PDD_RESERVATION_SECTION"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryEmail::class.java,
                    "CHECKOUT_DELIVERY_EMAIL"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SectionHeaderWithText::class.java,
                    "CHECKOUT_SECTION_HEADER_WITH_TEXT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn::class.java,
                    "CHECKOUT_EVENT_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutListItem::class.java,
                    "CHECKOUT_LIST_ITEM"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTextWithBtn::class.java,
                    "CHECKOUT_TEXT_WITH_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCashBack::class.java,
                    "CHECKOUT_CASHBACK"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutHeaderWithIcon::class.java,
                    "CHECKOUT_HEADER_WITH_ICON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutReturnFreshBag::class.java,
                    "CHECKOUT_RETURN_FRESH_BAG_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutItemInfo::class.java,
                    "CHECKOUT_ITEM_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutToolTips::class.java,
                    "CHECKOUT_TOOL_TIPS"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutSelectList::class.java,
                    "CHECKOUT_SELECT_LIST"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCheckbox::class.java,
                    "CHECKOUT_CHECKBOX_WITH_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayBox::class.java,
                    "CHECKOUT_PAY_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.BuyInfo::class.java,
                    "CHECKOUT_BUYER_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfo::class.java,
                    "CHECKOUT_PAYINFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutBtnWithBadge::class.java,
                    "CHECKOUT_BTN_WITH_BADGES"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutSelectType::class.java,
                    "CHECKOUT_SELECT_TYPE_CHECKBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutBanner::class.java,
                    "CHECKOUT_BANNER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftReceiveInfo::class.java,
                    "CHECKOUT_RECEIVER_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutBtn::class.java,
                    "CHECKOUT_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutDivider::class.java,
                    "CHECKOUT_DIVIDER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtn::class.java,
                    "CHECKOUT_RADIO_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SectionHeader::class.java,
                    "CHECKOUT_SECTION_HEADER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutGiverName::class.java,
                    "CHECKOUT_GIVER_NAME"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutFreebie::class.java,
                    "CHECKOUT_FREEBIE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutFreshbag::class.java,
                    "CHECKOUT_FRESH_BAG_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutStatement::class.java,
                    "CHECKOUT_STATEMENT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO::class.java,
                    "CHECKOUT_BUYER_INFO_BOTTOM_SHEET"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTemplateGhostLog::class.java,
                    "CHECKOUT_TEMPLATE_GHOST_LOG"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationBenefitInfo::class.java,
                    "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTagsInfo::class.java,
                    "CHECKOUT_SECTION_GROUP_TEXT_TAGS"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCheckBoxWithText::class.java,
                    "CHECKOUT_CHECKBOX_WITH_TEXT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutHorizontalRadioGroupVO::class.java,
                    "CHECKOUT_HORIZONTAL_RADIO_GROUP"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEguiContainerInfoVO::class.java,
                    "CHECKOUT_SECTION_EGUI"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutMultipleItemInfo::class.java,
                    "CHECKOUT_MULTIPLE_ITEM_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutFlexboxInfo::class.java,
                    "CHECKOUT_FLEXBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.AlternativePaymentContainerVO::class.java,
                    "CHECKOUT_PAY_BOX_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutOneTouchPaymentCheckBox::class.java,
                    "CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.FadeInOutAgreementVO::class.java,
                    "CHECKOUT_FADE_IN_OUT_PURCHASE_AGREEMENT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO::class.java,
                    "CHECKOUT_AGREEMENT_SELECT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutSectionHeaderTitle::class.java,
                    "CHECKOUT_SECTION_HEADER_TITLE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.KycInfo::class.java,
                    "CHECKOUT_KYC"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutRdsMessageBoxVO::class.java,
                    "CHECKOUT_RDS_MESSAGE_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTemplateTitleImageContent::class.java,
                    "CHECKOUT_SECTION_TITLE_IMAGE_CONTENT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPickupInfoContainerVO::class.java,
                    "CHECKOUT_SECTION_PICKUP"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutContainerButtonVO::class.java,
                    "CHECKOUT_CONTAINER_BUTTON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutDisclaimerVO::class.java,
                    "CHECKOUT_DISCLAIMER_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutSectionAddressContainerVO::class.java,
                    "CHECKOUT_SECTION_ADDRESS"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCoupangCashVO::class.java,
                    "CHECKOUT_COUPANG_CASH_INPUT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationGuestInfo::class.java,
                    "CHECKOUT_PDD_TRAVEL_GUEST_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutDividerV2VO::class.java,
                    "CHECKOUT_DIVIDER_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.MultiMergeDeliveryInfo::class.java,
                    "CHECKOUT_MULTI_MERGE_DELIVERY"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutMsgBox::class.java,
                    "CHECKOUT_MSG_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.NoticeMessageBoxVO::class.java,
                    "CHECKOUT_NOTICE_MESSAGE_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutGiftECardInfoVO::class.java,
                    "CHECKOUT_GIFT_ECARD"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.BuyInfo2::class.java,
                    "CHECKOUT_BUYER_INFO_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.WowFeeChangeVO::class.java,
                    "CHECKOUT_RADIO_TEXT_LINK"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutSectionHeaderTitleWithIcon::class.java,
                    "CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.WowFeeBulletListVO::class.java,
                    "CHECKOUT_BULLET_LIST_TEXT_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTotalSummary::class.java,
                    "CHECKOUT_TOTAL_SUMMARY"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SimplifiedAgreementVO::class.java,
                    "CHECKOUT_PURCHASE_BUTTON_FLOAT_AGREEMENT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutWarningInfoBox::class.java,
                    "CHECKOUT_WARNING_INFO_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEgiftSenderReceiveInfo::class.java,
                     "CHECKOUT_GIFT_SENDER_RECEIVER_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodation::class.java,
                    "CHECKOUT_PDD_TRAVEL_ACCOMMODATION"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTextWithPrice::class.java,
                    "CHECKOUT_TEXT_WITH_PRICE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.EGiftLuxury::class.java,
                    "CHECKOUT_GIFT_CASHOUT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SlideFlexBoxVO::class.java,
                    "CHECKOUT_SLIDE_FLEXBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCouponDiscountWithPriceVO::class.java,
                    "CHECKOUT_COUPON_DISCOUNT_WITH_PRICE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseDisclaimerVO::class.java,
                    "CHECKOUT_PURCHASE_DISCLAIMER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.MergeDeliveryBundleInfo::class.java,
                    "CHECKOUT_MERGE_DELIVERY_BUNDLE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationPropertyInfo::class.java,
                    "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayButtonButton::class.java,
                    "CHECKOUT_PAY_BUTTON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEZContainerInfoVO::class.java,
                    "CHECKOUT_SECTION_EZWAY"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutRealNameVerification::class.java,
                    "CHECKOUT_REAL_NAME_VERIFICATION"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtnWithIconVO::class.java,
                    "CHECKOUT_RADIO_BUTTON_WITH_ICON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutAddressInfo::class.java,
                    "CHECKOUT_ADDRESS_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutInputTextVO::class.java,
                    "CHECKOUT_INPUT_TEXT_FIELD"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutCheckBoxTextLinkVO::class.java,
                    "CHECKOUT_CHECKBOX_TEXT_LINK"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.GlobalPayBox::class.java,
                    "CHECKOUT_PAYBOX_GLOBAL"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutRichTextVO::class.java,
                    "CHECKOUT_RICH_TEXT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayBoxWowCardBanner::class.java,
                    "CHECKOUT_SECTION_WOW_CARD_REGISTER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryInstructionVO::class.java,
                    "CHECKOUT_DELIVERY_INSTRUCTION"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SlideSDUIContainerVO::class.java,
                    "CHECKOUT_SLIDE_SDUI_CONTAINER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutWowNudgeVO::class.java,
                    "CHECKOUT_NUDGE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.GiftWrappingProductItem::class.java,
                    "GIFT_WRAPPING_PRODUCT_ITEM"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodCardVO::class.java,
                    "PAY_BOX_PAYMENT_METHOD_ROCKET_CARD"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodBankVO::class.java,
                    "PAY_BOX_PAYMENT_METHOD_ROCKET_BANK"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutACSInsuranceSelectInfo::class.java,
                    "CHECKOUT_ACS_INSURANCE_AGREEMENT"
                ).g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutGiftLuxuryPackagingVO::class.java,
                    "CHECKOUT_GIFT_LUXURY_PACKAGING"
                ).g(
                    com.telvilia.mobile.domain.checkout.dto.GiftWrappingSampleView::class.java,
                    "GIFT_WRAPPING_SAMPLE_VIEW"
                ).g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutBottomRemoveBarVO::class.java,
                    "CHECKOUT_BOTTOM_NUDGE"
                ).g(
                    com.telvilia.mobile.domain.checkout.dto.GiftWrappingDisclaimer::class.java,
                    "GIFT_WRAPPING_DISCLAIMER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEmailAddressCollectorVO::class.java,
                    "CHECKOUT_SECTION_EMAIL_ADDRESS"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBoxWithMarginVO::class.java,
                    "CHECKOUT_MESSAGE_BOX_WITH_MARGIN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutConsentBoxInfo::class.java,
                    "CHECKOUT_CONSENT_BOX"
                )
                .g(
                    OneTouchPurchaseItemDividerVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER"
                )
                .g(
                    OneTouchPurchaseDisclaimerBottomItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM"
                )
                .g(
                    OneTouchPurchaseDetailsItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL"
                )
                .g(
                    OneTouchPurchasePriceItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY"
                ).g(
                    OneTouchPurchaseCartProductInfoVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_CART_WIDGET"
                ).g(
                    OneTouchPurchaseProductInfoVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_RECOMMEND_WIDGET"
                ).g(
                    OneTouchPurchaseWowSignupNudgeVO::class.java,
                    "CHECKOUT_ONE_CLICK_WOW_NUDGE_WIDGET"
                ).g(
                    OneTouchPurchaseDisclaimerTopItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP"
                ).g(
                    OneTouchPurchaseAddCartSuccessTitleItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_TITLE"
                ).g(
                    OneTouchPurchaseAddCartSuccessMessageItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_MESSAGE"
                ).g(
                    OneTouchPurchaseCoupangCashItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_COUPANG_CASH"
                ).g(
                    OneTouchPurchaseOrderItemVO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN"
                ).g(
                    OneTouchPurchaseOrderItemV3VO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V3"
                ).g(
                    OneTouchPurchaseOrderItemV4VO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V4"
                ).g(
                    OneTouchPurchaseOrderItemSafeV3VO::class.java,
                    "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_SAFE_V3"
                )


        // Picks the DialogBaseData subtype from the "type" field
        @JvmField
        val dialogBaseDataTypeFactory: RuntimeTypeAdapterFactory<*> =
            RuntimeTypeAdapterFactory.e(
                DialogBaseData::class.java,
                "type",
                true
            )
                .f(DialogBaseData::class.java)
                .g(DialogTextWithIconRow::class.java, "TEXT_WITH_ICON")
                .g(DialogButtonList::class.java, "BUTTON_LIST_HORIZONTAL")
                .g(DialogPregressRow::class.java, "PROGRESS_BAR")
                .g(DialogButtonRow::class.java, "BUTTON")
                .g(DialogBulletListVO::class.java, "TEXT_WITH_BULLET")
                .g(DialogTextButton::class.java, "TEXT_BUTTON")
                .g(DialogImage::class.java, "IMAGE")
                .g(DialogHeaderWithCloseIcon::class.java, "HEAD_WITH_CLOSE_ICON")
                .g(DialogBodyText::class.java, "BODY_TEXT")
                .g(DialogCheckBox::class.java, "CHECK_BOX")


        // Picks the CheckoutSubData subtype from the "subTemplateId" field
        @JvmField
        val checkoutSubDataTypeFactory: RuntimeTypeAdapterFactory<*> =
            RuntimeTypeAdapterFactory.e(
                com.telvilia.mobile.domain.checkout.dto.CheckoutSubData::class.java,
                "subTemplateId",
                true
            )
                .f(com.telvilia.mobile.domain.checkout.dto.CheckoutSubData::class.java)
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutYellowTips::class.java,
                    "CHECKOUT_PAYINFO_NOTICE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoTitle::class.java,
                    "CHECKOUT_PAYINFO_TITLE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBox::class.java,
                    "CHECKOUT_PAYINFO_INPUT_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoDiver::class.java,
                    "CHECKOUT_PAYINFO_DIVER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutExpendPayInfo::class.java,
                    "CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoCommonBtn::class.java,
                    "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoSummary::class.java,
                    "CHECKOUT_PAYINFO_SUMMARY"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV2::class.java,
                    "CHECKOUT_PAYINFO_SUMMARY_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBoxV2::class.java,
                    "CHECKOUT_PAYINFO_INPUT_BOX_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutPayBoxTextVO::class.java,
                    "SUB_CHECKOUT_PAY_BOX_TEXT_FIELD"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO::class.java,
                    "SUB_CHECKOUT_MESSAGE_BOX_WITH_MARGIN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoEventBtn::class.java,
                    "CHECKOUT_PAYINFO_EVENT_BTN"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeCheckBoxVO::class.java,
                    "CHECKOUT_PAYINFO_NUDGE_CHECKBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBoxInfo::class.java,
                    "CHECKOUT_PAYINFO_MESSAGEBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.EnhanceFreeShippingVO::class.java,
                    "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoBox::class.java,
                    "CHECKOUT_PAYINFO_BOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoText::class.java,
                    "CHECKOUT_PAYINFO_TEXT"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeVO::class.java,
                    "CHECKOUT_PAYINFO_NUDGE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxVO::class.java,
                    "CHECKOUT_PAYINFO_FLEXBOX"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.CheckoutEZPurchaseButtonVO::class.java,
                    "SUB_CHECKOUT_CONTAINER_BUTTON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubCheckoutAddressInfo::class.java,
                    "SUB_CHECKOUT_ADDRESS_INFO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO::class.java,
                    "SUB_CHECKOUT_INPUT_TEXT_FIELD"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO::class.java,
                    "SUB_CHECKOUT_SECTION_HEADER_TITLE"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplatePayBoxRadioVO::class.java,
                    "SUB_CHECKOUT_PAYBOX_RADIO"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioBtnVO::class.java,
                    "SUB_CHECKOUT_RADIO_BUTTON_WITH_ICON"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerV2VO::class.java,
                    "CHECKOUT_PAYINFO_SDUI_CONTAINER_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerVO::class.java,
                    "CHECKOUT_PAYINFO_SDUI_CONTAINER"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.PayInfoFlexboxV2VO::class.java,
                    "CHECKOUT_PAYINFO_FLEXBOX_V2"
                )
                .g(
                    com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutDividerVO::class.java,
                    "SUB_CHECKOUT_DIVIDER_V2"
                )
                .g(
                    SubTemplateCheckoutCreditCardInfoVO::class.java,
                    "SUB_CHECKOUT_CREDIT_CARD_INFO"
                )
                .g(
                    CheckoutPayInfoSubGroup::class.java,
                    "CHECKOUT_PAYINFO_GROUP_SUB"
                )
                .g(
                    CheckoutPayInfoTagsInfo::class.java,
                    "CHECKOUT_PAYINFO_GROUP_TEXT_TAGS"
                )
                .g(
                    CheckoutPayInfoSummaryV3::class.java,
                    "CHECKOUT_PAYINFO_SUMMARY_V3"
                )
                .g(
                    CheckoutPayInfoInputBoxV3::class.java,
                    "CHECKOUT_PAYINFO_INPUT_BOX_V3"
                )
                .g(
                    CheckoutPayInfoCommonBtnV2::class.java,
                    "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2"
                )
                .g(
                    PaymentSelectedButton::class.java,
                    "PAY_BOX_BUTTON"
                )
                .g(
                    PaymentBankOptionVO::class.java,
                    "PAY_BOX_DROPDOWN_SELECTION"
                )
                .g(
                    PaymentCardOptionVO::class.java,
                    "PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL"
                )
                .g(
                    CheckoutEZWarningBoxVO::class.java,
                    "SUB_CHECKOUT_WARNING_INFO_BOX"
                )
                .g(
                    CheckoutSubTemplateGhostLog::class.java,
                    "CHECKOUT_SUB_TEMPLATE_GHOST_LOG"
                )
                .g(
                    SubTemplateCheckoutCVSAddressCellVO::class.java,
                    "SUB_CHECKOUT_CVS_ADDRESS_CELL"
                )
                .g(
                    SubTemplateCheckoutRadioGroupVO::class.java,
                    "SUB_CHECKOUT_HORIZONTAL_RADIO_GROUP"
                )
                .g(
                    OneTouchPurchaseCartProductItemVO::class.java,
                    "CHECKOUT_CART_PRODUCT__ITEM"
                )
    }
}
