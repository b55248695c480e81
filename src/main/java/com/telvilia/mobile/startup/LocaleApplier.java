/*
 * Contract for turning a Context and an optional locale string into a non-null Context.
 */
package com.telvilia.mobile.startup;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocaleApplier {
    @NotNull
    Context apply(@NotNull Context context, @Nullable String explicitLocale);
}
