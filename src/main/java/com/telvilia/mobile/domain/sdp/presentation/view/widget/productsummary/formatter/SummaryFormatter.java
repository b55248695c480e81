/*
 * Contract that turns a non-null source string into a CharSequence for display.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter;

import org.jetbrains.annotations.NotNull;

public interface SummaryFormatter {

    @NotNull
    CharSequence format(@NotNull String source);

}
