/*
 * Analytics events for the category screen, covering screen and title views, category ids,
 * selections and header logging data, where any logging object may be null.
 */
package com.telvilia.mobile.domain.category.common.module;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

public interface CategoryLogger {

    void logCategoryId(String categoryId);

    void logScreen();

    void logTitleShown();

    void logSelection(String categoryId);

    void logHeaderImpression(@Nullable final LoggingVO logVO);

    void logHeaderClick(@Nullable final LoggingVO logVO);

    void logLogging(@Nullable final LoggingVO logVO);
}
