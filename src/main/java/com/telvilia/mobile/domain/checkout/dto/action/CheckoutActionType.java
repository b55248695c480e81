/*
 * Declares five checkout action kinds as bare constants, with no fields, values or behavior
 * attached.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

public enum CheckoutActionType {
    CHECKOUT_EVENT_TRIGGER,
    CHECKOUT_POPUP_WEB,
    CHECKOUT_WOW_DISCOUNT_BOTTOM_SHEET,
    CLICK_ISSUE_WOW_CARD_AMOUNT_WIDGET,
    SCROLL_TO_NEED_VERIFY_SECTION
}
