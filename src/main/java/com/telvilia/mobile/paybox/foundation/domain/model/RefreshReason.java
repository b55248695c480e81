/*
 * Holds the refreshType key name and the INSTALLMENT reason string. The private constructor leaves
 * INSTANCE as the only object.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public final class RefreshReason {

    @NotNull
    public static final String INSTALLMENT = "INSTALLMENT";
    @NotNull
    public static final String KEY_REFRESH_TYPE = "refreshType";
    @NotNull
    public static final RefreshReason INSTANCE = new RefreshReason();

    private RefreshReason() {}
}
