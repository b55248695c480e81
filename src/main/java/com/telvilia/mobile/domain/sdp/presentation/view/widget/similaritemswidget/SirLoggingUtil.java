/*
 * Stateless singleton. The private constructor leaves INSTANCE, built once when the class loads,
 * as the only instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget;

import org.jetbrains.annotations.NotNull;

public final class SirLoggingUtil {

    @NotNull
    public static final SirLoggingUtil INSTANCE = new SirLoggingUtil();

    private SirLoggingUtil() {
    }
}
