/*
 * Defines a flat set of public string constants that other code can share instead of repeating the
 * same literals. Each field is a compile-time constant set from a literal. In most of them the
 * value is spelled exactly like the field name, so a raw value read elsewhere maps back to its
 * field by text. The class has no methods, no mutable state and no call order. The only coupling
 * is that any code comparing incoming strings against these fields depends on the exact characters
 * of each literal.
 */
package com.telvilia.mobile.domain.checkout.dto;

import org.jetbrains.annotations.NotNull;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but every member is static and is reached as DataTypeKt.NAME. Each field is a
 * static final String set from a literal, so Java treats it as a constant variable and copies its
 * value into any class that reads it at compile time. A changed value therefore reaches callers
 * only after they are recompiled too. Being constant expressions, these fields can also serve as
 * case labels in a switch on a String, which compares by equals.
 */
public final class DataTypeKt {
   /**
    * The NotNull annotation is a hint for tools and Kotlin callers and adds no runtime check. Here
    * it is borne out by the literal initializer, so the field can never hold null. Field and value
    * match here: CHECKOUT_BTN holds "CHECKOUT_BTN".
    */
   @NotNull
   public static final String CHECKOUT_BTN = "CHECKOUT_BTN";
   /**
    * One of two fields whose value differs from its name. The field says WOW_NUDGE but the string
    * is "CHECKOUT_NUDGE", so code that builds or matches keys from field names, or a text search
    * for "CHECKOUT_WOW_NUDGE" as a value, will not find this one.
    */
   @NotNull
   public static final String CHECKOUT_WOW_NUDGE = "CHECKOUT_NUDGE";
   @NotNull
   public static final String CHECKOUT_SELECT_TYPE_CHECKBOX = "CHECKOUT_SELECT_TYPE_CHECKBOX";
   @NotNull
   public static final String CHECKOUT_FLEXBOX = "CHECKOUT_FLEXBOX";
   @NotNull
   public static final String CHECKOUT_EVENT_BTN = "CHECKOUT_EVENT_BTN";
   @NotNull
   public static final String CHECKOUT_WARNING_INFO_BOX = "CHECKOUT_WARNING_INFO_BOX";
   /**
    * Three later constants extend this value with the suffixes _V3, _V4 and _SAFE_V3. A prefix
    * test such as startsWith(CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN) therefore accepts all four
    * strings, and only an exact comparison tells them apart.
    */
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_RECOMMEND_WIDGET = "CHECKOUT_ONE_CLICK_PURCHASE_RECOMMEND_WIDGET";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_CART_WIDGET = "CHECKOUT_ONE_CLICK_PURCHASE_CART_WIDGET";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V3 = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V3";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V4 = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V4";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_SAFE_V3 = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_SAFE_V3";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ITEM_COUPANG_CASH = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_COUPANG_CASH";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER = "CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP = "CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM = "CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_BOTTOM";
   @NotNull
   public static final String CHECKOUT_SECTION_ADDRESS = "CHECKOUT_SECTION_ADDRESS";
   @NotNull
   public static final String CHECKOUT_SECTION_EGUI = "CHECKOUT_SECTION_EGUI";
   @NotNull
   public static final String CHECKOUT_SECTION_PICKUP = "CHECKOUT_SECTION_PICKUP";
   @NotNull
   public static final String CHECKOUT_SECTION_EZWAY = "CHECKOUT_SECTION_EZWAY";
   @NotNull
   public static final String CHECKOUT_FADE_IN_OUT_PURCHASE_AGREEMENT = "CHECKOUT_FADE_IN_OUT_PURCHASE_AGREEMENT";
   /**
    * This value is a prefix of CHECKOUT_PAYINFO_NUDGE_CHECKBOX declared further down, so a
    * startsWith or contains test on it also accepts the checkbox value.
    */
   @NotNull
   public static final String CHECKOUT_PAYINFO_NUDGE = "CHECKOUT_PAYINFO_NUDGE";
   @NotNull
   public static final String CHECKOUT_SECTION_WOW_CARD_REGISTER = "CHECKOUT_SECTION_WOW_CARD_REGISTER";
   @NotNull
   public static final String CHECKOUT_SECTION_EMAIL_ADDRESS = "CHECKOUT_SECTION_EMAIL_ADDRESS";
   @NotNull
   public static final String CHECKOUT_TOOL_TIPS = "CHECKOUT_TOOL_TIPS";
   @NotNull
   public static final String CHECKOUT_STATEMENT = "CHECKOUT_STATEMENT";
   @NotNull
   public static final String GIFT_WRAPPING_DISCLAIMER = "GIFT_WRAPPING_DISCLAIMER";
   @NotNull
   public static final String GIFT_WRAPPING_SAMPLE_VIEW = "GIFT_WRAPPING_SAMPLE_VIEW";
   /**
    * This is the only value that writes CHECK_BOX with an underscore. Every other value here
    * writes CHECKBOX as one word, as in CHECKOUT_SELECT_TYPE_CHECKBOX and
    * CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX, so a text search for one spelling misses the other.
    */
   @NotNull
   public static final String CHECK_BOX = "CHECK_BOX";
   @NotNull
   public static final String CHECKOUT_BTN_WITH_BADGES = "CHECKOUT_BTN_WITH_BADGES";
   /**
    * The value repeats the field name letter for letter, including ITME. A string from elsewhere
    * must use that same spelling to match, and changing the spelling on one side alone would stop
    * the two matching.
    */
   @NotNull
   public static final String CHECKOUT_CART_ITME = "CHECKOUT_CART_ITME";
   /**
    * CHECKOUT_PAYINFO_FLEXBOX_V2 just below starts with this whole value, so telling the plain and
    * V2 forms apart needs an exact comparison rather than startsWith.
    */
   @NotNull
   public static final String CHECKOUT_PAYINFO_FLEXBOX = "CHECKOUT_PAYINFO_FLEXBOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_FLEXBOX_V2 = "CHECKOUT_PAYINFO_FLEXBOX_V2";
   @NotNull
   public static final String IMAGE = "IMAGE";
   @NotNull
   public static final String CHECKOUT_BANNER = "CHECKOUT_BANNER";
   @NotNull
   public static final String CHECKOUT_CONSENT_BOX = "CHECKOUT_CONSENT_BOX";
   @NotNull
   public static final String CHECKOUT_CHECKBOX_TEXT_LINK = "CHECKOUT_CHECKBOX_TEXT_LINK";
   @NotNull
   public static final String CHECKOUT_CHECKBOX_WITH_TEXT = "CHECKOUT_CHECKBOX_WITH_TEXT";
   @NotNull
   public static final String CHECKOUT_CONTAINER_BUTTON = "CHECKOUT_CONTAINER_BUTTON";
   @NotNull
   public static final String CHECKOUT_MERGE_DELIVERY_BUNDLE = "CHECKOUT_MERGE_DELIVERY_BUNDLE";
   @NotNull
   public static final String CHECKOUT_MULTIPLE_ITEM_INFO = "CHECKOUT_MULTIPLE_ITEM_INFO";
   @NotNull
   public static final String CHECKOUT_CHECKBOX_WITH_BTN = "CHECKOUT_CHECKBOX_WITH_BTN";
   @NotNull
   public static final String CHECKOUT_SELECT_LIST = "CHECKOUT_SELECT_LIST";
   @NotNull
   public static final String CHECKOUT_MSG_BOX = "CHECKOUT_MSG_BOX";
   @NotNull
   public static final String CHECKOUT_RADIO_BTN = "CHECKOUT_RADIO_BTN";
   @NotNull
   public static final String CHECKOUT_TEXT_WITH_BTN = "CHECKOUT_TEXT_WITH_BTN";
   @NotNull
   public static final String SUB_CHECKOUT_CREDIT_CARD_INFO = "SUB_CHECKOUT_CREDIT_CARD_INFO";
   @NotNull
   public static final String SUB_CHECKOUT_ADDRESS_INFO = "SUB_CHECKOUT_ADDRESS_INFO";
   @NotNull
   public static final String CHECKOUT_CASHBACK = "CHECKOUT_CASHBACK";
   /**
    * Several values here have a twin that carries a SUB_ prefix, as SUB_CHECKOUT_INPUT_TEXT_FIELD
    * does for this one. A contains or endsWith test on the unprefixed value also matches the twin:
    * "SUB_CHECKOUT_INPUT_TEXT_FIELD".endsWith(CHECKOUT_INPUT_TEXT_FIELD) is true. Only an exact
    * comparison tells the two apart.
    */
   @NotNull
   public static final String CHECKOUT_INPUT_TEXT_FIELD = "CHECKOUT_INPUT_TEXT_FIELD";
   @NotNull
   public static final String SUB_CHECKOUT_INPUT_TEXT_FIELD = "SUB_CHECKOUT_INPUT_TEXT_FIELD";
   @NotNull
   public static final String SUB_CHECKOUT_CONTAINER_BUTTON = "SUB_CHECKOUT_CONTAINER_BUTTON";
   @NotNull
   public static final String SUB_CHECKOUT_RADIO_BUTTON_WITH_ICON = "SUB_CHECKOUT_RADIO_BUTTON_WITH_ICON";
   @NotNull
   public static final String SUB_CHECKOUT_HORIZONTAL_RADIO_GROUP = "SUB_CHECKOUT_HORIZONTAL_RADIO_GROUP";
   @NotNull
   public static final String SUB_CHECKOUT_CVS_ADDRESS_CELL = "SUB_CHECKOUT_CVS_ADDRESS_CELL";
   /**
    * PAYBOX is one word here and in CHECKOUT_PAYBOX_GLOBAL. It is written PAY_BOX in the next
    * value, in CHECKOUT_PAY_BOX and in the PAY_BOX_ values. These are different strings, so a
    * search or match on one spelling misses the other.
    */
   @NotNull
   public static final String SUB_CHECKOUT_PAYBOX_RADIO = "SUB_CHECKOUT_PAYBOX_RADIO";
   @NotNull
   public static final String SUB_CHECKOUT_PAY_BOX_TEXT_FIELD = "SUB_CHECKOUT_PAY_BOX_TEXT_FIELD";
   @NotNull
   public static final String SUB_CHECKOUT_SECTION_HEADER_TITLE = "SUB_CHECKOUT_SECTION_HEADER_TITLE";
   @NotNull
   public static final String PROGRESS_BAR = "PROGRESS_BAR";
   @NotNull
   public static final String CHECKOUT_AGREEMENT_SELECT = "CHECKOUT_AGREEMENT_SELECT";
   @NotNull
   public static final String CHECKOUT_COUPANG_CASH_INPUT = "CHECKOUT_COUPANG_CASH_INPUT";
   @NotNull
   public static final String CHECKOUT_BULLET_LIST_TEXT_BOX = "CHECKOUT_BULLET_LIST_TEXT_BOX";
   @NotNull
   public static final String CHECKOUT_KYC = "CHECKOUT_KYC";
   @NotNull
   public static final String CHECKOUT_DELIVERY_INSTRUCTION = "CHECKOUT_DELIVERY_INSTRUCTION";
   @NotNull
   public static final String CHECKOUT_PDD_RESERVATION_SECTION = "CHECKOUT_PDD_RESERVATION_SECTION";
   /**
    * Like CHECKOUT_WOW_NUDGE, this field's name and value differ. The string used is
    * "CHECKOUT_BOTTOM_NUDGE", and the words REMOVE_BAR appear in no value at all.
    */
   @NotNull
   public static final String CHECKOUT_BOTTOM_REMOVE_BAR = "CHECKOUT_BOTTOM_NUDGE";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_WOW_NUDGE_WIDGET = "CHECKOUT_ONE_CLICK_WOW_NUDGE_WIDGET";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_TITLE = "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_TITLE";
   @NotNull
   public static final String CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_MESSAGE = "CHECKOUT_ONE_CLICK_PURCHASE_ADD_CART_SUCCESS_MESSAGE";
   @NotNull
   public static final String CHECKOUT_BUYER_INFO_BOTTOM_SHEET = "CHECKOUT_BUYER_INFO_BOTTOM_SHEET";
   @NotNull
   public static final String PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL = "PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL";
   @NotNull
   public static final String PAY_BOX_PAYMENT_METHOD_ROCKET_BANK = "PAY_BOX_PAYMENT_METHOD_ROCKET_BANK";
   @NotNull
   public static final String PAY_BOX_PAYMENT_METHOD_ROCKET_CARD = "PAY_BOX_PAYMENT_METHOD_ROCKET_CARD";
   /**
    * This value is a prefix of PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL declared a few lines above it,
    * so a test with startsWith on it accepts the two-level value as well.
    */
   @NotNull
   public static final String PAY_BOX_DROPDOWN_SELECTION = "PAY_BOX_DROPDOWN_SELECTION";
   @NotNull
   public static final String CHECKOUT_REAL_NAME_VERIFICATION = "CHECKOUT_REAL_NAME_VERIFICATION";
   @NotNull
   public static final String CHECKOUT_PURCHASE_DISCLAIMER = "CHECKOUT_PURCHASE_DISCLAIMER";
   /**
    * CHECKOUT_PAY_BOX_V2 further down starts with this value, so the two are distinguished only by
    * an exact comparison.
    */
   @NotNull
   public static final String CHECKOUT_PAY_BOX = "CHECKOUT_PAY_BOX";
   @NotNull
   public static final String CHECKOUT_ADDRESS_INFO = "CHECKOUT_ADDRESS_INFO";
   @NotNull
   public static final String CHECKOUT_RECEIVER_INFO = "CHECKOUT_RECEIVER_INFO";
   @NotNull
   public static final String PAY_BOX_BUTTON = "PAY_BOX_BUTTON";
   @NotNull
   public static final String CHECKOUT_PAY_BUTTON = "CHECKOUT_PAY_BUTTON";
   @NotNull
   public static final String TEXT_WITH_ICON = "TEXT_WITH_ICON";
   @NotNull
   public static final String TEXT_WITH_BULLET = "TEXT_WITH_BULLET";
   @NotNull
   public static final String CHECKOUT_PAYINFO_TITLE = "CHECKOUT_PAYINFO_TITLE";
   @NotNull
   public static final String CHECKOUT_PAYINFO_NOTICE = "CHECKOUT_PAYINFO_NOTICE";
   /**
    * Every CHECKOUT_PAYINFO_ value in this class begins with this string.
    * startsWith(CHECKOUT_PAYINFO) therefore accepts each of them, for example
    * "CHECKOUT_PAYINFO_SUMMARY_V3", as well as this value itself.
    */
   @NotNull
   public static final String CHECKOUT_PAYINFO = "CHECKOUT_PAYINFO";
   @NotNull
   public static final String CHECKOUT_PAYINFO_BOX = "CHECKOUT_PAYINFO_BOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_INPUT_BOX = "CHECKOUT_PAYINFO_INPUT_BOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_INPUT_BOX_V2 = "CHECKOUT_PAYINFO_INPUT_BOX_V2";
   @NotNull
   public static final String CHECKOUT_PAYINFO_INPUT_BOX_V3 = "CHECKOUT_PAYINFO_INPUT_BOX_V3";
   @NotNull
   public static final String CHECKOUT_PAYINFO_NUDGE_CHECKBOX = "CHECKOUT_PAYINFO_NUDGE_CHECKBOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_MESSAGEBOX = "CHECKOUT_PAYINFO_MESSAGEBOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_SUMMARY = "CHECKOUT_PAYINFO_SUMMARY";
   @NotNull
   public static final String CHECKOUT_PAYINFO_SUMMARY_V2 = "CHECKOUT_PAYINFO_SUMMARY_V2";
   @NotNull
   public static final String CHECKOUT_PAYINFO_SUMMARY_V3 = "CHECKOUT_PAYINFO_SUMMARY_V3";
   @NotNull
   public static final String CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY = "CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY";
   @NotNull
   public static final String CHECKOUT_PAY_BOX_V2 = "CHECKOUT_PAY_BOX_V2";
   @NotNull
   public static final String CHECKOUT_PAYINFO_EVENT_BTN = "CHECKOUT_PAYINFO_EVENT_BTN";
   @NotNull
   public static final String CHECKOUT_PAYINFO_GROUP_TEXT_TAGS = "CHECKOUT_PAYINFO_GROUP_TEXT_TAGS";
   @NotNull
   public static final String CHECKOUT_SECTION_GROUP_TEXT_TAGS = "CHECKOUT_SECTION_GROUP_TEXT_TAGS";
   @NotNull
   public static final String CHECKOUT_PAYINFO_GROUP_SUB = "CHECKOUT_PAYINFO_GROUP_SUB";
   @NotNull
   public static final String CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN = "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN";
   @NotNull
   public static final String CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2 = "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2";
   @NotNull
   public static final String CHECKOUT_PAYINFO_TEXT = "CHECKOUT_PAYINFO_TEXT";
   @NotNull
   public static final String CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING = "CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING";
   /**
    * Several values begin with this one: CHECKOUT_SECTION_HEADER_WITH_TEXT,
    * CHECKOUT_SECTION_HEADER_TITLE and CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON.
    * SUB_CHECKOUT_SECTION_HEADER_TITLE also contains it, so a contains test on this value matches
    * five strings in this class.
    */
   @NotNull
   public static final String CHECKOUT_SECTION_HEADER = "CHECKOUT_SECTION_HEADER";
   @NotNull
   public static final String CHECKOUT_SECTION_HEADER_WITH_TEXT = "CHECKOUT_SECTION_HEADER_WITH_TEXT";
   @NotNull
   public static final String CHECKOUT_TEMPLATE_GHOST_LOG = "CHECKOUT_TEMPLATE_GHOST_LOG";
   /**
    * Here SUB comes after CHECKOUT_ rather than before it, unlike the SUB_CHECKOUT_ values. A
    * check for a leading "SUB_" does not flag this value, while startsWith("CHECKOUT_") does
    * accept it.
    */
   @NotNull
   public static final String CHECKOUT_SUB_TEMPLATE_GHOST_LOG = "CHECKOUT_SUB_TEMPLATE_GHOST_LOG";
   @NotNull
   public static final String CHECKOUT_GIFT_CASHOUT = "CHECKOUT_GIFT_CASHOUT";
   @NotNull
   public static final String CHECKOUT_GIVER_NAME = "CHECKOUT_GIVER_NAME";
   @NotNull
   public static final String CHECKOUT_DELIVERY_EMAIL = "CHECKOUT_DELIVERY_EMAIL";
   @NotNull
   public static final String CHECKOUT_GIFT_SENDER_RECEIVER_INFO = "CHECKOUT_GIFT_SENDER_RECEIVER_INFO";
   @NotNull
   public static final String CHECKOUT_GIFT_ECARD = "CHECKOUT_GIFT_ECARD";
   @NotNull
   public static final String CHECKOUT_DISCLAIMER_BOX = "CHECKOUT_DISCLAIMER_BOX";
   @NotNull
   public static final String CHECKOUT_HEADER_WITH_ICON = "CHECKOUT_HEADER_WITH_ICON";
   @NotNull
   public static final String CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON = "CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON";
   @NotNull
   public static final String CHECKOUT_ITEM_INFO = "CHECKOUT_ITEM_INFO";
   /**
    * The value keeps the doubled underscore between PRODUCT and ITEM exactly as the field name
    * does. A string with a single underscore is a different value and will not match.
    */
   @NotNull
   public static final String CHECKOUT_CART_PRODUCT__ITEM = "CHECKOUT_CART_PRODUCT__ITEM";
   @NotNull
   public static final String CHECKOUT_TOTAL_SUMMARY = "CHECKOUT_TOTAL_SUMMARY";
   @NotNull
   public static final String CHECKOUT_GIFT_LUXURY_PACKAGING = "CHECKOUT_GIFT_LUXURY_PACKAGING";
   /**
    * CHECKOUT_DIVIDER_V2 begins with this value and SUB_CHECKOUT_DIVIDER_V2 contains it, so only
    * equals separates the three.
    */
   @NotNull
   public static final String CHECKOUT_DIVIDER = "CHECKOUT_DIVIDER";
   @NotNull
   public static final String CHECKOUT_PAYBOX_GLOBAL = "CHECKOUT_PAYBOX_GLOBAL";
   @NotNull
   public static final String CHECKOUT_DIVIDER_V2 = "CHECKOUT_DIVIDER_V2";
   @NotNull
   public static final String SUB_CHECKOUT_DIVIDER_V2 = "SUB_CHECKOUT_DIVIDER_V2";
   @NotNull
   public static final String CHECKOUT_TEXT_WITH_PRICE = "CHECKOUT_TEXT_WITH_PRICE";
   @NotNull
   public static final String BUTTON_LIST_HORIZONTAL = "BUTTON_LIST_HORIZONTAL";
   @NotNull
   public static final String TWO_BUTTON_HORIZONTAL = "TWO_BUTTON_HORIZONTAL";
   /**
    * This short generic value is the ending of TEXT_BUTTON, PAY_BOX_BUTTON, CHECKOUT_PAY_BUTTON
    * and both CONTAINER_BUTTON values. endsWith(BUTTON) accepts all of them, so matching on this
    * constant needs an exact comparison.
    */
   @NotNull
   public static final String BUTTON = "BUTTON";
   @NotNull
   public static final String TEXT_BUTTON = "TEXT_BUTTON";
   @NotNull
   public static final String BODY_TEXT = "BODY_TEXT";
   @NotNull
   public static final String CHECKOUT_RDS_MESSAGE_BOX = "CHECKOUT_RDS_MESSAGE_BOX";
   @NotNull
   public static final String CHECKOUT_PAYINFO_SDUI_CONTAINER = "CHECKOUT_PAYINFO_SDUI_CONTAINER";
   @NotNull
   public static final String CHECKOUT_PAYINFO_SDUI_CONTAINER_V2 = "CHECKOUT_PAYINFO_SDUI_CONTAINER_V2";
   @NotNull
   public static final String CHECKOUT_NOTICE_MESSAGE_BOX = "CHECKOUT_NOTICE_MESSAGE_BOX";
   @NotNull
   public static final String CHECKOUT_RETURN_FRESH_BAG_INFO = "CHECKOUT_RETURN_FRESH_BAG_INFO";
   @NotNull
   public static final String CHECKOUT_FRESH_BAG_INFO = "CHECKOUT_FRESH_BAG_INFO";
   /**
    * The value is a prefix of CHECKOUT_BUYER_INFO_V2 below and of CHECKOUT_BUYER_INFO_BOTTOM_SHEET
    * declared earlier, so a prefix test on it accepts all three.
    */
   @NotNull
   public static final String CHECKOUT_BUYER_INFO = "CHECKOUT_BUYER_INFO";
   @NotNull
   public static final String CHECKOUT_BUYER_INFO_V2 = "CHECKOUT_BUYER_INFO_V2";
   @NotNull
   public static final String CHECKOUT_COUPON_DISCOUNT_WITH_PRICE = "CHECKOUT_COUPON_DISCOUNT_WITH_PRICE";
   @NotNull
   public static final String CHECKOUT_FREEBIE = "CHECKOUT_FREEBIE";
   /**
    * The value spells DIVER, not DIVIDER. A search for DIVIDER finds CHECKOUT_DIVIDER and the
    * other divider values but not this one, and the reverse also holds.
    */
   @NotNull
   public static final String CHECKOUT_PAYINFO_DIVER = "CHECKOUT_PAYINFO_DIVER";
   @NotNull
   public static final String CHECKOUT_LIST_ITEM = "CHECKOUT_LIST_ITEM";
   @NotNull
   public static final String CHECKOUT_PDD_TRAVEL_ACCOMMODATION = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION";
   @NotNull
   public static final String CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO";
   @NotNull
   public static final String CHECKOUT_PDD_TRAVEL_GUEST_INFO = "CHECKOUT_PDD_TRAVEL_GUEST_INFO";
   @NotNull
   public static final String CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO";
   @NotNull
   public static final String CHECKOUT_PURCHASE_BUTTON_FLOAT_AGREEMENT = "CHECKOUT_PURCHASE_BUTTON_FLOAT_AGREEMENT";
   @NotNull
   public static final String CHECKOUT_MESSAGE_BOX_WITH_MARGIN = "CHECKOUT_MESSAGE_BOX_WITH_MARGIN";
   @NotNull
   public static final String SUB_CHECKOUT_MESSAGE_BOX_WITH_MARGIN = "SUB_CHECKOUT_MESSAGE_BOX_WITH_MARGIN";
   @NotNull
   public static final String CHECKOUT_CE_INSURANCE_AGREEMENT = "CHECKOUT_CE_INSURANCE_AGREEMENT";
   @NotNull
   public static final String CHECKOUT_ACS_INSURANCE_AGREEMENT = "CHECKOUT_ACS_INSURANCE_AGREEMENT";
   @NotNull
   public static final String CHECKOUT_HORIZONTAL_RADIO_GROUP = "CHECKOUT_HORIZONTAL_RADIO_GROUP";
   @NotNull
   public static final String CHECKOUT_MULTI_MERGE_DELIVERY = "CHECKOUT_MULTI_MERGE_DELIVERY";
   @NotNull
   public static final String CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX = "CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX";
   @NotNull
   public static final String CHECKOUT_RADIO_BUTTON_WITH_ICON = "CHECKOUT_RADIO_BUTTON_WITH_ICON";
   @NotNull
   public static final String CHECKOUT_RADIO_TEXT_LINK = "CHECKOUT_RADIO_TEXT_LINK";
   @NotNull
   public static final String CHECKOUT_RICH_TEXT = "CHECKOUT_RICH_TEXT";
   @NotNull
   public static final String CHECKOUT_SECTION_HEADER_TITLE = "CHECKOUT_SECTION_HEADER_TITLE";
   @NotNull
   public static final String CHECKOUT_SECTION_TITLE_IMAGE_CONTENT = "CHECKOUT_SECTION_TITLE_IMAGE_CONTENT";
   @NotNull
   public static final String CHECKOUT_SLIDE_FLEXBOX = "CHECKOUT_SLIDE_FLEXBOX";
   @NotNull
   public static final String CHECKOUT_SLIDE_SDUI_CONTAINER = "CHECKOUT_SLIDE_SDUI_CONTAINER";
   @NotNull
   public static final String GIFT_WRAPPING_PRODUCT_ITEM = "GIFT_WRAPPING_PRODUCT_ITEM";
   @NotNull
   public static final String HEAD_WITH_CLOSE_ICON = "HEAD_WITH_CLOSE_ICON";
   /**
    * Twin of CHECKOUT_WARNING_INFO_BOX near the top of the class, with the same endsWith overlap
    * as the other SUB_ pairs. Any new field added after it should use a value no other field
    * already holds. If two fields shared a value, a switch using both as case labels would fail to
    * compile with a duplicate label.
    */
   @NotNull
   public static final String SUB_CHECKOUT_WARNING_INFO_BOX = "SUB_CHECKOUT_WARNING_INFO_BOX";
}
