/*
 * Declares two link-text action constants, CLOSE_ALL and NONE, carrying no data.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch;

public enum LinkTextActionType {
    CLOSE_ALL, NONE
}
