/*
 * Declares two list view modes, NORMAL and PRODUCT_COMPARE, with no behavior attached.
 */
package com.telvilia.mobile.commonui.widget.list;

public enum ViewMode {
    NORMAL, PRODUCT_COMPARE
}
