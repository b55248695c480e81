/*
 * Exposes one public int constant, LAYOUT_OFFSET, set to 16.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory;

public final class ProductLabelVHFactoryKt {
    public static final int LAYOUT_OFFSET = 16;
}
