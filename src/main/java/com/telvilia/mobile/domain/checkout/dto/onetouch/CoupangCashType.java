/*
 * Declares three mode constants, TOGGLE, INPUT and CHECKOUT, with no attached data.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch;

public enum CoupangCashType {
    TOGGLE, INPUT, CHECKOUT
}
