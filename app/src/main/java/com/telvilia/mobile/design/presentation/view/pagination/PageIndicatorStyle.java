/*
 * Enum with a single constant, DARK_FLAT_SMALL.
 */
package com.telvilia.mobile.design.presentation.view.pagination;

public enum PageIndicatorStyle {
    DARK_FLAT_SMALL
}
