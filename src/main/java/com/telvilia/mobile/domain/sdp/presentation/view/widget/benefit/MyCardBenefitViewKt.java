/*
 * Holds one integer constant, the default minimum list item count, set to two.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

public final class MyCardBenefitViewKt {
    public static final int DEFAULT_MIN_LIST_ITEM_COUNT = 2;
}
