/*
 * Holds three log value strings: click, impression and page. The private constructor leaves
 * INSTANCE as the only object of this class.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public final class LogValue {

    @NotNull
    public static final String CLICK = "click";
    @NotNull
    public static final String IMPRESSION = "impression";
    @NotNull
    public static final String PAGE = "page";
    @NotNull
    public static final LogValue INSTANCE = new LogValue();

    private LogValue() {}
}
