/*
 * Sends analytics events for the intro reload error screen through FluentLogger: a screen
 * impression and clicks on the close, go-web and retry buttons. setLogData stores the page name,
 * the failing URL with its query removed, and the error description. Every event then attaches
 * these as its page name and extras. Before setLogData runs, events carry the constructor's page
 * URL with an empty failing URL and description. The retry event also reads the A/B test
 * preferences at the moment it is logged.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.intro.schema.ReloadDialogCloseButtonClick;
import com.telvilia.mobile.domain.intro.schema.ReloadViewGoWebButtonClick;
import com.telvilia.mobile.domain.intro.schema.ReloadViewImpression;
import com.telvilia.mobile.domain.intro.schema.ReloadViewRefreshButtonClick;

import java.net.URI;

/**
 * Description : 현재 페이지에 대한 Parameter를 Logger를 통해 로깅하는 클래스
 */

public class IntroErrorLoggerSend implements IntroErrorLogger {
    /**
     * Read only when retry is logged, so the reported fallback flag matches the preference state
     * at that click.
     */
    private final ABTestSharedPref abTestSharedPref;
    private String pageUrl;

    private String failingUrl;

    private String errorDescription;

    public IntroErrorLoggerSend(final String pageUrl, final ABTestSharedPref abTestSharedPref) {
        this.pageUrl = pageUrl;
        // The failing URL and description start empty, so events logged before setLogData send
        // blank extras.
        this.failingUrl = "";
        this.errorDescription = "";

        this.abTestSharedPref = abTestSharedPref;
    }

    /**
     * URL 에서 query 를 제거합니다. 파싱에 실패하면 입력값을 그대로 반환합니다.
     */
    private String sanitizeUrl(String urlString) {
        try {
            final URI uri = new URI(urlString);
            final URI sanitized = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            return sanitized.toString();
        } catch (Exception e) {
            return urlString;
        }
    }

    @Override
    public void exitLogging() {
        final ReloadDialogCloseButtonClick click = ReloadDialogCloseButtonClick.builder()
                .pageName(pageUrl)
                .extra("failingURLString", failingUrl)
                .extra("errorDescription", errorDescription)
                .build();
        FluentLogger.createEventBuilder().withData(click).log();
    }

    @Override
    public void goWebLogging() {
        final ReloadViewGoWebButtonClick click = ReloadViewGoWebButtonClick.builder()
                .pageName(pageUrl)
                .extra("failingURLString", failingUrl)
                .extra("errorDescription", errorDescription)
                .build();
        FluentLogger.createEventBuilder().withData(click).log();
    }

    @Override
    public void retryLogging() {
        // Besides the shared extras, the retry event adds introAPIUsingCache, which is always
        // true, and whether the A/B list has fallback options.
        final ReloadViewRefreshButtonClick click = ReloadViewRefreshButtonClick.builder()
                .pageName(pageUrl)
                .extra("failingURLString", failingUrl)
                .extra("errorDescription", errorDescription)
                .extra("introAPIUsingCache", true)
                .extra("abListAPIUsingFallback", abTestSharedPref.isABListHasFallbackOptions())
                .build();
        FluentLogger.createEventBuilder().withData(click).log();
    }

    @Override
    public void setLogData(String pageUrl, String failingUrl, String errorDescription) {
        this.pageUrl = pageUrl;
        // Only the failing URL is sanitized. The page URL and description are stored as given.
        this.failingUrl = sanitizeUrl(failingUrl);
        this.errorDescription = errorDescription;
    }

    @Override
    public void viewLogging() {
        final ReloadViewImpression impression = ReloadViewImpression.builder()
                .pageName(pageUrl)
                .extra("failingURLString", failingUrl)
                .extra("errorDescription", errorDescription)
                .build();
        FluentLogger.createEventBuilder().withData(impression).log();
    }
}
