/*
 * Logs no-hit view clicks and impressions. Each public method first sends a FeatureTracking event
 * with a fixed client code. It then maps the no-hit type to an event path, type and channel, packs
 * these with the query and a chosen keyword into a NoHitLoggingVO, and passes that to the
 * SearchTrackingLogger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.nohit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class NoHitLoggerImpl implements NoHitLogger {

    private final SearchTrackingLogger trackingLogger;

    public NoHitLoggerImpl(@NonNull SearchTrackingLogger trackingLogger) {
        this.trackingLogger = trackingLogger;
    }

    @NonNull
    private NoHitLoggingVO buildClickLoggingVO(@NonNull String keyword, @Nullable String noHitType,
                                               @Nullable String q,
                                               @Nullable List<String> keywords,
                                               @Nullable String sourceChannel) {
        // qc defaults to the first keyword, or null when the list is null or empty; the sub-phrase
        // and fallback branches overwrite it.
        String qc = CollectionUtil.isValidIndex(keywords, 0) ? keywords.get(0) : null;
        String type, channel, event;
        // Example: "suggest-weak" with keywords ["abc"] yields event "/click_query_suggestion", qc
        // "abc", type "" and channel "query-suggest"; "suggest-strong" instead passes the caller's
        // source channel through.
        if ("suggest-strong".equals(noHitType)) {
            event = "/click_query_substitution_reject";
            type = "query-suggest";
            channel = sourceChannel;
        } else if ("suggest-weak".equals(noHitType)) {
            event = "/click_query_suggestion";
            type = "";
            channel = "query-suggest";
        }else if ("sub-phrase".equals(noHitType)) {
            event = "/click_search_rcmd_keyword";
            // A sub-phrase click logs the clicked keyword itself, not the first list entry.
            qc = keyword;
            type = noHitType;
            channel = "";
        } else {
            event = "";
            qc = "";
            type = "";
            channel = "";
        }
        return new NoHitLoggingVO(noHitType, event, q, qc,type, channel);
    }

    /**
     * Sent before each tracking event whatever the no-hit type, so it counts every call that
     * reaches this class.
     */
    private static void logClientCode(@NonNull String clientCode) {
        FluentLogger.createEventBuilder()
                .setSchema(new FeatureTracking.Builder()
                            .setFeatureName("Search_noHit_client-code")
                            .setAdditionalComment(clientCode)
                            .build()).send();
    }

    @NonNull
    private NoHitLoggingVO buildImpressionLoggingVO(@Nullable String noHitType, @Nullable String q,
                                                    @Nullable List<String> subPhraseKeywords) {
        String event = "", type = "", channel = "";
        // Unlike the click path, qc is never reset here, so an unknown type still carries the
        // first sub-phrase keyword.
        String qc = CollectionUtil.isValidIndex(subPhraseKeywords, 0) ? subPhraseKeywords.get(0) : null;

        if ("suggest-strong".equals(noHitType)) {
            event = "/search_query_substitution_view";
            type = "query-suggest";
            channel = type;

        } else if ("suggest-weak".equals(noHitType)) {
            // suggest-weak shares the event and type of suggest-strong but keeps an empty channel.
            event = "/search_query_substitution_view";
            type = "query-suggest";
        } else if ("spell".equals(noHitType) ||
                   "sub-phrase".equals(noHitType)) {
            event = "/search_no_hit_view";
            type = noHitType;
        }else{
            event ="";
        }

        return new NoHitLoggingVO(noHitType, event, q, qc, type, channel);
    }

    @Override
    public void logClickNoHitViewKeyword(@NonNull String keyword, @Nullable String noHitType,
                                         @Nullable String q,
                                         @Nullable List<String> keywords, @Nullable String sourceChannel) {
        logClientCode("client-logging_click");
        trackingLogger.logNoHitViewClicked(buildClickLoggingVO(keyword, noHitType, q,
                keywords, sourceChannel));
    }

    @Override
    public void logNoHitViewImpression(@Nullable String noHitType, @Nullable String q,
                                       @Nullable List<String> subPhraseKeywords) {
        logClientCode("client-logging_impression");
        trackingLogger.logNoHitViewImpression(buildImpressionLoggingVO(noHitType, q, subPhraseKeywords));
    }
}
