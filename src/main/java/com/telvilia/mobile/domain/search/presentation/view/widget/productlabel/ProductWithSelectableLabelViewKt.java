/*
 * Defines three public string constants, PILLS, RDS_CHIPS and TABS, which name the label rendering
 * styles for shared use.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel;

import org.jetbrains.annotations.NotNull;

public final class ProductWithSelectableLabelViewKt {
    @NotNull
    public static final String RENDERING_STYLE_PILLS = "PILLS";

    @NotNull
    public static final String RENDERING_STYLE_RDS_CHIPS = "RDS_CHIPS";

    @NotNull
    public static final String RENDERING_STYLE_TABS = "TABS";
}
