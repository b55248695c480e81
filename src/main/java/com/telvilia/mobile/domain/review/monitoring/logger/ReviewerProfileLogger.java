/*
 * Contract for logging clicks on the reviewer profile screen; every method takes no arguments and
 * returns nothing.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public interface ReviewerProfileLogger {
    void logOnClickProfileImage();
    void logOnClickDialogConfirm();
    void logOnClickImageSetting();
    void logOnClickHomeBanner();
    void logOnClickRankIcon();
    void logOnClickMyPage();
    void logOnClickSetting();
}
