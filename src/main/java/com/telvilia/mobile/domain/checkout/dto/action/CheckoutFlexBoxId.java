/*
 * Holds a single checkout flex box identifier constant, with no other members.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

public enum CheckoutFlexBoxId {
    WOW_BOTTOM_SHEET_INFO
}
