/*
 * Reads one boolean feature flag for the recent-keyword page through FeatureFlagClient, using a
 * static method plus a singleton INSTANCE whose private constructor prevents other instances.
 */
package com.telvilia.mobile.domain.search.features;

import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle;

import org.jetbrains.annotations.NotNull;

/**
 *  최근검색어 페이지 관련 기능 모음
 **/
public final class RecentKeywordPageFeatures {

    @NotNull
    public static final String SET_HINT_ON_RECENT_KEYWORD_PAGE = "SDPE-Search-Set-Custom-Hint-On-RecentKeywordPage";
    @NotNull
    public static final RecentKeywordPageFeatures INSTANCE = new RecentKeywordPageFeatures();

    private RecentKeywordPageFeatures() { }

    /**
     * 최근검색어 페이지 커스텀 Hint 사용 여부 (기본값 true)
     */
    public static final boolean isSetCustomHintOnRecentKeywordPageEnabled() {
        // Queries the FeatureFlagClient singleton under the SET_HINT_ON_RECENT_KEYWORD_PAGE key
        // with the APPLICATION lifecycle, and returns the flag value or the true fallback.
        return FeatureFlagClient.getBooleanValue(
                FeatureFlagClient.Companion.getInstance(),
                SET_HINT_ON_RECENT_KEYWORD_PAGE,
                true,
                FeatureFlagLifecycle.APPLICATION,
                null,
                8,
                null
        );
    }
}
