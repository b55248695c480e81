/*
 * Builds and sends analytics events for the intro error screen. setFailureInfo stores the target
 * view, a query-stripped failing URL and an error description, and each log method copies these
 * into one schema object as extras. It then hands that object to the FluentLogger singleton. Until
 * setFailureInfo runs, the URL and description extras are empty strings, and the target view is
 * whatever the constructor received.
 */
package com.telvilia.mobile.domain.intro.common.model.interactor.logger;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.internal.ABTestSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.intro.common.schema.ReloadDialogCloseButtonClick;
import com.telvilia.mobile.domain.intro.common.schema.ReloadViewGoWebButtonClick;
import com.telvilia.mobile.domain.intro.common.schema.ReloadViewImpression;
import com.telvilia.mobile.domain.intro.common.schema.ReloadViewRefreshButtonClick;

import java.net.URI;

public class IntroErrorLoggerSend implements IntroErrorLogger {

    @NonNull
    private String targetView;

    @NonNull
    private String failingUrl;

    @NonNull
    private String errorDescription;

    /**
     * Starts with empty failure details so that a log call made before setFailureInfo still sends
     * non-null extras.
     */
    public IntroErrorLoggerSend(@NonNull String targetView) {
        this.targetView = targetView;
        this.failingUrl = "";
        this.errorDescription = "";
    }

    /**
     * 에러가 발생한 URL에서 쿼리스트링 제거
     *
     * @param failingUrl 에러가 발생한 페이지 URL
     * @return 1. URI 파싱에 실패한 경우 그대로 반환
     * 2. URI 파싱 성공시 쿼리스트링 있는 부분을 제거해서 반환
     */
    private String sanitizeUrl(String failingUrl) {
        try {
            URI parsedUrl = new URI(failingUrl);
            return new URI(parsedUrl.getScheme(), parsedUrl.getAuthority(), parsedUrl.getPath(), null, parsedUrl.getFragment()).toString();
        } catch (Exception e) {
            // Any parse or rebuild failure returns the input unchanged. A null input throws inside
            // the URI constructor and so comes back as null.
            return failingUrl;
        }
    }

    @Override
    public void logImpression() {
        // Each log method builds a fresh event from the fields as they are at call time. A later
        // setFailureInfo only affects events logged after it.
        final ReloadViewImpression reloadViewImpression = ReloadViewImpression.newBuilder()
                .setTargetView(targetView)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(reloadViewImpression).log();
    }

    @Override
    public void logRefreshClick() {
        final ReloadViewRefreshButtonClick reloadViewRefreshButtonClick = ReloadViewRefreshButtonClick.newBuilder()
                .setTargetView(targetView)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .putExtra("introAPIUsingCache", Boolean.TRUE)
                .putExtra("abListAPIUsingFallback", ABTestSharedPref.hasFallbackOptions())
                .build();
        FluentLogger.getInstance().withData(reloadViewRefreshButtonClick).log();
    }

    @Override
    public void setFailureInfo(String targetView, String failingUrl, String errorDescription) {
        this.targetView = targetView;
        // Only the URL is sanitized. The target view and description are stored exactly as given,
        // including null.
        this.failingUrl = sanitizeUrl(failingUrl);
        this.errorDescription = errorDescription;
    }

    @Override
    public void logDialogCloseClick() {
        final ReloadDialogCloseButtonClick reloadDialogCloseButtonClick = ReloadDialogCloseButtonClick.newBuilder()
                .setTargetView(targetView)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(reloadDialogCloseButtonClick).log();
    }

    @Override
    public void logGoWebClick() {
        final ReloadViewGoWebButtonClick reloadViewGoWebButtonClick = ReloadViewGoWebButtonClick.newBuilder()
                .setTargetView(targetView)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(reloadViewGoWebButtonClick).log();
    }
}
