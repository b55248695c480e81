/*
 * Lists the floating filter variants: none, or seller store.
 */
package com.telvilia.mobile.commonui.filter.widget;

public enum FloatingFilterType {
    NONE,
    SELLER_STORE;

}
