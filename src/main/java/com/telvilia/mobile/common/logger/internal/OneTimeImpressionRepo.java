/*
 * Decides whether a view type and key may be logged, and clears the record of logged keys.
 */
package com.telvilia.mobile.common.logger.internal;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public interface OneTimeImpressionRepo {
    boolean isLoggable(@NonNull CommonViewType viewType, @NonNull String keys);

    void clearImpressionRecord();
}
