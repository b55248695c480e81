/*
 * Contract for the option table popup: one call, showOrFallback, takes a context, nullable title,
 * message, button text and blue message strings, and a non-null ClickLogging.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.ClickLogging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptionTablePopupBuilder {
    void showOrFallback(@Nullable final Context context,
        @Nullable final String title,
        @Nullable final String message,
        @Nullable final String buttonText,
        @Nullable final String blueMessage,
        @NotNull final ClickLogging clickLogging);
}
