/*
 * A final class whose only instance is the static INSTANCE; it declares no other members.
 */
package com.telvilia.mobile.startup;

import org.jetbrains.annotations.NotNull;

public final class LocaleApplierFactory {
    private LocaleApplierFactory() {}

    @NotNull
    public static final LocaleApplierFactory INSTANCE = new LocaleApplierFactory();
}
