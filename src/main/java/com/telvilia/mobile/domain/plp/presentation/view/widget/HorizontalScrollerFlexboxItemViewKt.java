/*
 * Final class with no members; it holds no state and no behaviour.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public final class HorizontalScrollerFlexboxItemViewKt {
}
