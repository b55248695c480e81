/*
 * Declares a tracking component that takes a callback, through which a list entity is handed over
 * to be marked as a group widget for impression.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface ReviewListTracking {

    void setCallback(@NotNull Callback callback);

    interface Callback {

        void markGroupWidgetForImpression(@NotNull CommonListEntity commonListEntity);
    }

}
