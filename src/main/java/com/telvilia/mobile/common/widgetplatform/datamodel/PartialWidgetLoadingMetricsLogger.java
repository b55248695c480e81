/*
 * Declares metric hooks for loading a widget section in parts, each keyed by the
 * ModularWidgetEntity it concerns. They cover data snapshots before and after an update, and
 * parsing, response and union-data durations. They also cover milestone timestamps, the async URL
 * used, errors, widgets missing from the remote response, and rendered carousel counts.
 * addExtraParameterToImpression attaches a key-value pair to the entity's impression instead of
 * recording a metric.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PartialWidgetLoadingMetricsLogger {

    /**
     * existWidgetEntity may be null, so implementations must handle a snapshot that has no
     * existing entity.
     */
    void logSectionDataSnapshot(@NotNull ModularWidgetEntity widgetEntity, @Nullable ModularWidgetEntity existWidgetEntity);

    void logSectionDataSnapshotBeforeUpdate(@NotNull ModularWidgetEntity widgetEntity);

    void logParsingTime(@NotNull ModularWidgetEntity widgetEntity, long parsingTimeForModularSection);

    void logMissingWidgetFromRemote(@NotNull ModularWidgetEntity widgetEntity);

    void logError(@NotNull ModularWidgetEntity widgetEntity, @NotNull String reason);

    void logWidgetDataUpdateCompleteTimestamp(@NotNull ModularWidgetEntity widgetEntity, long widgetDataUpdateCompletedTime);

    void logTimeWhenFirstLoadingIndicatorBecomesVisible(@NotNull ModularWidgetEntity widgetEntity, long widgetDataUpdateCompletedTime);

    void logPartialWidgetAsyncUrl(@NotNull ModularWidgetEntity widgetEntity, @NotNull String asyncUrl);

    void logLoadPartialWidgetApiCallTimestamp(@NotNull ModularWidgetEntity widgetEntity, long loadPartialWidgetApiCalledTime);

    void logResponseTime(@NotNull ModularWidgetEntity widgetEntity, long duration);

    void logTimeToUnionData(@NotNull ModularWidgetEntity widgetEntity, long durationInMillis);

    void logRenderedItemCountForCarouselSection(@NotNull ModularWidgetEntity widgetEntity, @NotNull String sectionId, @NotNull List<? extends CommonListEntity> items, long itemsSize);

    void addExtraParameterToImpression(@NotNull ModularWidgetEntity widgetEntity, @NotNull String key, @NotNull String value);
}
