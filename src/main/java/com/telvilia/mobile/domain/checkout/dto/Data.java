/*
 * Holds one checkout section as received data: identifiers, logging events, click info and layout
 * hints. getType turns the templateId string into a SectionType constant. Most fields are public
 * and are read or written directly, while sectionId, templateId and loggings also have accessors.
 * getType never returns null and never throws, so callers can switch on its result without a
 * guard. Because the class is Serializable, every non-transient field type must also be
 * serializable for Java serialization to succeed.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.BaseData;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation names templateId as the type field, and getType resolves that same string against
 * the SectionType constants.
 */
@BaseData(typeFieldName = "templateId")
public class Data implements VO, Serializable {
    public String sectionId;
    public String templateId;
    /**
     * index is a primitive int, so a section whose data never sets it reads 0, not a missing
     * value.
     */
    public int index;
    /**
     * logging holds a single event and loggings holds a list; they are separate fields and nothing
     * here keeps them in sync.
     */
    public EventModel logging;
    @Nullable
    private List<EventModel> loggings;

    public ClickableInfo clickableInfo;
    public String verifyFailedColor;
    /**
     * Both flags start false, so they are on only when explicitly set to true.
     */
    public boolean isSendLog = false;
    public boolean isTooltipStyle = false;

    public String getSectionId() {
        return sectionId;
    }

    public String getTemplateId() {
        return templateId;
    }

    @NonNull
    public SectionType getType() {
        // A null or empty templateId gives UNKNOWN directly; otherwise Enum.valueOf needs an
        // exact, case-sensitive name match. Example: "CHECKOUT_BTN" yields CHECKOUT_BTN, but
        // "checkout_btn", or a name the enum lacks, makes valueOf throw IllegalArgumentException,
        // which the catch turns into UNKNOWN. A null that got past the helper would throw
        // NullPointerException and also land on UNKNOWN.
        try {
            return StringExtentionsKt.isNullOrEmpty(templateId) ? SectionType.UNKNOWN : SectionType.valueOf(templateId);
        } catch (Exception e) {
            return SectionType.UNKNOWN;
        }
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Nullable
    public List<EventModel> getLoggings() {
        return loggings;
    }

    public void setLoggings(@Nullable List<EventModel> loggings) {
        this.loggings = loggings;
    }

    /**
     * theme, the three template location ids and templateStyle may all be null, so each read needs
     * a null check.
     */
    @Nullable
    public String theme;

    @Nullable
    public String templateLocationId;

    @Nullable
    public String templateLocationObservedWidgetId;

    @Nullable
    public String targetTemplateLocationId;

    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO templateStyle;

    public boolean forceNoHorizontalMargin;

    /**
     * Constant names are the exact templateId strings getType accepts, so renaming one makes data
     * still using the old string fall back to UNKNOWN. Java serialization writes enum constants by
     * name, so reordering or inserting constants keeps stored values readable, but renaming or
     * removing one does not.
     */
    public enum SectionType {
        UNKNOWN,
        CHECKOUT_CART_ITME,
        CHECKOUT_MSG_BOX,
        CHECKOUT_BTN_WITH_BADGES,
        CHECKOUT_BTN,
        CHECKOUT_RADIO_BTN,
        CHECKOUT_SELECT_LIST,
        CHECKOUT_SECTION_HEADER,
        CHECKOUT_SECTION_HEADER_WITH_TEXT,
        CHECKOUT_SELECT_TYPE_CHECKBOX,
        CHECKOUT_HEADER_WITH_ICON,
        CHECKOUT_PDD_RESERVATION_SECTION,
        CHECKOUT_PDD_TRAVEL_ACCOMMODATION,
        CHECKOUT_PDD_TRAVEL_GUEST_INFO,
        CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO,
        CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO,
        CHECKOUT_LIST_ITEM,
        CHECKOUT_PAY_BOX,
        CHECKOUT_STATEMENT,
        CHECKOUT_BUYER_INFO,
        CHECKOUT_PAYINFO,
        CHECKOUT_FREEBIE,
        CHECKOUT_BANNER,
        CHECKOUT_CASHBACK,
        CHECKOUT_TOOL_TIPS,
        CHECKOUT_CHECKBOX_WITH_BTN,
        CHECKOUT_TEXT_WITH_BTN,
        CHECKOUT_AGREEMENT_SELECT,
        CHECKOUT_TEMPLATE_GHOST_LOG,
        CHECKOUT_DIVIDER,
        CHECKOUT_EVENT_BTN,
        CHECKOUT_DELIVERY_EMAIL,
        CHECKOUT_ITEM_INFO,

        CHECKOUT_RECEIVER_INFO,
        CHECKOUT_GIFT_SENDER_RECEIVER_INFO,
        CHECKOUT_GIVER_NAME,
        CHECKOUT_GIFT_ECARD,
        CHECKOUT_FRESH_BAG_INFO,
        CHECKOUT_RETURN_FRESH_BAG_INFO,
        CHECKOUT_SECTION_TITLE_IMAGE_CONTENT,

        CHECKOUT_CE_INSURANCE_AGREEMENT,
        CHECKOUT_ACS_INSURANCE_AGREEMENT,

        CHECKOUT_RDS_MESSAGE_BOX,
        CHECKOUT_SECTION_GROUP_TEXT_TAGS,

        CHECKOUT_PURCHASE_BUTTON_FLOAT_AGREEMENT,

        CHECKOUT_PURCHASE_DISCLAIMER,
        CHECKOUT_NOTICE_MESSAGE_BOX,
        CHECKOUT_SECTION_WOW_CARD_REGISTER,
        CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY,
        CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL,
        CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP,
        CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM,
        CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN,
        CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER,
        CHECKOUT_ONE_CLICK_PURCHASE_CART_WIDGET,

        CHECKOUT_ONE_CLICK_WOW_NUDGE_WIDGET,
        PAY_BOX_PAYMENT_METHOD_ROCKET_BANK,
        PAY_BOX_PAYMENT_METHOD_ROCKET_CARD,
        CHECKOUT_MERGE_DELIVERY_BUNDLE,
        CHECKOUT_MULTI_MERGE_DELIVERY,
        CHECKOUT_RADIO_TEXT_LINK,
        CHECKOUT_BULLET_LIST_TEXT_BOX,
        CHECKOUT_CHECKBOX_TEXT_LINK,
        CHECKOUT_DIVIDER_V2,
        CHECKOUT_ADDRESS_INFO,
        CHECKOUT_MESSAGE_BOX_WITH_MARGIN,
        CHECKOUT_SECTION_HEADER_TITLE,
        CHECKOUT_DELIVERY_INSTRUCTION,
        CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON,
        CHECKOUT_TEXT_WITH_PRICE,
        CHECKOUT_COUPON_DISCOUNT_WITH_PRICE,
        CHECKOUT_PAYBOX_GLOBAL,
        CHECKOUT_CHECKBOX_WITH_TEXT,
        CHECKOUT_HORIZONTAL_RADIO_GROUP,
        CHECKOUT_INPUT_TEXT_FIELD,
        CHECKOUT_COUPANG_CASH_INPUT,
        CHECKOUT_TOTAL_SUMMARY,
        CHECKOUT_DISCLAIMER_BOX,
        CHECKOUT_PAY_BUTTON,
        CHECKOUT_CONTAINER_BUTTON,
        CHECKOUT_BUYER_INFO_V2,
        CHECKOUT_BUYER_INFO_BOTTOM_SHEET,
        CHECKOUT_RADIO_BUTTON_WITH_ICON,
        CHECKOUT_RICH_TEXT,
        CHECKOUT_BOTTOM_NUDGE,
        CHECKOUT_WARNING_INFO_BOX,
        CHECKOUT_SECTION_EZWAY,
        CHECKOUT_SECTION_ADDRESS,
        CHECKOUT_SECTION_PICKUP,
        CHECKOUT_SECTION_EGUI,
        CHECKOUT_REAL_NAME_VERIFICATION,
        CHECKOUT_PAY_BOX_V2,
        CHECKOUT_KYC,
        CHECKOUT_GIFT_CASHOUT,
        CHECKOUT_GIFT_LUXURY_PACKAGING,
        CHECKOUT_GIFT_MULTI_DELIVERY,
        CHECKOUT_HEADER,
        CHECKOUT_CONSENT_BOX,
        CHECKOUT_NUDGE,
        CHECKOUT_SECTION_EMAIL_ADDRESS,
        CHECKOUT_MULTIPLE_ITEM_INFO,
        CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX
    }
}
