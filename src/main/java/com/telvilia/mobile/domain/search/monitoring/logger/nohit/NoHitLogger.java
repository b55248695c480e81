/*
 * Declares the two events of the no-hit view: a click on a shown keyword and an impression of the
 * view, both keyed by a no-hit type string.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.nohit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface NoHitLogger {
    void logClickNoHitViewKeyword(@NonNull String keyword, @Nullable String noHitType,
                                  @Nullable String q, @Nullable List<String> keywords,
                                  @Nullable String sourceChannel);

    void logNoHitViewImpression(@Nullable String noHitType, @Nullable String q,
                                @Nullable List<String> subPhraseKeywords);
}
