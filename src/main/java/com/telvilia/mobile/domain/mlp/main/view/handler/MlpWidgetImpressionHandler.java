/*
 * Declares widget impression tracking: group widgets get marked, a tracking pass runs, and the
 * horizontal item list can be cleared.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface MlpWidgetImpressionHandler {
    void doImpressionTracking();

    void markGroupWidgetForImpression(@NotNull CommonListEntity entity);

    void clearHorizontalItemList();
}
