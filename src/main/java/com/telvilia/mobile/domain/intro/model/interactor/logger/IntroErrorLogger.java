/*
 * Contract for the intro error view: setFailureInfo stores failure details that the four log calls
 * report.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

public interface IntroErrorLogger {
    void logImpression();
    void logGoWebButtonClick();
    void logRefreshButtonClick();
    void logDialogCloseClick();
    void setFailureInfo(String currentUrl, String failingUrl, String errorDescription);
}
