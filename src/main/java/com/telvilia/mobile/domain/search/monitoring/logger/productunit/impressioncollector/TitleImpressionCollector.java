/*
 * Contract for reading a product item's title view into property maps. One method is keyed by a
 * text property name, and the other takes an optional parent key to read extra properties. Either
 * may return null.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import android.view.View;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TitleImpressionCollector {

    @Nullable
    Map<String, Object> collectTitleTextViewProperties(@NotNull String llmImageResultTextProperty,
                                                       @NotNull View productItemView);

    @Nullable
    Map<String, Object> collectTitleTextViewExtraProperties(@Nullable String parentKey,
                                                            @NotNull View productItemView);
}
