/*
 * Analytics contract for the category menu. It covers a page-view track code, pass-through A/B,
 * click and impression sends of LoggingVO data, a check for click schemas, and named events for
 * category clicks, theme impressions and the theme "more" click.
 */
package com.telvilia.mobile.domain.category.logger;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

public interface CategoryLogger {

    void sendTrackCode();

    void logABTrackingWithBypass(@Nullable LoggingVO loggingVO);

    void logClickWithBypass(@Nullable LoggingVO loggingVO);

    void logImpressionWithBypass(@Nullable LoggingVO loggingVO);

    boolean possibleBypassClickLog(@Nullable LoggingVO loggingVO);

    void loggingClickEvent(String categoryName);

    void loggingImpressionThemeCategory(String categoryName);

    void loggingClickMoreTheme();
}
