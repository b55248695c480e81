/*
 * Contract for impression and click implicit log data looked up by string, where either result may
 * be null.
 */
package com.telvilia.mobile.common.dto.uwidget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ULogDataProvider {
    @Nullable
    UImplicitLogData provideImpressionImplicitLog(@NotNull String str);

    @Nullable
    UImplicitLogData provideClickImplicitLog(@NotNull String str);
}
