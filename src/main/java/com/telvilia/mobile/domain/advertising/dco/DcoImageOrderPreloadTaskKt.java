/*
 * Exposes a single constant source identifier for shared use by DCO ad code.
 */
package com.telvilia.mobile.domain.advertising.dco;

import org.jetbrains.annotations.NotNull;

public final class DcoImageOrderPreloadTaskKt {
    @NotNull
    public static final String SOURCE_DCO_ADS = "dco-ads";
}
