/*
 * Holds three string constants, two event names and one section name, in a class whose only
 * instance is INSTANCE.
 */
package com.telvilia.mobile.paybox.ui.feature.main;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PayboxConstants {

    public static final int $stable = 0;

    @NotNull
    public static final PayboxConstants INSTANCE = new PayboxConstants();

    /**
     * Both event names are dot-separated and share the same first segment.
     */
    @NotNull
    public static final String EVENT_NAME_DEEPLINK = "coupay.deeplink";

    @NotNull
    public static final String BOTTOM_SECTION_NAME = "bottom";

    @NotNull
    public static final String EVENT_NAME_PAYMENT_REGISTERED = "coupay.payMethodRegistration.complete";

    private PayboxConstants() {
    }
}
