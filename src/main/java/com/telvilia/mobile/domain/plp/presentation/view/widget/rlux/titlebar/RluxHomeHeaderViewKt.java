/*
 * Single float constant, 14, used as a fallback tab text size.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar;

public final class RluxHomeHeaderViewKt {
    public static final float TAB_TEXT_FALLBACK_SP = 14.0f;
}
