/*
 * Logs error-screen impressions and button clicks against failure details that setFailureInfo
 * records beforehand.
 */
package com.telvilia.mobile.domain.intro.common.model.interactor.logger;

public interface IntroErrorLogger {
    void logImpression();

    void logRefreshClick();

    void setFailureInfo(String targetView, String failingUrl, String errorDescription);

    void logDialogCloseClick();

    void logGoWebClick();
}
