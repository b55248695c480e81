/*
 * Contract for reading logging data from a view: a raw value, a key, and maps of mandatory and
 * extra string values. Each of these may be null.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import android.view.View;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewTagHelper {

    @Nullable
    Object getLoggingValue(@NotNull View view);

    @Nullable
    Map<String, String> getMandatoryLoggingValues(@NotNull View view);

    @Nullable
    Map<String, String> getExtraLoggingValues(@NotNull View view);

    @Nullable
    String getLoggingKey(@NotNull View view);
}
