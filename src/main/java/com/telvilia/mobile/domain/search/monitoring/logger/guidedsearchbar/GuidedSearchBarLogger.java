/*
 * Declares the guided search bar tracking calls: item clicks, opening and closing the "more" view,
 * and impressions of the bar and its popup. Every parameter is nullable, and the implementation
 * shown skips logging when a required one is null.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar;

import com.telvilia.mobile.common.dto.search.GuidedSearchVO;

import org.jetbrains.annotations.Nullable;

public interface GuidedSearchBarLogger {

    void logClickGuidedSearchItem(@Nullable GuidedSearchVO guidedSearchVO, @Nullable String firstSearchId, @Nullable String location);

    void logClickMoreGuidedSearch(@Nullable String keyword, @Nullable GuidedSearchVO guidedSearchVO);

    void logCloseMoreGuidedSearch(@Nullable String keyword, @Nullable GuidedSearchVO guidedSearchVO);

    void logExposedGuidedSearch(@Nullable GuidedSearchVO guidedSearchVO, @Nullable String firstSearchId, @Nullable String location);

    void logExposedGuidedSearchPopup(@Nullable GuidedSearchVO guidedSearchVO, @Nullable String keyword);
}
