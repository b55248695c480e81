/*
 * Deserializes a checkout page JSON response into the caller's requested type with Gson, choosing
 * concrete classes for polymorphic parts while parsing. The single extract method builds three
 * RuntimeTypeAdapterFactory instances and registers them on one Gson. The first handles top-level
 * page sections typed as Data, keyed on "templateId". The second handles nested pay-info parts
 * typed as CheckoutSubData, keyed on "subTemplateId". The third handles dialog rows typed as
 * DialogBaseData, keyed on "type". Nothing is cached: every call builds fresh factories and a
 * fresh Gson, so calls share no state and the order of calls does not matter.
 */
package com.telvilia.mobile.domain.order.Extractor;

import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.order.dto.BuyInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutBanner;
import com.telvilia.mobile.domain.order.dto.CheckoutBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutBtnWithBadge;
import com.telvilia.mobile.domain.order.dto.CheckoutCEInsuranceSelectInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutCashBack;
import com.telvilia.mobile.domain.order.dto.CheckoutCheckbox;
import com.telvilia.mobile.domain.order.dto.CheckoutDeliveryEmail;
import com.telvilia.mobile.domain.order.dto.CheckoutDivider;
import com.telvilia.mobile.domain.order.dto.CheckoutEgiftReceiveInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutFreebie;
import com.telvilia.mobile.domain.order.dto.CheckoutFreshbag;
import com.telvilia.mobile.domain.order.dto.CheckoutGiverName;
import com.telvilia.mobile.domain.order.dto.CheckoutHeaderWithIcon;
import com.telvilia.mobile.domain.order.dto.CheckoutItemInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutListItem;
import com.telvilia.mobile.domain.order.dto.CheckoutMessageBoxInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutMsgBox;
import com.telvilia.mobile.domain.order.dto.CheckoutNonShipping;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoSubGroup;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoTagsInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoCommonBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoDiver;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoInputBox;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoSummary;
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoTitle;
import com.telvilia.mobile.domain.order.dto.CheckoutPurchaseBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutRadioBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutRdsMessageBoxVO;
import com.telvilia.mobile.domain.order.dto.CheckoutReturnFreshBag;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectList;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectType;
import com.telvilia.mobile.domain.order.dto.CheckoutStatement;
import com.telvilia.mobile.domain.order.dto.CheckoutSubData;
import com.telvilia.mobile.domain.order.dto.CheckoutTagsInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutTemplateTitleImageContent;
import com.telvilia.mobile.domain.order.dto.CheckoutTextWithBtn;
import com.telvilia.mobile.domain.order.dto.CheckoutToolTips;
import com.telvilia.mobile.domain.order.dto.CheckoutYellowTips;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.Data.SectionType;
import com.telvilia.mobile.domain.order.dto.DialogBaseData;
import com.telvilia.mobile.domain.order.dto.DialogButtonList;
import com.telvilia.mobile.domain.order.dto.DialogButtonRow;
import com.telvilia.mobile.domain.order.dto.DialogPregressRow;
import com.telvilia.mobile.domain.order.dto.DialogTextWithIconRow;
import com.telvilia.mobile.domain.order.dto.PayBox;
import com.telvilia.mobile.domain.order.dto.PriceInfo;
import com.telvilia.mobile.domain.order.dto.SectionHeader;
import com.telvilia.mobile.domain.order.dto.SectionHeaderWithText;
import com.telvilia.mobile.domain.order.dto.subpage.PaymentBankOptionVO;
import com.telvilia.mobile.domain.order.dto.subpage.PaymentCardOptionVO;
import com.telvilia.mobile.domain.order.dto.subpage.PaymentSelectedButton;
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodBankVO;
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodCardVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDetailsItemVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerBottomItemVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerTopItemVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseItemDividerVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseOrderItemVO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchasePriceItemVO;
import com.telvilia.mobile.domain.order.util.RuntimeTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;

/**
 * Overrides extract from JsonExtractor so that parsing uses a Gson that knows the checkout
 * subtypes; T is the root response type, and the caller supplies its Class as clazz.
 */
public class CheckoutPageExtractor<T> extends JsonExtractor<T> {

    /**
     * Reads the whole JSON document from reader and returns it as a clazz instance. The reader is
     * not closed here, so whoever opened it must close it. Malformed JSON surfaces as Gson's
     * unchecked JsonSyntaxException rather than the declared IOException.
     */
    @Override
    public T extract(final Class<T> clazz, final Reader reader) throws IOException {
        // Maps the string in each section object's "templateId" field to a Data subclass. The
        // labels are Data.SectionType constant names, so a JSON value of "CHECKOUT_PRICE_INFO"
        // yields a PriceInfo, and renaming an enum constant changes the wire value it matches.
        // Class and label names do not always line up: CHECKOUT_EVENT_BTN gives
        // CheckoutPurchaseBtn, CHECKOUT_PDD_RESERVATION_SECTION gives CheckoutNonShipping,
        // CHECKOUT_RECEIVER_INFO gives CheckoutEgiftReceiveInfo, and
        // CHECKOUT_SECTION_GROUP_TEXT_TAGS gives CheckoutTagsInfo. A new section type needs both
        // an enum constant and a registerSubtype line here.
        final RuntimeTypeAdapterFactory<Data> runtimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.of(Data.class, "templateId")
                                .registerSubtype(CheckoutMsgBox.class, SectionType.CHECKOUT_MSG_BOX.name())
                                .registerSubtype(CheckoutBtn.class, SectionType.CHECKOUT_BTN.name())
                                .registerSubtype(CheckoutBtnWithBadge.class, SectionType.CHECKOUT_BTN_WITH_BADGES.name())
                                .registerSubtype(CheckoutHeaderWithIcon.class, SectionType.CHECKOUT_HEADER_WITH_ICON.name())
                                .registerSubtype(CheckoutRadioBtn.class, SectionType.CHECKOUT_RADIO_BTN.name())
                                .registerSubtype(CheckoutSelectList.class, SectionType.CHECKOUT_SELECT_LIST.name())
                                .registerSubtype(PayBox.class, SectionType.CHECKOUT_PAY_BOX.name())
                                .registerSubtype(PriceInfo.class, SectionType.CHECKOUT_PRICE_INFO.name())
                                .registerSubtype(CheckoutListItem.class, SectionType.CHECKOUT_LIST_ITEM.name())
                                .registerSubtype(SectionHeader.class, SectionType.CHECKOUT_SECTION_HEADER.name())
                                .registerSubtype(CheckoutPurchaseBtn.class, SectionType.CHECKOUT_EVENT_BTN.name())
                                .registerSubtype(CheckoutStatement.class, SectionType.CHECKOUT_STATEMENT.name())
                                .registerSubtype(SectionHeaderWithText.class, SectionType.CHECKOUT_SECTION_HEADER_WITH_TEXT.name())
                                .registerSubtype(BuyInfo.class, SectionType.CHECKOUT_BUYER_INFO.name())
                                .registerSubtype(CheckoutSelectType.class, SectionType.CHECKOUT_SELECT_TYPE_CHECKBOX.name())
                                .registerSubtype(CheckoutFreebie.class, SectionType.CHECKOUT_FREEBIE.name())
                                .registerSubtype(CheckoutBanner.class, SectionType.CHECKOUT_BANNER.name())
                                .registerSubtype(CheckoutPayInfo.class, SectionType.CHECKOUT_PAYINFO.name())
                                .registerSubtype(CheckoutCashBack.class, SectionType.CHECKOUT_CASHBACK.name())
                                .registerSubtype(CheckoutNonShipping.class, SectionType.CHECKOUT_PDD_RESERVATION_SECTION.name())
                                .registerSubtype(CheckoutToolTips.class, SectionType.CHECKOUT_TOOL_TIPS.name())
                                .registerSubtype(CheckoutCheckbox.class, SectionType.CHECKOUT_CHECKBOX_WITH_BTN.name())
                                .registerSubtype(CheckoutTextWithBtn.class, SectionType.CHECKOUT_TEXT_WITH_BTN.name())
                                .registerSubtype(CheckoutDivider.class, SectionType.CHECKOUT_DIVIDER.name())
                                .registerSubtype(CheckoutFreshbag.class, SectionType.CHECKOUT_FRESH_BAG_INFO.name())
                                .registerSubtype(CheckoutDeliveryEmail.class, SectionType.CHECKOUT_DELIVERY_EMAIL.name())
                                .registerSubtype(CheckoutItemInfo.class, SectionType.CHECKOUT_ITEM_INFO.name())
                                .registerSubtype(CheckoutGiverName.class, SectionType.CHECKOUT_GIVER_NAME.name())
                                .registerSubtype(CheckoutEgiftReceiveInfo.class, SectionType.CHECKOUT_RECEIVER_INFO.name())
                                .registerSubtype(CheckoutReturnFreshBag.class, SectionType.CHECKOUT_RETURN_FRESH_BAG_INFO.name())
                                .registerSubtype(CheckoutCEInsuranceSelectInfo.class, SectionType.CHECKOUT_CE_INSURANCE_AGREEMENT.name())
                                .registerSubtype(CheckoutTemplateTitleImageContent.class, SectionType.CHECKOUT_SECTION_TITLE_IMAGE_CONTENT.name())
                                .registerSubtype(CheckoutRdsMessageBoxVO.class, SectionType.CHECKOUT_RDS_MESSAGE_BOX.name())
                                .registerSubtype(CheckoutTagsInfo.class, SectionType.CHECKOUT_SECTION_GROUP_TEXT_TAGS.name())
                                // one touch purchase
                                .registerSubtype(OneTouchPurchasePriceItemVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY.name())
                                .registerSubtype(OneTouchPurchaseDetailsItemVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL.name())
                                .registerSubtype(OneTouchPurchaseDisclaimerTopItemVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP.name())
                                .registerSubtype(OneTouchPurchaseDisclaimerBottomItemVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM.name())
                                .registerSubtype(OneTouchPurchaseOrderItemVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN.name())
                                .registerSubtype(OneTouchPurchaseItemDividerVO.class, SectionType.CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER.name())
                                // simplified payment method
                                .registerSubtype(SimplifiedPaymentMethodBankVO.class, SectionType.PAY_BOX_PAYMENT_METHOD_ROCKET_BANK.name())
                                .registerSubtype(SimplifiedPaymentMethodCardVO.class, SectionType.PAY_BOX_PAYMENT_METHOD_ROCKET_CARD.name())
                                .registerDefaultSubtype(Data.class);

        // Applies the same scheme to objects typed as CheckoutSubData, but reads "subTemplateId"
        // and takes labels from CheckoutSubData.SectionType, which is a separate enum from
        // Data.SectionType. The two PAY_BOX_PAYMENT_METHOD labels above belong to the Data family.
        // The PAY_BOX dropdown and button labels belong to this family. Here
        // PAY_BOX_DROPDOWN_SELECTION gives PaymentBankOptionVO, while the _TWO_LEVEL variant gives
        // PaymentCardOptionVO. CHECKOUT_PAYINFO_NOTICE gives CheckoutYellowTips, and
        // CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY gives CheckoutExpendPayInfo.
        final RuntimeTypeAdapterFactory<CheckoutSubData> subRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.of(CheckoutSubData.class, "subTemplateId")
                        .registerSubtype(CheckoutPayinfoCommonBtn.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN.name())
                        .registerSubtype(CheckoutPayinfoDiver.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_DIVER.name())
                        .registerSubtype(CheckoutPayinfoInputBox.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_INPUT_BOX.name())
                        .registerSubtype(CheckoutPayinfoTitle.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_TITLE.name())
                        .registerSubtype(CheckoutPayinfoSummary.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_SUMMARY.name())
                        .registerSubtype(CheckoutYellowTips.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_NOTICE.name())
                        .registerSubtype(CheckoutExpendPayInfo.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY.name())
                        .registerSubtype(CheckoutMessageBoxInfo.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_MESSAGEBOX.name())
                        .registerSubtype(CheckoutPayInfoTagsInfo.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_TEXT_TAGS.name())
                        .registerSubtype(CheckoutPayInfoSubGroup.class, CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_SUB.name())
                        .registerSubtype(PaymentBankOptionVO.class, CheckoutSubData.SectionType.PAY_BOX_DROPDOWN_SELECTION.name())
                        .registerSubtype(PaymentCardOptionVO.class, CheckoutSubData.SectionType.PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL.name())
                        .registerSubtype(PaymentSelectedButton.class, CheckoutSubData.SectionType.PAY_BOX_BUTTON.name())
                        .registerDefaultSubtype(CheckoutSubData.class);

        // Resolves dialog rows typed as DialogBaseData by their "type" field against
        // DialogBaseData.RowType names. For example, PROGRESS_BAR gives DialogPregressRow and
        // BUTTON_LIST_HORIZONTAL gives DialogButtonList. Using a separate key field keeps dialog
        // rows apart from page sections and sub-parts.
        final RuntimeTypeAdapterFactory<DialogBaseData> dialogRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.of(DialogBaseData.class, "type")
                                        .registerSubtype(DialogButtonRow.class, DialogBaseData.RowType.BUTTON.name())
                                        .registerSubtype(DialogPregressRow.class, DialogBaseData.RowType.PROGRESS_BAR.name())
                                        .registerSubtype(DialogTextWithIconRow.class, DialogBaseData.RowType.TEXT_WITH_ICON.name())
                                        .registerSubtype(DialogButtonList.class, DialogBaseData.RowType.BUTTON_LIST_HORIZONTAL.name())
                                        .registerDefaultSubtype(DialogBaseData.class);

        // Gson picks an adapter for each field from its declared type. A Data subclass that holds
        // CheckoutSubData or DialogBaseData fields is therefore resolved at every level in one
        // pass. A field declared as a concrete subclass rather than the base type is deserialized
        // directly, without reading a label.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
                .registerTypeAdapterFactory(subRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(dialogRuntimeTypeAdapterFactory)
                .serializeNulls()
                .create();
        // For a reader at end of input, Gson returns null instead of throwing, so callers must be
        // ready for a null result.
        return gson.fromJson(reader, clazz);
    }

}
